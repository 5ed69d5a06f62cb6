package org.welnodex.utils;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.RequestProcessor;

/**
 * Sends a visitor who is not logged in to the "login" forward before the
 * action of any mapping that names roles runs.
 */
public class LoginRequestProcessor extends RequestProcessor {

	protected boolean processRoles(HttpServletRequest request,
			HttpServletResponse response, ActionMapping mapping)
			throws IOException, ServletException {
		if (mapping.getRoles() == null || SecurityManager.isLoggedIn(request)) {
			return true;
		}
		processForwardConfig(request, response, mapping.findForward("login"));
		return false;
	}
}
