package org.welnodex.forms;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;

/**
 * A query on one index.
 */
public class SearchForm extends BaseForm {

	private String query;

	private String indexid;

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
		required(errors, query, "errors.search.query.required");
		required(errors, indexid, "errors.search.indexid.required");
		return errors;
	}

	/**
	 * @return Returns the query.
	 */
	public String getQuery() {
		return query;
	}

	/**
	 * @param query
	 *            The query to set.
	 */
	public void setQuery(String query) {
		this.query = query;
	}

	/**
	 * @return Returns the indexid.
	 */
	public String getIndexid() {
		return indexid;
	}

	/**
	 * @param indexid
	 *            The indexid to set.
	 */
	public void setIndexid(String indexid) {
		this.indexid = indexid;
	}
}
