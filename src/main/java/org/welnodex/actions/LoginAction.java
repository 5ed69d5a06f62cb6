package org.welnodex.actions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.welnodex.Constants;
import org.welnodex.forms.UserForm;
import org.welnodex.utils.SecurityManager;

/**
 * This Action handles the login of the user providing a login/password to the
 * system.
 */
public class LoginAction extends Action {

	private static final Log log = LogFactory.getLog(LoginAction.class);

	/**
	 * Method execute.
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		
		// Initialize variables....
		UserForm uf = (UserForm) form;
		
		if (request.getMethod().equals("POST")) {
			// Checking to see if the login is valid.
			ActionErrors errors = new ActionErrors();
			
			// Try logging the user in 
			if (!SecurityManager.isValidLogin(uf.getEmailaddr(), uf
					.getPassword())) {
				errors.add(Constants.ERRORS_KEY, new ActionError(
						"errors.users.login.failed"));
			}
			
			if (errors.isEmpty()) {
				SecurityManager.loginUser(request, uf.getEmailaddr(), uf
						.getPassword());

				return mapping.findForward(Constants.SUCCESS_KEY);
			} else {
				saveErrors(request, errors);
				return mapping.getInputForward();
			}
		} else {
			return mapping.getInputForward();
		}
	}
}
