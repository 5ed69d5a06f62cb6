package org.welnodex.actions;

import java.io.File;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.actions.DispatchAction;
import org.welnodex.Constants;
import org.welnodex.Index;
import org.welnodex.dao.IndexDAO;
import org.welnodex.forms.IndexForm;
import org.welnodex.spider.SpiderThread;

/**
 * This class is used as a master to control what happens with an index once it
 * has been added to the system....
 */
public class IndexMasterAction extends DispatchAction {

	private static final Log log = LogFactory
			.getLog(IndexMasterAction.class);

	/**
	 * This method is called to spider the selected indexes.
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward spider(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		ActionErrors errors = new ActionErrors();

		if (request.getParameter("id") != null) {

			String[] arr = request.getParameterValues("id");

			for (int i = 0; i < arr.length; i++) {
				Index index = IndexDAO
				.getIndex(Long.valueOf(arr[i]));
				SpiderThread
						.spider(index);
			}
		} 

		errors.add(Constants.ERRORS_KEY, new ActionError(
				"messages.index.spider.success"));
		saveErrors(request, errors);
		return mapping.findForward(Constants.SUCCESS_KEY);
	}

	/**
	 * This method is used to delete an index from the system and all the
	 * spidered data from the system.
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward delete(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// 1. Get index by ID.
		if (request.getParameter("id") != null) {

			String[] arr = request.getParameterValues("id");

			for (int i = 0; i < arr.length; i++) {
				Long id = Long.valueOf(arr[i]);
				Index index = IndexDAO.getIndex(id);
				// 2. Delete index and corresponding data.
				IndexDAO.deleteIndex(id, index);
			}
		}

		// 3. Send back completion message....
		ActionErrors errors = new ActionErrors();
		// Create success error
		errors.add(Constants.ERRORS_KEY, new ActionError(
				"messages.index.delete.success"));
		saveErrors(request, errors);
		return mapping.findForward(Constants.SUCCESS_KEY);
	}

	/**
	 * This method is called to edit the detail fields in the index.
	 * 
	 * @param mapping
	 * @param form
	 * @param request
	 * @param response
	 * @return ActionForward
	 * @throws Exception
	 */
	public ActionForward edit(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		IndexForm indexForm = (IndexForm) form;
		ActionErrors errors = null;

		if (request.getParameter("id") != null) {
			Index i = IndexDAO.getIndex(Long.valueOf(request
					.getParameter("id")));
			if (!(request.getMethod().equals("POST"))) {
				BeanUtils.copyProperties(indexForm, i);
				return mapping.getInputForward();
			} else {
				// User has submitted their update....
				errors = indexForm.validate(mapping, request);

				// Check directory
				File f = new File(indexForm.getIndexpath());

				if (!f.isDirectory()) {
					errors.add(Constants.ERRORS_KEY, new ActionError(
							"errors.index.indexpath.invalid"));
				}
				if (!f.canWrite()) {
					errors.add(Constants.ERRORS_KEY, new ActionError(
							"errors.index.indexpath.nopermission"));
				}

				if (errors.isEmpty()) {
					BeanUtils.copyProperties(i, indexForm);
					i.setDatetimemodified(new Date());
					IndexDAO.updateIndex(i);
					errors.add(Constants.ERRORS_KEY, new ActionError(
							"messages.index.edit.success"));
					saveErrors(request, errors);
					return mapping.findForward(Constants.SUCCESS_KEY);
				} else {
					saveErrors(request, errors);
					return mapping.getInputForward();
				}
			}
		} else {
			return mapping.findForward("home");
		}
	}
}
