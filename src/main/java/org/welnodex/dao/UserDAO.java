package org.welnodex.dao;

import java.util.List;

import org.welnodex.User;

/**
 * Reads and writes users.
 */
public class UserDAO extends BaseDAO {

	/**
	 * @param emailaddr
	 * @param password
	 * @return the user with this e-mail address and password, or null
	 * @throws Exception
	 */
	public static User getUser(String emailaddr, String password)
			throws Exception {
		return (User) first(beans(User.class,
				"SELECT * FROM users WHERE emailaddr = ? AND password = ?",
				new Object[] { emailaddr, password }));
	}

	/**
	 * @param id
	 * @return the user with this id, or null
	 * @throws Exception
	 */
	public static User getUser(Long id) throws Exception {
		return (User) first(beans(User.class, "SELECT * FROM users WHERE id = ?",
				new Object[] { id }));
	}

	/**
	 * @return every user, by e-mail address
	 * @throws Exception
	 */
	public static List getUsers() throws Exception {
		return beans(User.class, "SELECT * FROM users ORDER BY emailaddr",
				new Object[0]);
	}

	/**
	 * @param user
	 * @throws Exception
	 */
	public static void createUser(User user) throws Exception {
		update("INSERT INTO users (emailaddr, password, label, datetimecreated, "
				+ "datetimemodified, createdby, modifiedby, active, archive) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {
				user.getEmailaddr(), user.getPassword(), user.getLabel(),
				user.getDatetimecreated(), user.getDatetimemodified(),
				user.getCreatedby(), user.getModifiedby(),
				new Integer(user.getActive()), new Integer(user.getArchive()) });
	}

	/**
	 * @param user
	 * @throws Exception
	 */
	public static void updateUser(User user) throws Exception {
		update("UPDATE users SET emailaddr = ?, password = ?, label = ?, "
				+ "datetimemodified = ?, modifiedby = ?, active = ?, archive = ? "
				+ "WHERE id = ?", new Object[] { user.getEmailaddr(),
				user.getPassword(), user.getLabel(), user.getDatetimemodified(),
				user.getModifiedby(), new Integer(user.getActive()),
				new Integer(user.getArchive()), new Long(user.getId()) });
	}

	/**
	 * @param id
	 * @param user
	 * @throws Exception
	 */
	public static void deleteUser(Long id, User user) throws Exception {
		update("DELETE FROM users WHERE id = ?", new Object[] { id });
	}
}
