/*
 * Drives the index administration mappings through the mock Struts container as the logged-in
 * admin. It then checks the forward, the error or message keys, and what IndexDAO and
 * HTMLDocumentDAO read back from the test database. Each test works under its own host name, and
 * its lookups filter by that host.
 */
package org.welnodex.actions;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.welnodex.HTMLDocument;
import org.welnodex.Index;
import org.welnodex.dao.HTMLDocumentDAO;
import org.welnodex.dao.IndexDAO;

/**
 * Indexes: add, list by host, edit and delete.
 */
public class IndexActionTest extends ActionTestCase {

	/**
	 * The system temp folder exists, so it serves as a valid indexpath; the rejection test names a
	 * child of it that is taken not to exist.
	 */
	private String folder = System.getProperty("java.io.tmpdir");

	protected void setUp() throws Exception {
		// super.setUp must run first, since it builds the mock session that loginAdmin writes the
		// admin into.
		super.setUp();
		loginAdmin();
	}

	public void testAddRejectsMissingFolder() throws Exception {
		perform("/indexAdd", true, new String[] { "host", "bad.localhost", "path", "/", "indexpath",
				new File(folder, "no-such-folder").getPath() });
		verifyInputForward();
		verifyActionErrors(new String[] { "errors.index.indexpath.invalid" });
		// The rejected add must not have stored any row for its host.
		assertTrue(IndexDAO.getIndexes("bad.localhost").isEmpty());
	}

	public void testAddStoresIndex() throws Exception {
		perform("/indexAdd", true, new String[] { "host", "add.localhost", "path", "/docs/", "indexpath", folder });
		verifyForward("success");
		verifyActionErrors(new String[] { "messages.index.create.success" });
		assertEquals("/docs/", ((Index) IndexDAO.getIndexes("add.localhost").get(0)).getPath());
	}

	public void testListByHost() throws Exception {
		createIndex("one.localhost", "/", folder);
		createIndex("two.localhost", "/", folder);
		perform("/indexView", false, new String[] { "hostname", "one.localhost" });
		verifyForward("success");
		List indexes = (List) getRequest().getAttribute("indexes");
		// Every returned index must belong to the requested host; the size check then proves only
		// the one was created.
		for (Iterator i = indexes.iterator(); i.hasNext();) {
			assertEquals("one.localhost", ((Index) i.next()).getHost());
		}
		assertEquals(1, indexes.size());
		// The hosts attribute lists all hosts, not just the filtered one.
		assertTrue(((List) getRequest().getAttribute("hosts")).contains("two.localhost"));
	}

	public void testEditSavesIndex() throws Exception {
		Index index = createIndex("edit.localhost", "/", folder);
		perform("/indexMaster", true, new String[] { "method", "edit", "id", Long.toString(index.getId()),
				"host", "edit.localhost", "path", "/new/", "indexpath", folder });
		verifyForward("success");
		verifyActionErrors(new String[] { "messages.index.edit.success" });
		assertEquals("/new/", IndexDAO.getIndex(index.getId()).getPath());
	}

	public void testDeleteRemovesIndexAndArchive() throws Exception {
		Index index = createIndex("delete.localhost", "/", folder);
		HTMLDocumentDAO.addArchivedDocument(new HTMLDocument(index.getId(), "http://delete.localhost/", "t",
				"body", "", null));
		perform("/indexMaster", true, new String[] { "method", "delete", "id", Long.toString(index.getId()) });
		verifyForward("success");
		// getIndex returns an empty Index with id 0 when no row matches, so id 0 shows the row is
		// gone.
		assertEquals(0, IndexDAO.getIndex(index.getId()).getId());
		// deleteIndex also deletes the archived documents of the index, so this lookup finds none.
		assertNull(HTMLDocumentDAO.retrieveArchivedDocument("http://delete.localhost/", index.getId()));
	}
}
