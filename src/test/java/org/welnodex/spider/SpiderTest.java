/*
 * Serves a small site from an in-process HTTP server on a free localhost port and crawls it with
 * Spider into a fresh index. The test then checks which paths were fetched, what a search finds,
 * and what was archived. The handler records every requested path in requested, which lets the
 * test see links that were followed even when they end in a 404. A second test requires an index
 * folder under a plain file to fail when the Indexer is built.
 */
package org.welnodex.spider;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import org.welnodex.HTMLDocument;
import org.welnodex.Index;
import org.welnodex.Indexer;
import org.welnodex.actions.ActionTestCase;
import org.welnodex.dao.HTMLDocumentDAO;
import org.welnodex.dao.IndexDAO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Crawls a small site served on localhost into a Lucene index and the archive.
 */
public class SpiderTest extends TestCase {

	/**
	 * Each entry is a path and its page body. The start page's links cover a fragment, a
	 * single-quoted upper-case relative link, a path outside /docs/ and another host. third.html
	 * links to gone.html, which is not served.
	 */
	private static final String[][] PAGES = {
			{ "/docs/", "<html><head><title>Start</title></head><body><p>Start page.</p>"
					+ "<a href=\"/docs/first.html#top\">first</a> <A HREF='second.html'>second</A>"
					+ " <a href=\"/outside.html\">outside</a> <a href=\"http://other.invalid/docs/x.html\">x</a>"
					+ "</body></html>" },
			{ "/docs/first.html", "<html><head><title>First</title></head><body><p>Apples grow here.</p>"
					+ "<a href=\"sub/third.html\">third</a></body></html>" },
			{ "/docs/second.html", "<html><head><title>Second</title></head><body><p>Pears grow here.</p></body></html>" },
			{ "/docs/sub/third.html", "<html><head><title>Third</title></head><body><p>Plums grow here.</p>"
					+ "<a href=\"gone.html\">gone</a></body></html>" },
			{ "/outside.html", "<html><head><title>Outside</title></head><body><p>Plums too.</p></body></html>" } };

	private HttpServer server;

	/**
	 * Paths the server was asked for, in order; the test reads them after the crawl returns.
	 */
	private List requested = new ArrayList();

	protected void setUp() throws Exception {
		// Port 0 lets the system pick a free port, which is read back through getAddress.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				String path = exchange.getRequestURI().getPath();
				requested.add(path);
				// Any path not listed in PAGES gets this body with status 404.
				byte[] body = "<html><body>missing</body></html>".getBytes();
				int status = 404;
				for (int i = 0; i < PAGES.length; i++) {
					if (PAGES[i][0].equals(path)) {
						body = PAGES[i][1].getBytes();
						status = 200;
					}
				}
				exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
				// Passing the byte count sends the body with a fixed Content-Length.
				exchange.sendResponseHeaders(status, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	protected void tearDown() throws Exception {
		server.stop(0);
	}

	public void testCrawlIndexesAndArchivesLinkedPagesInScope() throws Exception {
		File folder = Files.createTempDirectory("spider").toFile();
		String host = "localhost:" + server.getAddress().getPort();
		Index index = ActionTestCase.createIndex(host, "/docs/", folder.getPath());

		Spider.spider(index);

		assertTrue(requested.contains("/docs/sub/third.html"));
		// gone.html was requested as /docs/sub/gone.html, so a relative link is resolved against
		// its own page's folder.
		assertTrue(requested.contains("/docs/sub/gone.html"));
		// /outside.html is never requested, so links outside the /docs/ path are not followed.
		assertFalse(requested.contains("/outside.html"));
		HTMLDocument found = (HTMLDocument) IndexDAO.searchIndex(index.getId(), "plums", 0, 10)
				.getDocuments().iterator().next();
		assertEquals("http://" + host + "/docs/sub/third.html", found.getUrl());
		assertEquals("Third", found.getTitle());
		assertEquals(1, IndexDAO.searchIndex(index.getId(), "pears", 0, 10).getLength());
		// The word "missing" from the 404 body is not indexed, so error pages are left out of the
		// index.
		assertEquals(0, IndexDAO.searchIndex(index.getId(), "missing", 0, 10).getLength());
		HTMLDocument archived = HTMLDocumentDAO.retrieveArchivedDocument(found.getUrl(), index.getId());
		// The archive keeps the raw page body, while the summary is its tag-free text.
		assertEquals(PAGES[3][1], archived.getBody());
		assertEquals("Plums grow here.", archived.getSummary());
	}

	public void testIndexFolderThatCannotBeMadeFailsAtOnce() throws Exception {
		File file = File.createTempFile("spider", ".txt");
		try {
			// A folder cannot be made under a plain file, so building the Indexer must throw a
			// RuntimeException at once.
			new Indexer(new File(file, "index").getPath(), true);
			fail();
		} catch (RuntimeException expected) {
		}
	}
}
