package org.welnodex.forms;

/**
 * The logged-in user's own details: the same fields and checks as UserForm.
 */
public class PreferencesForm extends UserForm {
}
