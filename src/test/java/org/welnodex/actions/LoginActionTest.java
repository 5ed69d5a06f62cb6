/*
 * Runs login, logout and an admin-only page through perform. Each test checks the forward, the
 * error keys, and the "adminuser" session attribute that holds the logged-in admin.
 */
package org.welnodex.actions;

import javax.servlet.http.HttpSession;

import org.welnodex.User;

/**
 * Log in and log out with the seeded admin; admin pages need the login.
 */
public class LoginActionTest extends ActionTestCase {

	public void testAdminLogsInOnANewSession() {
		// Keeps the session from before the login, so the test can require that a successful login
		// gives a new session rather than reusing the old one.
		HttpSession fixed = getSession();
		perform("/login", true, new String[] { "emailaddr", "admin@localhost", "password", "admin" });
		verifyForward("success");
		assertNotSame(fixed, getSession());
		assertEquals("admin@localhost", ((User) getSession().getAttribute("adminuser")).getEmailaddr());
	}

	public void testWrongPasswordReturnsToLogin() {
		perform("/login", true, new String[] { "emailaddr", "admin@localhost", "password", "wrong" });
		// A bad password goes back to the form's input page with the login-failed key, and no
		// admin is stored in the session.
		verifyInputForward();
		verifyActionErrors(new String[] { "errors.users.login.failed" });
		assertNull(getSession().getAttribute("adminuser"));
	}

	public void testLogoutEndsSession() {
		// Puts a bare User in the session so the logout has a login to end; the logout's message
		// comes back as an action error key.
		getSession().setAttribute("adminuser", new User());
		perform("/logout", false, new String[0]);
		verifyForward("success");
		verifyActionErrors(new String[] { "errors.users.logout.message" });
		assertNull(getSession().getAttribute("adminuser"));
	}

	public void testAdminPageNeedsLogin() {
		// With no admin in the session, the index view forwards to the login page and never sets
		// its "indexes" attribute.
		perform("/indexView", false, new String[0]);
		verifyForwardPath("/login.jsp");
		assertNull(getRequest().getAttribute("indexes"));
	}
}
