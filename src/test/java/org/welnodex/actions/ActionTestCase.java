package org.welnodex.actions;

import java.io.File;

import org.welnodex.User;
import org.welnodex.dao.UserDAO;

import servletunit.HttpServletRequestSimulator;
import servletunit.struts.MockStrutsTestCase;

/**
 * Runs the actions through struts-config.xml, the real forms and DAOs, on the
 * test database that the system property names.
 */
public abstract class ActionTestCase extends MockStrutsTestCase {

	protected void setUp() throws Exception {
		super.setUp();
		setContextDirectory(new File("src/main/webapp"));
	}

	/**
	 * Requests the mapping with the name and value pairs, as a POST or a GET.
	 */
	protected void perform(String path, boolean post, String[] params) {
		getMockRequest().setMethod(post ? HttpServletRequestSimulator.POST : HttpServletRequestSimulator.GET);
		setRequestPathInfo(path);
		for (int i = 0; i < params.length; i += 2) {
			addRequestParameter(params[i], params[i + 1]);
		}
		actionPerform();
	}

	/**
	 * Logs the seeded admin in, as LoginAction does.
	 */
	protected User loginAdmin() throws Exception {
		User admin = UserDAO.getUser("admin@localhost", "admin");
		getSession().setAttribute("adminuser", admin);
		return admin;
	}
}
