/*
 * Final stage of the crawl: drains the archive queue that IndexerThread fills and saves each
 * document through HTMLDocumentDAO. It stops once the indexer has finished and the queue is empty.
 */
package org.welnodex.spider;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.welnodex.HTMLDocument;
import org.welnodex.Index;
import org.welnodex.dao.HTMLDocumentDAO;

public class ArchiverThread implements Runnable {

	private static final Log log = LogFactory.getLog( ArchiverThread.class );

	private Vector archiveQueue;
	private IndexerThread indexer;
	/**
	 * Volatile so a shutDown from another thread ends the loop; Spider polls isDone to know the
	 * whole crawl is over.
	 */
	private volatile boolean run;

	public ArchiverThread( Vector archiveQueue, IndexerThread indexer, Index index ) {
		run = true;
		this.archiveQueue = archiveQueue;
		this.indexer = indexer;
	}


	public void shutDown() {
		if( log.isInfoEnabled() ) 
			log.info( "ArchiverThread is shutting down" );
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

			// An empty queue means the end only once the indexer is done; until then it waits 500
			// ms and checks again.
			if( archiveQueue.size() == 0 && indexer.isDone() != true ) {

				try {

					Thread.sleep( 500 );

				} catch( InterruptedException ie ) {
					if( log.isErrorEnabled() ) {
						log.error( "Error attempting to sleep." );
						log.error( ie.toString() );
					}	
				}

			} else if( archiveQueue.size() == 0 ) {

				if( log.isInfoEnabled() ) 
					log.info( "archiveQueue has no documents. ArchiverThread is shutting down." );	
			
				this.shutDown();

			} else {

				// Get document from the first item in the vector
				HTMLDocument ud = (HTMLDocument) archiveQueue.firstElement();

				try {
					HTMLDocumentDAO.addArchivedDocument( ud );
				} catch( Exception ex ) {
					if( log.isErrorEnabled() ) {
						log.error( "Error archiving document:" );
						log.error( ex.toString() );
					}
				}

				// Removed even if archiving failed, so a failing document is dropped rather than
				// retried.
				archiveQueue.remove( ud );
			
			}
		}
	}
}
