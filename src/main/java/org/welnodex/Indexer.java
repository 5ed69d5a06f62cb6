package org.welnodex;

import java.io.IOException;

import org.apache.lucene.analysis.SimpleAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexWriter;

/**
 * Lucene indexer for spidered HTML documents.
 */
public class Indexer {

	private String indexDir;

	private SimpleAnalyzer analyzer = new SimpleAnalyzer();

	private boolean createFlag = true;

	private IndexWriter writer;

	/**
	 * Constructor for a Lucene Indexer object.
	 * 
	 * @param indexDir
	 * @param createFlag
	 */
	public Indexer(String indexDir, boolean createFlag) {

		this.indexDir = indexDir;
		this.createFlag = createFlag;
		try {
			writer = new IndexWriter(indexDir, analyzer, this.createFlag);
		} catch (IOException IOEx) {
			throw new RuntimeException("Error creating IndexWriter: "
					+ IOEx.toString(), IOEx);
		}
	}

	/**
	 * Add a document to the index.
	 * 
	 * @param ud
	 */
	public void indexDocument(HTMLDocument ud) {

		if (ud != null) {
			Document doc = new Document();
			doc.add(Field.Keyword("url", ud.getUrl()));
			doc.add(Field.Text("title", ud.getTitle()));
			doc.add(Field.UnStored("body", ud.getBody()));
			doc.add(Field.UnIndexed("summary", ud.getSummary()));
			// Size of the body in kilobytes
			doc.add(Field.UnIndexed("size", Integer.toString(ud.getBody()
					.getBytes().length / 1024)));
			try {
				writer.addDocument(doc);
			} catch (IOException IOEx) {
				System.out
						.println("Error adding lucene document to the writer: "
								+ IOEx.toString());
			}
		} else {
			System.out.println("ud is apparently null....");
		}
	}

	/**
	 * Close the index.
	 */
	public void commitWriter() {

		try {
			writer.close();
		} catch (IOException IOEx) {
			System.out.println(IOEx.toString());
		}
	}
}
