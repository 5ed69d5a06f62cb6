package org.welnodex.actions;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.welnodex.Constants;
import org.welnodex.HTMLDocument;
import org.welnodex.Index;
import org.welnodex.SearchResult;
import org.welnodex.dao.HTMLDocumentDAO;
import org.welnodex.dao.IndexDAO;
import org.welnodex.forms.SearchForm;

/**
 * Action class for searching.
 * 
 */
public class SearchAction extends Action {

	private static final Log log = LogFactory.getLog(SearchAction.class);

	// --------------------------------------------------------- Public Methods

	/**
	 * Searches and displays results of the search.
	 * 
	 * @param mapping
	 *            The ActionMapping used to select this instance.
	 * @param form
	 *            The optional ActionForm bean for this request (if any).
	 * @param request
	 *            The HTTP request we are processing.
	 * @param response
	 *            The HTTP response we are creating.
	 * 
	 * @exception Exception
	 *                if an error occurs
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// get indexes
		request.setAttribute("indexes", IndexDAO.getIndexes());

		// The form is validated only when a query is present. Without a query, the request either
		// shows a cached page or returns to the input page.
		if (request.getParameter("query") == null || request.getParameter("query").length() <= 0) {
			
			//check if this is a request for a cached article
			if (request.getParameter("indexid") != null && request.getParameter("url") != null) {
				// A non-numeric indexid throws NumberFormatException out of execute.
				long indexid = Long.parseLong(request.getParameter("indexid"));
				String url = request.getParameter("url");
				Index index = IndexDAO.getIndex(indexid);
				HTMLDocument htmldocument = HTMLDocumentDAO.retrieveArchivedDocument(url, indexid);				
				request.setAttribute("index", index);			
				request.setAttribute("document", htmldocument);
				return mapping.findForward("cached");
			}
			
			return mapping.getInputForward();
		}

		SearchForm searchform = (SearchForm) form;
		ActionErrors errors = searchform.validate(mapping, request);

		if (!errors.isEmpty()) {
			if (log.isInfoEnabled()) {
				log.info("Found " + errors.size() + " error(s).");
			}

			saveErrors(request, errors);
			return mapping.getInputForward();
		}

		long indexid = Long.parseLong(searchform.getIndexid());

		if (log.isInfoEnabled()) {
			log.info("Attempting to search index with id = " + indexid);
		}

		int start = 0;
		if (request.getParameter("start") != null) {
			// A missing or unparseable start value leaves paging at the first result.
			try {
				start = Integer.parseInt(request.getParameter("start"));
			} catch (Exception e) {
			}
		}

		// Results are fetched ten at a time, beginning at offset start.
		SearchResult result = IndexDAO.searchIndex(indexid, searchform
				.getQuery(), start, 10);

		if (log.isInfoEnabled()) {
			log.info("Found " + result.getLength() + " document(s).");
		}

		request.setAttribute("result", result);

		return mapping.findForward(Constants.SUCCESS_KEY);
	}
}
