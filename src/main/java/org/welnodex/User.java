package org.welnodex;

/**
 * A user of the administration pages.
 */
public class User extends BaseBean {

	private String emailaddr;

	private String password;

	private String label;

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
	 * @return Returns the label, the name written into createdby and
	 *         modifiedby.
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
