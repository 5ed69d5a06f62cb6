package org.welnodex;

import java.util.Collection;

/**
 * Returns result of a search.
 */
public class SearchResult {

	private long indexid;

	private String query;

	private String searchtime;
	
	private int startindex;
	
	private int requestCount;
	
	private Collection documents;
	
	private int length;

	/**
	 * @return Returns the documents.
	 */
	public Collection getDocuments() {
		return documents;
	}

	/**
	 * @return Returns the length.
	 */
	public int getLength() {
		return length;
	}

	/**
	 * @param documents The documents to set.
	 */
	public void setDocuments(Collection documents) {
		this.documents = documents;
	}

	/**
	 * @param length The length to set.
	 */
	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * Get indexid.
	 * 
	 * @return indexid as long
	 */
	public long getIndexid() {
		return indexid;
	}

	/**
	 * Get query.
	 * 
	 * @return query as String
	 */
	public String getQuery() {
		return query;
	}

	/**
	 * Get searchtime.
	 * 
	 * @return searchtime as String
	 */
	public String getSearchtime() {
		return searchtime;
	}

	/**
	 * Get startindex.
	 * 
	 * @return startindex as int
	 */
	public int getStartindex() {
		return startindex;
	}

	/**
	 * Set indexid.
	 * 
	 * @param indexid
	 *            the value to set.
	 */
	public void setIndexid(long indexid) {
		this.indexid = indexid;
	}

	/**
	 * Set query.
	 * 
	 * @param query
	 *            the value to set.
	 */
	public void setQuery(String query) {
		this.query = query;
	}

	/**
	 * Set searchtime.
	 * 
	 * @param searchtime
	 *            the value to set.
	 */
	public void setSearchtime(String searchtime) {
		this.searchtime = searchtime;
	}

	/**
	 * Set startindex.
	 * 
	 * @param startindex
	 *            the value to set.
	 */
	public void setStartindex(int startindex) {
		this.startindex = startindex;
	}

	/**
	 * @return Returns the requestCount.
	 */
	public int getRequestCount() {
		return this.requestCount;
	}

	/**
	 * @param requestCount The requestCount to set.
	 */
	public void setRequestCount(int requestCount) {
		this.requestCount = requestCount;
	}
}
