package org.welnodex.actions;

import java.io.File;

import org.welnodex.Index;
import org.welnodex.User;
import org.welnodex.dao.IndexDAO;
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
	 * Stores an index and returns it as read back, with its id.
	 */
	public static Index createIndex(String host, String path, String indexpath) throws Exception {
		Index index = new Index();
		index.setHost(host);
		index.setPath(path);
		index.setIndexpath(indexpath);
		IndexDAO.createIndex(index);
		return (Index) IndexDAO.getIndexes(host).get(0);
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
