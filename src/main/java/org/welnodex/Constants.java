package org.welnodex;

import java.io.Serializable;

/**
 * Overall constants used in the system.
 */
public final class Constants implements Serializable {

	// ----------------------------------------------------- Manifest Constants
	/**
	 * The message resources key.
	 */
	public static final String MESSAGES_KEY = "message_resources";

	/**
	 * The servlet context attribute key for our resources.
	 */
	public static final String CONFIG_KEY = "configuration";
	
	/**
	 * The success key for action forwards.
	 */
	public static final String SUCCESS_KEY = "success";
	
	/**
	 * The cancel key for action forwards.
	 */
	public static final String CANCEL_KEY = "cancel";
	
	/**
	 * The locale key for overriding default language.
	 */
	public static final String LOCALE_KEY = "locale";
	
	/**
	 * The errors key for adding errors in an action. 
	 */
	public static final String ERRORS_KEY = "errors";
}
