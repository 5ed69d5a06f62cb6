/*
 * Runs one crawl of an index as a three-stage pipeline over shared Vectors: FetcherThread fills
 * documentQueue, IndexerThread moves documents to archiveQueue, and ArchiverThread stores them.
 * Each stage gets the previous one so it can tell when its input has ended. spider blocks,
 * printing both queue sizes each second, until the archiver is done.
 */
package org.welnodex.spider;

import java.util.Vector;

import org.welnodex.HTMLDocument;
import org.welnodex.Index;
import org.welnodex.dao.IndexDAO;

public class Spider {

	public static void spider( Index index, HTMLDocument ud ) {
	}


	public static void spider( Index index ) {

		Vector linkQueue 		= new Vector();
		Vector documentQueue 	= new Vector();
		Vector archiveQueue		= new Vector();

		// The fetcher's constructor downloads the root page here, before any thread starts.
		FetcherThread  fetcher	= 
			new FetcherThread( index, documentQueue, linkQueue );
		IndexerThread indexer	= 
			new IndexerThread( documentQueue, archiveQueue, fetcher, index );
		ArchiverThread archiver	= 
			new ArchiverThread( archiveQueue, indexer, index );

		Thread fetcherThread 	= new Thread( fetcher );
		fetcherThread.setName( "Fetcher Thread" );
		Thread indexerThread 	= new Thread( indexer );
		indexerThread.setName( "Indexer Thread" );
		Thread archiverThread	= new Thread( archiver );
		archiverThread.setName( "Archiver Thread" );

		fetcherThread.start();
		indexerThread.start();
		archiverThread.start();

		while( archiver.isDone() != true ) {
			System.out.println( "Document Queue: "+documentQueue.size() );
			System.out.println( "Archive Queue:  "+archiveQueue.size() );
			System.out.println();
			try {
				Thread.sleep( 1000 );
			} catch( Exception ex ) {
				System.out.println( "Caught an exception while trying to take a nap..." );
			}
		}
		System.out.println( "Spider is finished running...." );
	}


	public static void main( String[] args ) {
		if( args.length == 1 ) {
			try {
				Index index =
					IndexDAO.getIndex( Long.parseLong( args[0] ) );
				
				// Crawls only when the loaded index has an id above zero; any other argument count
				// does nothing.
				if( index.getId() > 0 ) {
				
					spider( index );
				
				}
			} catch( Exception ex ) {
				System.out.println( "Exception" + ex.toString() );
			}
		}
	}
}
