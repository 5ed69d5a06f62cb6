/*
 * Drives the preferences form, and the user action's add, edit and delete, which are picked by the
 * "method" parameter. Each test checks the forward and what UserDAO holds afterwards. The label of
 * the admin in the session is what gets stamped into created-by and modified-by. After a
 * preferences update, the session user is replaced by the saved one.
 */
package org.welnodex.actions;

import java.util.Collection;

import org.welnodex.User;
import org.welnodex.dao.UserDAO;
import org.welnodex.forms.UserForm;

/**
 * Preferences and users: list, add, edit and delete.
 */
public class UserActionTest extends ActionTestCase {

	/**
	 * Stores a user with password "secret" and reads it back by address and password, so the
	 * returned User carries the id the database gave it.
	 */
	private User createUser(String emailaddr) throws Exception {
		User user = new User();
		user.setEmailaddr(emailaddr);
		user.setPassword("secret");
		user.setLabel(emailaddr);
		UserDAO.createUser(user);
		return UserDAO.getUser(emailaddr, "secret");
	}

	public void testPreferencesUpdateSavesAndLogsInAgain() throws Exception {
		// Logs in a fresh user rather than the seeded admin, so changing its address and password
		// leaves the admin login that the other tests use intact.
		getSession().setAttribute("adminuser", createUser("pref@localhost"));
		perform("/preferences", true, new String[] { "emailaddr", "pref2@localhost", "password", "new",
				"label", "Pref" });
		verifyForward("success");
		verifyActionErrors(new String[] { "messages.preferences.update.success" });
		// Lookup works with the new address and password. The session user carries the new label,
		// which shows the update also replaced the session user.
		assertEquals("Pref", UserDAO.getUser("pref2@localhost", "new").getLabel());
		assertEquals("Pref", ((User) getSession().getAttribute("adminuser")).getLabel());
	}

	public void testPreferencesBlankEmailStaysOnForm() throws Exception {
		loginAdmin();
		// A blank address fails validation and returns to the form with the required key.
		perform("/preferences", true, new String[] { "emailaddr", "", "password", "admin", "label", "admin" });
		verifyInputForward();
		verifyActionErrors(new String[] { "errors.users.emailaddr.required" });
	}

	public void testAddCreatesActiveUserThatCanLogIn() throws Exception {
		User admin = loginAdmin();
		perform("/user", true, new String[] { "method", "add", "emailaddr", "new@localhost", "password", "pw",
				"label", "New" });
		verifyForward("list");
		verifyActionErrors(new String[] { "messages.user.create.success" });
		User user = UserDAO.getUser("new@localhost", "pw");
		// An added user is active (1) and is stamped with the admin's label, not the admin's
		// address.
		assertEquals(1, user.getActive());
		assertEquals(admin.getLabel(), user.getCreatedby());
		// After the add, the list forward gets every user in the "objects" attribute.
		assertEquals(UserDAO.getUsers().size(), ((Collection) getRequest().getAttribute("objects")).size());
	}

	public void testEditGetFillsForm() throws Exception {
		loginAdmin();
		User user = createUser("show@localhost");
		// Edit with only an id fills the UserForm from the stored user and shows it at the input
		// page. Edit with the fields sent saves them instead, as the next test shows.
		perform("/user", false, new String[] { "method", "edit", "id", Long.toString(user.getId()) });
		verifyInputForward();
		assertEquals("show@localhost", ((UserForm) getActionForm()).getEmailaddr());
	}

	public void testEditPostSavesUser() throws Exception {
		User admin = loginAdmin();
		User user = createUser("edit@localhost");
		perform("/user", true, new String[] { "method", "edit", "id", Long.toString(user.getId()), "emailaddr",
				"edited@localhost", "password", "pw", "label", "Edited" });
		verifyForward("list");
		verifyActionErrors(new String[] { "messages.user.edit.success" });
		// Reads the user back by id, since the address has changed.
		User edited = UserDAO.getUser(new Long(user.getId()));
		assertEquals("edited@localhost", edited.getEmailaddr());
		assertEquals(admin.getLabel(), edited.getModifiedby());
	}

	public void testDeleteRemovesEveryChosenUser() throws Exception {
		loginAdmin();
		String one = Long.toString(createUser("one@localhost").getId());
		String two = Long.toString(createUser("two@localhost").getId());
		// Built by hand so that the "id" parameter carries both ids as one multi-valued parameter.
		setRequestPathInfo("/user");
		addRequestParameter("method", "delete");
		addRequestParameter("id", new String[] { one, two });
		actionPerform();
		verifyForward("list");
		// Both ids are gone, so delete removes every id given, not just the first.
		assertNull(UserDAO.getUser(Long.valueOf(one)));
		assertNull(UserDAO.getUser(Long.valueOf(two)));
	}
}
