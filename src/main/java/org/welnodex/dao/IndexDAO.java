package org.welnodex.dao;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.lucene.analysis.SimpleAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.queryParser.MultiFieldQueryParser;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.welnodex.HTMLDocument;
import org.welnodex.Index;
import org.welnodex.Search;
import org.welnodex.SearchResult;

/**
 * Reads and writes indexes, and searches them.
 */
public class IndexDAO extends BaseDAO {

	/**
	 * @param id
	 * @return the index with this id, or an empty Index (id 0)
	 * @throws Exception
	 */
	public static Index getIndex(long id) throws Exception {
		List indexes = beans(Index.class, "SELECT * FROM indexes WHERE id = ?",
				new Object[] { new Long(id) });
		return indexes.isEmpty() ? new Index() : (Index) indexes.get(0);
	}

	/**
	 * @return every index
	 * @throws Exception
	 */
	public static List getIndexes() throws Exception {
		return beans(Index.class, "SELECT * FROM indexes ORDER BY host, path",
				new Object[0]);
	}

	/**
	 * @param host
	 * @return the indexes of one host
	 * @throws Exception
	 */
	public static List getIndexes(String host) throws Exception {
		return beans(Index.class,
				"SELECT * FROM indexes WHERE host = ? ORDER BY path",
				new Object[] { host });
	}

	/**
	 * @return the hosts of all indexes, each once
	 * @throws Exception
	 */
	public static List getUniqueHosts() throws Exception {
		List hosts = new ArrayList();
		for (Iterator i = rows("SELECT DISTINCT host FROM indexes ORDER BY host",
				new Object[0]).iterator(); i.hasNext();) {
			hosts.add(((Map) i.next()).get("host"));
		}
		return hosts;
	}

	/**
	 * @param index
	 * @throws Exception
	 */
	public static void createIndex(Index index) throws Exception {
		update("INSERT INTO indexes (host, path, indexpath, datetimecreated, "
				+ "datetimemodified, createdby, modifiedby, active, archive) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] {
				index.getHost(), index.getPath(), index.getIndexpath(),
				index.getDatetimecreated(), index.getDatetimemodified(),
				index.getCreatedby(), index.getModifiedby(),
				new Integer(index.getActive()), new Integer(index.getArchive()) });
	}

	/**
	 * @param index
	 * @throws Exception
	 */
	public static void updateIndex(Index index) throws Exception {
		update("UPDATE indexes SET host = ?, path = ?, indexpath = ?, "
				+ "datetimemodified = ?, modifiedby = ? WHERE id = ?",
				new Object[] { index.getHost(), index.getPath(),
						index.getIndexpath(), index.getDatetimemodified(),
						index.getModifiedby(), new Long(index.getId()) });
	}

	/**
	 * Deletes the index and its archived documents.
	 * 
	 * @param id
	 * @param index
	 * @throws Exception
	 */
	public static void deleteIndex(Long id, Index index) throws Exception {
		update("DELETE FROM htmldocuments WHERE indexid = ?", new Object[] { id });
		update("DELETE FROM indexes WHERE id = ?", new Object[] { id });
	}

	/**
	 * Searches the title and body of the index's Lucene documents and stores
	 * the search.
	 * 
	 * @param indexid
	 * @param query
	 * @param start
	 *            the first hit returned
	 * @param count
	 *            how many hits are returned at most
	 * @return SearchResult
	 * @throws Exception
	 */
	public static SearchResult searchIndex(long indexid, String query,
			int start, int count) throws Exception {
		long begin = System.currentTimeMillis();
		Index index = getIndex(indexid);
		IndexSearcher searcher = new IndexSearcher(index.getIndexpath());
		List documents = new ArrayList();
		SearchResult result = new SearchResult();
		try {
			Hits hits = searcher.search(MultiFieldQueryParser.parse(query,
					new String[] { "title", "body" }, new SimpleAnalyzer()));
			for (int i = start; i < hits.length() && i < start + count; i++) {
				Document doc = hits.doc(i);
				documents.add(new HTMLDocument(index.getId(), doc.get("url"), doc
						.get("title"), null, doc.get("summary"), null));
			}
			result.setLength(hits.length());
		} finally {
			searcher.close();
		}
		result.setQuery(query);
		result.setIndexid(index.getId());
		result.setStartindex(start);
		result.setRequestCount(count);
		result.setDocuments(documents);
		result.setSearchtime(Double.toString((System.currentTimeMillis() - begin) / 1000.0));
		saveSearch(new Search(query, index.getId(), new Date()));
		return result;
	}

	private static void saveSearch(Search search) throws Exception {
		update("INSERT INTO searches (keyword, indexid, datetimecreated) VALUES (?, ?, ?)",
				new Object[] { search.getKeyword(), new Long(search.getIndexid()),
						search.getDatetimecreated() });
	}
}
