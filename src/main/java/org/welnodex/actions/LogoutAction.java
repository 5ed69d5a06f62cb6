/*
 * Logs out the current user through SecurityManager, then stores a logout notice in the request's
 * errors and forwards to the success page.
 */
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
import org.welnodex.utils.SecurityManager;

/**
 * This action logs out the current user.
 */
public class LogoutAction extends Action {

	private static final Log log = LogFactory.getLog(LogoutAction.class);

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
		SecurityManager.logoutUser(request);
		ActionErrors errors = new ActionErrors();
		// The notice is added as an ActionError and saved with saveErrors, so the target page
		// shows it through the same errors display used for failures.
		errors.add(Constants.ERRORS_KEY, new ActionError("errors.users.logout.message"));
		saveErrors(request, errors);
		return mapping.findForward(Constants.SUCCESS_KEY);
	}
}
