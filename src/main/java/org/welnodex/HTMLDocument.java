package org.welnodex;

import java.io.Serializable;
import java.util.Vector;

/**
 * A spidered HTML page.
 */
public class HTMLDocument implements Serializable {

	private long indexid;

	private String url;

	private String title;

	private String body;

	private String summary;

	private Vector links;

	/**
	 * Creates an empty HTMLDocument.
	 */
	public HTMLDocument() {
	}

	/**
	 * Creates an HTMLDocument for a url still to be fetched.
	 * 
	 * @param url
	 */
	public HTMLDocument(String url) {
		this.url = url;
	}

	/**
	 * Creates a fetched HTMLDocument.
	 * 
	 * @param indexid
	 * @param url
	 * @param title
	 * @param body
	 * @param summary
	 * @param links
	 */
	public HTMLDocument(long indexid, String url, String title, String body,
			String summary, Vector links) {
		this.indexid = indexid;
		this.url = url;
		this.title = title;
		this.body = body;
		this.summary = summary;
		this.links = links;
	}

	/**
	 * @return Returns the indexid.
	 */
	public long getIndexid() {
		return indexid;
	}

	/**
	 * @param indexid
	 *            The indexid to set.
	 */
	public void setIndexid(long indexid) {
		this.indexid = indexid;
	}

	/**
	 * @return Returns the url.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            The url to set.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return Returns the title.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            The title to set.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return Returns the body.
	 */
	public String getBody() {
		return body;
	}

	/**
	 * @param body
	 *            The body to set.
	 */
	public void setBody(String body) {
		this.body = body;
	}

	/**
	 * @return Returns the summary.
	 */
	public String getSummary() {
		return summary;
	}

	/**
	 * @param summary
	 *            The summary to set.
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * @return Returns the links.
	 */
	public Vector getLinks() {
		return links;
	}

	/**
	 * @param links
	 *            The links to set.
	 */
	public void setLinks(Vector links) {
		this.links = links;
	}
}
