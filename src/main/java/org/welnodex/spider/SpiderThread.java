/*
 * Starts Spider.spider for an index on a new thread, so the caller returns at once instead of
 * blocking.
 */
package org.welnodex.spider;

import org.welnodex.Index;

public class SpiderThread implements Runnable {

	private Index index;

	private SpiderThread( Index index ) {
		this.index = index;
	}

	public static void spider( Index index ) {
		SpiderThread st = new SpiderThread( index );
		new Thread( st ).start();
	}


	public void run() {
		Spider.spider( index );
	}
}
