package org.welnodex.forms;

import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.welnodex.Constants;

/**
 * Common checks of the forms.
 */
public class BaseForm extends ActionForm {

	/**
	 * Adds the error when the value is empty.
	 * 
	 * @param errors
	 * @param value
	 * @param key
	 *            the message key of the error
	 */
	protected void required(ActionErrors errors, String value, String key) {
		if (value == null || value.trim().length() == 0) {
			errors.add(Constants.ERRORS_KEY, new ActionError(key));
		}
	}
}
