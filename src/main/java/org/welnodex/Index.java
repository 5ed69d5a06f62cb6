package org.welnodex;

/**
 * A site to spider: the host and path to crawl and the folder of its Lucene
 * index.
 */
public class Index extends BaseBean {

	private String host;

	private String path;

	private String indexpath;

	/**
	 * @return Returns the host.
	 */
	public String getHost() {
		return host;
	}

	/**
	 * @param host
	 *            The host to set.
	 */
	public void setHost(String host) {
		this.host = host;
	}

	/**
	 * @return Returns the path.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @param path
	 *            The path to set.
	 */
	public void setPath(String path) {
		this.path = path;
	}

	/**
	 * @return Returns the indexpath.
	 */
	public String getIndexpath() {
		return indexpath;
	}

	/**
	 * @param indexpath
	 *            The indexpath to set.
	 */
	public void setIndexpath(String indexpath) {
		this.indexpath = indexpath;
	}
}
