/*
 * Builds one index of twelve zebra pages on the first setUp and shares it with every test through
 * a static field. Each test drives /search against that index: paging ten results at a time,
 * storing the search for reports, showing the archived copy for a url, and the outcomes for a
 * missing index or an empty query. Each page is both indexed and archived, so the search tests and
 * the cached-copy test read the same documents.
 */
package org.welnodex.actions;

import java.nio.file.Files;
import java.util.Date;

import org.welnodex.HTMLDocument;
import org.welnodex.Index;
import org.welnodex.Indexer;
import org.welnodex.SearchResult;
import org.welnodex.dao.HTMLDocumentDAO;
import org.welnodex.dao.ReportingDAO;

/**
 * Searching an index ten results a page, and its cached copies.
 */
public class SearchActionTest extends ActionTestCase {

	/**
	 * Static, so the twelve pages are indexed and archived only once, however many tests run.
	 */
	private static Index index;

	protected void setUp() throws Exception {
		super.setUp();
		if (index == null) {
			index = createIndex("search.localhost", "/", Files.createTempDirectory("search").toString());
			Indexer indexer = new Indexer(index.getIndexpath(), true);
			// Twelve pages give one full page of ten and a second page of two.
			for (int i = 0; i < 12; i++) {
				HTMLDocument document = new HTMLDocument(index.getId(), "http://search.localhost/" + i + ".html",
						"Zebra " + i, "<p>A zebra page.</p>", "A zebra page.", null);
				indexer.indexDocument(document);
				// Archives the same document, so a /search with a url can show its cached copy.
				HTMLDocumentDAO.addArchivedDocument(document);
			}
			indexer.commitWriter();
		}
	}

	/**
	 * Runs the zebra query from the given start offset and returns the SearchResult that the
	 * action put in the request.
	 */
	private SearchResult search(String start) {
		perform("/search", false, new String[] { "indexid", Long.toString(index.getId()), "query", "zebra",
				"start", start });
		verifyForward("success");
		return (SearchResult) getRequest().getAttribute("result");
	}

	public void testFirstPageHoldsTenResultsAndSearchIsStored() throws Exception {
		SearchResult result = search("0");
		assertEquals(12, result.getLength());
		assertEquals(10, result.getDocuments().size());
		HTMLDocument first = (HTMLDocument) result.getDocuments().iterator().next();
		assertEquals("A zebra page.", first.getSummary());
		assertTrue(first.getTitle().startsWith("Zebra "));
		// The search is also stored for reports: today's top keywords for this index include the
		// query.
		assertTrue(ReportingDAO.getTopNKeywords(10, index.getId(), new Date(), new Date()).containsKey("zebra"));
	}

	public void testSecondPageHoldsTheRest() {
		SearchResult result = search("10");
		// Start 10 of 12 results leaves 12 - 10 = 2 documents on the second page.
		assertEquals(10, result.getStartindex());
		assertEquals(2, result.getDocuments().size());
	}

	public void testCachedCopyShowsArchivedPage() {
		// A url instead of a query asks for the archived copy, which forwards to "cached".
		perform("/search", false, new String[] { "indexid", Long.toString(index.getId()), "url",
				"http://search.localhost/3.html" });
		verifyForward("cached");
		assertEquals("Zebra 3", ((HTMLDocument) getRequest().getAttribute("document")).getTitle());
	}

	public void testQueryWithoutIndexShowsError() {
		perform("/search", false, new String[] { "indexid", "", "query", "zebra" });
		verifyInputForward();
		verifyActionErrors(new String[] { "errors.search.indexid.required" });
	}

	public void testEmptyQueryReturnsToSearchPage() {
		// An empty query goes back to the search page with no error and no result.
		perform("/search", false, new String[] { "indexid", Long.toString(index.getId()), "query", "" });
		verifyInputForward();
		verifyNoActionErrors();
		assertNull(getRequest().getAttribute("result"));
	}
}
