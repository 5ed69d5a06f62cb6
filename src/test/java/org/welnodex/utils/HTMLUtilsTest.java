/*
 * Checks the three HTMLUtils extractors on small literal pages: the title, the list of hrefs, and
 * the text summary.
 */
package org.welnodex.utils;

import java.util.Arrays;

import junit.framework.TestCase;

/**
 * The page rules that the crawl rests on: title, links and summary.
 */
public class HTMLUtilsTest extends TestCase {

	public void testTitleIsTextBetweenTitleTags() {
		assertEquals("A page", HTMLUtils.extractTitle("<html><head><title>A page</title></head></html>"));
		// A page without a title tag gives "", not null.
		assertEquals("", HTMLUtils.extractTitle("<html><body>no title</body></html>"));
	}

	public void testLinksKeepCaseAndDropFragments() {
		// Hrefs come back in page order with their case kept and any #fragment cut. This holds
		// whether the value is double-quoted, single-quoted, unquoted up to a space, or follows a
		// space after =.
		assertEquals(Arrays.asList(new String[] { "/A.html", "b.html", "/c.html", "d.html" }), HTMLUtils
				.extractLinks("<a href=\"/A.html#top\">a</a> <A HREF='b.html'>b</A> <a href=/c.html class=x>c</a>"
						+ " <a href= \"d.html\">d</a>"));
	}

	public void testSummaryLeavesOutTagsLinksAndComments() {
		String summary = HTMLUtils.extractSummary("T", "<html><body><!-- hidden note --><p>Bees make honey.</p>"
				+ "<a href=\"/x\">Link text</a><p>Honey is sweet.</p></body></html>");
		// The comment and the link text are both dropped, and the sentences of the two paragraphs
		// are joined by one space.
		assertEquals("Bees make honey. Honey is sweet.", summary);
	}
}
