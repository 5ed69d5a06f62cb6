package org.welnodex.forms;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * A user's login, or details to add or edit.
 */
public class UserForm extends BaseForm {

	private String emailaddr;

	private String password;

	private String label;

	/**
	 * Method validate.
	 * 
	 * @param mapping
	 * @param request
	 * @return ActionErrors
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		required(errors, emailaddr, "errors.users.emailaddr.required");
		required(errors, password, "errors.users.password.required");
		required(errors, label, "errors.users.label.required");
		return errors;
	}

	/**
	 * @return Returns the emailaddr.
	 */
	public String getEmailaddr() {
		return emailaddr;
	}

	/**
	 * @param emailaddr
	 *            The emailaddr to set.
	 */
	public void setEmailaddr(String emailaddr) {
		this.emailaddr = emailaddr;
	}

	/**
	 * @return Returns the password.
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password
	 *            The password to set.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return Returns the label.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * @param label
	 *            The label to set.
	 */
	public void setLabel(String label) {
		this.label = label;
	}
}
