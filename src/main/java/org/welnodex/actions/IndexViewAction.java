package org.welnodex.actions;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.welnodex.Constants;
import org.welnodex.dao.IndexDAO;

/**
 * This action is used to get a list of indexes in the system, optionally by
 * hostname.
 */
public class IndexViewAction extends Action {

	private static final Log log = LogFactory.getLog(IndexViewAction.class);

	/**
	 * Method execute. 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		request.setAttribute("hosts", IndexDAO.getUniqueHosts());
		
		if (request.getParameter("hostname") != null && request.getParameter("hostname").length() > 0) {
			// Getting indexes by hostname.
			List indexes = IndexDAO.getIndexes(request.getParameter("hostname"));
			
			if (log.isInfoEnabled()) {
				log.info("Index Count = " + indexes.size());
			}

			request.setAttribute("indexes", indexes);
		} else {
			// Getting all indexes....
			List indexes = IndexDAO.getIndexes();
			
			if (log.isInfoEnabled()) {
				log.info("Index Count = " + indexes.size());
			}

			request.setAttribute("indexes", indexes);
		}
		return mapping.findForward(Constants.SUCCESS_KEY);
	}
}
