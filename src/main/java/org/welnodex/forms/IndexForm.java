package org.welnodex.forms;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * An index to add or edit.
 */
public class IndexForm extends BaseForm {

	private String host;

	private String path;

	private String indexpath;

	/**
	 * Method validate.
	 * 
	 * @param mapping
	 * @param request
	 * @return ActionErrors
	 */
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		ActionErrors errors = new ActionErrors();
		required(errors, host, "errors.index.host.required");
		required(errors, path, "errors.index.path.required");
		required(errors, indexpath, "errors.index.indexpath.required");
		return errors;
	}

	/**
	 * @return Returns the host.
	 */
	public String getHost() {
		return host;
	}

	/**
	 * @param host
	 *            The host to set.
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * @return Returns the path.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @param path
	 *            The path to set.
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * @return Returns the indexpath.
	 */
	public String getIndexpath() {
		return indexpath;
	}

	/**
	 * @param indexpath
	 *            The indexpath to set.
	 */
	public void setIndexpath(String indexpath) {
		this.indexpath = indexpath;
	}
}
