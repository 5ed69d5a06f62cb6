/*
 * Handles the add-index form. A GET only shows the input page. A POST validates the form, requires
 * the index path to name an existing directory, and if both pass stores a new Index through
 * IndexDAO and forwards to the success page. Validation problems and the success notice travel in
 * the same ActionErrors collection.
 */
package org.welnodex.actions;

import java.io.File;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.welnodex.Constants;
import org.welnodex.Index;
import org.welnodex.dao.IndexDAO;
import org.welnodex.forms.IndexForm;

/**
 * Called when the user adds a new index.
 */
public class IndexAddAction extends Action {

	private static final Log log = LogFactory.getLog(IndexAddAction.class);

	/**
	 * Method execute.
	 * 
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
		
		IndexForm indexForm = (IndexForm) form;
		ActionErrors errors = null;
		
		if (request.getMethod().equals("POST")) {
			// User has submitted the new index....
			errors = indexForm.validate(mapping, request);
			
			// Check if directory exists
			File f = new File(indexForm.getIndexpath());
			
			if (!f.isDirectory()) {
				// isDirectory is false both for a path that does not exist and for a plain file,
				// so either case adds this error.
				errors.add(Constants.ERRORS_KEY, new ActionError("errors.index.indexpath.invalid"));
			}

			if (errors.isEmpty()) {
				Index i = new Index();
				// Same-named properties are copied from the form onto the new Index; the two dates
				// are set afterwards so they hold the server's current time whatever the form
				// carried.
				BeanUtils.copyProperties(i, indexForm);
				i.setDatetimecreated(new Date());
				i.setDatetimemodified(new Date());
				IndexDAO.createIndex(i);
				// Create success error
				errors.add(Constants.ERRORS_KEY, new ActionError("messages.index.create.success"));
				saveErrors(request, errors);
				return mapping.findForward(Constants.SUCCESS_KEY);
			} else {
				saveErrors(request, errors);
				return mapping.getInputForward();
			}
		} else {
			// A request that is not a POST just shows the empty input page.
			return mapping.getInputForward();
		}
	}
}
