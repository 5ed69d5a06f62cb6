package org.welnodex.actions;

import java.io.File;

import org.welnodex.User;

import servletunit.HttpServletRequestSimulator;
import servletunit.struts.MockStrutsTestCase;

/**
 * Log in and log out through struts-config.xml with the seeded admin.
 */
public class LoginActionTest extends MockStrutsTestCase {

	protected void setUp() throws Exception {
		super.setUp();
		setContextDirectory(new File("src/main/webapp"));
	}

	/**
	 * Posts the login form as the login page does.
	 */
	protected void login(String emailaddr, String password) {
		getMockRequest().setMethod(HttpServletRequestSimulator.POST);
		setRequestPathInfo("/login");
		addRequestParameter("emailaddr", emailaddr);
		addRequestParameter("password", password);
		actionPerform();
	}

	public void testAdminLogsIn() {
		login("admin@localhost", "admin");
		verifyForward("success");
		assertEquals("admin", ((User) getSession().getAttribute("adminuser")).getLabel());
	}

	public void testLogoutEndsSession() {
		getSession().setAttribute("adminuser", new User());
		setRequestPathInfo("/logout");
		actionPerform();
		verifyForward("success");
		verifyActionErrors(new String[] { "errors.users.logout.message" });
		assertNull(getSession().getAttribute("adminuser"));
	}

	public void testWrongPasswordReturnsToLogin() {
		login("admin@localhost", "wrong");
		verifyInputForward();
		verifyActionErrors(new String[] { "errors.users.login.failed" });
		assertNull(getSession().getAttribute("adminuser"));
	}

	public void testAdminPageNeedsLogin() {
		setRequestPathInfo("/indexView");
		actionPerform();
		verifyForwardPath("/login.jsp");
		assertNull(getRequest().getAttribute("indexes"));
	}
}
