/*
 * Handles creating, editing, deleting and listing users. DispatchAction picks the method from the
 * request parameter named in the action mapping, and unspecified falls back to the list. Each
 * changing path writes through UserDAO, stores a success message in the errors collection with
 * saveErrors, and ends by calling list, which loads all users into the objects attribute and
 * forwards to list. Edit and add treat GET as showing the form and POST as validating and saving,
 * and both read the acting User from the adminuser session attribute to stamp creator and modifier
 * labels.
 */
package org.welnodex.actions;

import java.util.Collection;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.welnodex.Constants;
import org.welnodex.User;
import org.welnodex.dao.UserDAO;
import org.welnodex.forms.UserForm;

public class UserAction extends DispatchAction {

	private static final Log log = LogFactory.getLog(UserAction.class);

	public ActionForward delete(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		if (request.getParameter("id") != null) {
			// Every id value is processed, so a request with several id parameters deletes several
			// users in turn; a non-numeric value stops the loop with a NumberFormatException, and
			// deletions already made stay done.
			String[] list = request.getParameterValues("id");
			for (int i = 0; i < list.length; i++) {
				Long id = Long.valueOf(list[i]);
				User o = UserDAO.getUser(id);
				UserDAO.deleteUser(id, o);
			}
		}

		ActionErrors errors = new ActionErrors();
		// The success message is added whenever this method runs, even when no id parameter was
		// sent.
		errors.add(Constants.ERRORS_KEY, new ActionError("messages.user.delete.success"));

		saveErrors(request, errors);

		return list(mapping, form, request, response);
	}

	public ActionForward edit(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		UserForm userform = (UserForm) form;

		if (request.getParameter("id") != null) {
			Long id = Long.valueOf(request.getParameter("id"));
			// The stored user is loaded before branching, so a GET can pre-fill the form from it
			// and a POST can apply the form on top of it.
			User o = UserDAO.getUser(id);

			// check if we are dealing with a GET or POST method
			String method = request.getMethod();
			if (method.equals("POST")) {
				// validate the form
				ActionErrors errors = userform.validate(mapping, request);

				if (errors.isEmpty()) {
					// copy form into the bean
					User user = (User) request.getSession().getAttribute(
							"adminuser");
					// copyProperties takes the destination first, so form values overwrite the
					// loaded user; the audit fields are set after the copy so the form cannot
					// override them.
					BeanUtils.copyProperties(o, userform);
					o.setDatetimemodified(new Date());
					// This expects the session to hold a User under adminuser; that user's label
					// is recorded as the modifier.
					o.setModifiedby(user.getLabel());

					UserDAO.updateUser(o);

					// save transient messages
					errors.add(Constants.ERRORS_KEY, new ActionError(
							"messages.user.edit.success"));

					// save errors
					saveErrors(request, errors);

					return list(mapping, form, request, response);
				} else {
					// save errors
					saveErrors(request, errors);
					return mapping.getInputForward();
				}

			} else { // GET request
				// Here the copy runs the other way, filling the form from the stored user for
				// display.
				BeanUtils.copyProperties(userform, o);
				return mapping.getInputForward();
			}

		} else {
			return list(mapping, form, request, response);
		}
	}

	public ActionForward add(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		UserForm userform = (UserForm) form;

		// check if we are dealing with a GET or POST method
		String method = request.getMethod();
		if (method.equals("POST")) {
			// validate the form
			ActionErrors errors = userform.validate(mapping, request);

			if (errors.isEmpty()) {
				if (log.isInfoEnabled()) {
					log.info("No errors, creating user");
				}
				// copy form into the bean
				User adminuser = (User) request.getSession().getAttribute(
						"adminuser");
				// A new User receives the form values first, then the timestamps and the admin
				// label are stamped after the copy so they take precedence over anything in the
				// form.
				User user = new User();
				BeanUtils.copyProperties(user, userform);
				user.setDatetimecreated(new Date());
				user.setDatetimemodified(new Date());
				user.setCreatedby(adminuser.getLabel());
				user.setModifiedby(adminuser.getLabel());
				// new users start out active
				user.setActive(1);
				// save into db
				UserDAO.createUser(user);

				// save transient messages
				errors.add(Constants.ERRORS_KEY, new ActionError(
						"messages.user.create.success"));

				// save errors
				saveErrors(request, errors);
				if (log.isInfoEnabled()) {
					log
							.info("User created, errors saved into request scope, firing list()");
				}
				return list(mapping, form, request, response);
			} else {
				saveErrors(request, errors);
				return mapping.getInputForward();
			}

		} else { // GET request
			// A GET only shows the empty input form.
			return mapping.getInputForward();
		}

	}

	public ActionForward list(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

        // list ignores the form, so the other methods can call it directly after their work to
        // show the refreshed table.
        Collection objects = UserDAO.getUsers();
        request.setAttribute("objects", objects);
        
        if (log.isInfoEnabled()) {
        	log.info("Displaying " + objects.size() + " objects...");
        }
		return mapping.findForward("list");
	}

	public ActionForward unspecified(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		return list(mapping, form, request, response);
	}
}
