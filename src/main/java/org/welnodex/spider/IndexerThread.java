/*
 * Middle stage of the crawl: takes documents in order from the queue FetcherThread fills and
 * indexes each with an Indexer on the index's directory. It then hands each one to the archive
 * queue for ArchiverThread. It waits 500 ms at a time while the queue is empty but the fetcher
 * still runs, stops once both are finished, then commits the index writer.
 */
package org.welnodex.spider;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.welnodex.HTMLDocument;
import org.welnodex.Index;
import org.welnodex.Indexer;

public class IndexerThread implements Runnable {
	
	private static final Log log = LogFactory.getLog( IndexerThread.class );
	
	private Vector documentQueue;
	private Vector archiveQueue;
	private volatile boolean run;
	private String indexDir;
	private FetcherThread fetcher;
	private Indexer indexer;
		
	public IndexerThread( Vector documentQueue, Vector archiveQueue, FetcherThread fetcher, Index index ) {
		run = true;
		this.documentQueue = documentQueue;
		this.archiveQueue = archiveQueue;
		this.fetcher = fetcher;
		this.indexDir = index.getIndexpath();
		indexer = new Indexer( indexDir, true );
	}

	
	public void shutDown() {
		if( log.isInfoEnabled() ) 
			log.info( "IndexerThread shutting down." );	
		run = false;
	}
	
	
	public boolean isDone() {
		if( run == true ) {
			return false;
		} else {
			return true;
		}
	}
	
	
	public void run() {

		while( run ) {
			if( documentQueue.size() == 0 && fetcher.isDone() != true ) {
				try {
					if( log.isInfoEnabled() ) 
						log.info( "IndexerThread sleeping for 500" );
					Thread.sleep( 500 );
				} catch( InterruptedException ex ) {
					if( log.isErrorEnabled() ) 
						log.error( "IndexerThread: error trying to sleep" );
				}
			} else if( documentQueue.size() == 0 ) {
				this.shutDown();
			} else {
				// Get document from the first item in the vector
				HTMLDocument ud = (HTMLDocument) documentQueue.firstElement();

				// Index the document
				indexer.indexDocument( ud );
				
				// Store the document in archiveQueue for ArchiverThread
				archiveQueue.add( ud );
				documentQueue.remove( ud );
			}
		}
		
		// Runs after the loop ends, when isDone already reports true, so the archiver can finish
		// before this commit.
		indexer.commitWriter();
		if( log.isInfoEnabled() ) 
			log.info( "IndexerThread has finished running." );
	}
}
