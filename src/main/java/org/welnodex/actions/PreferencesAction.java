package org.welnodex.actions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.welnodex.Constants;
import org.welnodex.User;
import org.welnodex.dao.UserDAO;
import org.welnodex.forms.PreferencesForm;
import org.welnodex.utils.SecurityManager;

/**
 * This action is used to display the users preferences page and also update the
 * users preferences.
 */
public class PreferencesAction extends Action {

	private static final Log log = LogFactory
			.getLog(PreferencesAction.class);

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
		PreferencesForm uf = (PreferencesForm) form;
		ActionErrors errors = null;

		if (request.getMethod().equals("POST")) {
			// User has submitted their update....
			errors = uf.validate(mapping, request);

			if (errors.isEmpty()) {
				if (log.isInfoEnabled()) {
					log.info("No errors on preferences submit. Proceeding with update.");
				}
				User u = SecurityManager.getCurrentUser(request);
				BeanUtils.copyProperties(u, uf);
				UserDAO.updateUser(u);
				
				if (log.isInfoEnabled()) {
					log.info("User information updated.");
				}
				
				SecurityManager.loginUser(request, u.getEmailaddr(), u.getPassword());
				
				if (log.isInfoEnabled()) {
					log.info("User logged in with new credentials.");
				}
				
				// Create success message.
				errors.add(Constants.ERRORS_KEY, new ActionError(
						"messages.preferences.update.success"));
				saveErrors(request, errors);
				return mapping.findForward(Constants.SUCCESS_KEY);
			} else {
				saveErrors(request, errors);
				return mapping.getInputForward();
			}
		} else {
			User u = SecurityManager.getCurrentUser(request);
			// Loading properties from the User property Bean
			BeanUtils.copyProperties(uf, u);
			return mapping.getInputForward();
		}
	}
}
