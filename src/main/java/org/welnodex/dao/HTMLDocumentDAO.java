package org.welnodex.dao;

import org.welnodex.HTMLDocument;

/**
 * The archive of spidered documents, from which cached copies are shown.
 */
public class HTMLDocumentDAO extends BaseDAO {

	/**
	 * @param document
	 * @throws Exception
	 */
	public static void addArchivedDocument(HTMLDocument document)
			throws Exception {
		update("INSERT INTO htmldocuments (indexid, url, title, body, summary) "
				+ "VALUES (?, ?, ?, ?, ?)", new Object[] {
				new Long(document.getIndexid()), document.getUrl(),
				document.getTitle(), document.getBody(), document.getSummary() });
	}

	/**
	 * @param url
	 * @param indexid
	 * @return the archived document of this url in this index, or null
	 * @throws Exception
	 */
	public static HTMLDocument retrieveArchivedDocument(String url, long indexid)
			throws Exception {
		return (HTMLDocument) first(beans(HTMLDocument.class,
				"SELECT indexid, url, title, body, summary FROM htmldocuments "
						+ "WHERE url = ? AND indexid = ? ORDER BY id DESC",
				new Object[] { url, new Long(indexid) }));
	}
}
