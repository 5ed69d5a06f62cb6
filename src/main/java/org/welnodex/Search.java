package org.welnodex;

import java.io.Serializable;
import java.util.Date;

/**
 * A keyword searched on an index.
 */
public class Search implements Serializable {

	private long id;

	private String keyword;

	private long indexid;
	
	private Date datetimecreated;
	
	/**
	 * Creates a new Search bean.
	 */
	public Search() {
		
	}

	/**
	 * Creates a new Search bean.
	 * 
	 * @param keyword
	 * @param indexid
	 * @param datetimecreated 
	 */
	public Search(String keyword, long indexid, Date datetimecreated) {
		this.keyword = keyword;
		this.indexid = indexid;
		this.datetimecreated = datetimecreated;
	}
	
	/**
	 * @return Returns the datetimecreated.
	 */
	public Date getDatetimecreated() {
		return datetimecreated;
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
	 * Get keyword.
	 * 
	 * @return keyword as String
	 */
	public String getKeyword() {
		return keyword;
	}

	/**
	 * @param datetimecreated The datetimecreated to set.
	 */
	public void setDatetimecreated(Date datetimecreated) {
		this.datetimecreated = datetimecreated;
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
	 * Set keyword.
	 * 
	 * @param keyword
	 *            the value to set.
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	/**
	 * @return Returns the id.
	 */
	public long getId() {
		return id;
	}

	/**
	 * @param id The id to set.
	 */
	public void setId(long id) {
		this.id = id;
	}
}
