/*
 * Crawls the pages under one index's host and path, feeding fetched documents to the document
 * queue that IndexerThread drains. The constructor fetches the root page, queues it and takes its
 * links as the link list. run walks that list by position while appending unseen in-scope links to
 * its end. inScope and normalizePath decide which links to follow and what path to fetch. When the
 * list is exhausted the run flag clears, which is how IndexerThread learns no more documents will
 * come.
 */
package org.welnodex.spider;

import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.welnodex.HTMLDocument;
import org.welnodex.Index;
import org.welnodex.utils.HTMLUtils;

public class FetcherThread implements Runnable {

	private static final Log log = LogFactory.getLog( FetcherThread.class );

	/**
	 * Left false if the root page fails to load, so isDone is true at once and the indexer can
	 * finish.
	 */
	private volatile boolean run;
	private String host;
	private String path;
	private Vector linkQueue;
	private Vector linkQueueArchive;
	private Vector documentQueue;
	private HTMLDocument ud;
	private Index index;

	public FetcherThread( Index index, Vector documentQueue, Vector linkQueue ) {

		run = false;
		this.linkQueue = linkQueue;
		this.host = index.getHost();
		this.path = index.getPath();
		this.documentQueue = documentQueue;
		this.index = index;
		
		if( log.isInfoEnabled() ) {
			log.info( "FetcherThread intialization" );
			log.info( "Index Host: "+index.getHost() );
			log.info( "Index Path: "+index.getPath() );
		}
		
		try {

			HTMLDocument ud = 
				HTMLUtils.retrievePage( index, index.getHost(), index.getPath() );
			// From here the link list is the root page's own Vector, not the one passed in.
			this.linkQueue = ud.getLinks();
			documentQueue.add( ud );
			run = true;

		} catch( Exception ex ) {
			if( log.isErrorEnabled() ) {
				log.error( "Error when initializing FetcherThread" );
				log.error( ex.toString() );
			}
			run = false;
		}

	}


	public boolean isDone() {
		if( run == true ) {
			return false;
		} else {
			return true;
		}
	}


	private boolean inScope( String url ) {
		
		if( url.startsWith( "http://"+host+path ) ) {
			return true;
		} else if( url.startsWith( path ) ) {
			return true;
		} else {
			// relative links are in scope, absolute ones outside host/path are not
			if( (url.startsWith( "http://" ) == true) 	||
				(url.startsWith( "/" ) == true) 		||
				(url.startsWith( "https://" ) == true )) {
				return false;
			} else {
				return true;
			}
		}
	}


	private String normalizePath( String url ) {
		
		String tempPath = 
			url.replaceAll( "http://"+host+"/", "/" );

		if( !tempPath.startsWith( path ) ) {
			tempPath = path + tempPath;
		}

		return tempPath;
	}


	public void shutDown(){

		run = false;
	}


	public void run() {

		int i = 0;
		// The size is reread on each pass, so links appended below are visited in turn.
		while( i < linkQueue.size() ) {

			HTMLDocument tempdoc = new HTMLDocument( (String)linkQueue.get( i ) );

			if( inScope( tempdoc.getUrl() ) ) {
				
				if( log.isInfoEnabled() ) {
					log.info( "Document matches this host/path" );
					log.info( tempdoc.getUrl() );
				}
				
				String tempPath = normalizePath( tempdoc.getUrl() );

				Vector inScopeLinks = new Vector();

				try {

					HTMLDocument ud = 
						HTMLUtils.retrievePage( index, host, tempPath );
				
					// Stored as the root page's URL is: scheme, host and path.
					tempdoc.setUrl( "http://"+host+tempPath );
					tempdoc.setBody( ud.getBody() );
					tempdoc.setTitle( ud.getTitle() );
					tempdoc.setSummary( ud.getSummary() );
					tempdoc.setLinks( ud.getLinks() );
					tempdoc.setIndexid( index.getId() );

					inScopeLinks = tempdoc.getLinks();

					documentQueue.add( tempdoc );

				} catch( Exception ex ) {
					if( log.isErrorEnabled() ) {
						log.error( "Error retrieving document" );
						log.error( ex.toString() );
					}
				}

				// add each link found in this document to the queue 
				for( int j = 0; j < inScopeLinks.size(); j++ ) {
					String link = (String)inScopeLinks.get( j );
					// A relative link is resolved against the folder of the page it was found on.
					if( inScope( link ) && !link.startsWith( path ) && !link.startsWith( "http://" ) ) {
						// E.g. tempPath /docs/sub/p.html and link q.html give /docs/sub/q.html.
						link = tempPath.substring( 0, tempPath.lastIndexOf( "/" ) + 1 ) + link;
					}
					if( inScope( link ) ) { 
						
						// Duplicates are found by the link text, not the normalized path.
						if( !linkQueue.contains( link ) ) {
							linkQueue.add( link ); 
							if( log.isInfoEnabled() ) 
								log.info( "URL added to the queue:"+inScopeLinks.get( j ) );
						}
					}
				}

			}
						
			i += 1;
		}

		this.shutDown();
	}

}
