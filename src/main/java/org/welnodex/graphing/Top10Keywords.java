/*
 * Builds the pie-chart dataset of the ten most-searched keywords for one index over a date range.
 * produceDataset parses the startdate and enddate strings as MM/dd/yyyy and the indexid as a long.
 * It then asks ReportingDAO for the top 10 keywords and their counts, and sets one slice per
 * keyword. hasExpired always answers true, so the dataset is rebuilt on every request.
 */
package org.welnodex.graphing;

import de.laures.cewolf.DatasetProduceException;
import de.laures.cewolf.DatasetProducer;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.jfree.data.general.DefaultPieDataset;
import org.welnodex.dao.ReportingDAO;

public class Top10Keywords implements DatasetProducer, Serializable {

  private static final Log log = LogFactory.getLog( Top10Keywords.class );

  /**
   * Produces the dataset.
   */
  public Object produceDataset( Map params ) throws DatasetProduceException {

    // With info logging on, all three parameters must be present, since each is turned to a string
    // outside the try block.
    if( log.isInfoEnabled() ) {
        log.info( "producing data..." );
        log.info( "params('startdate') = " + params.get( "startdate" ).toString() );
        log.info( "params('enddate') = " + params.get( "enddate" ).toString() );
        log.info( "params('indexid') = " + params.get( "indexid" ).toString() );
    }

    DefaultPieDataset dataset = new DefaultPieDataset();
      
    // Any parse or lookup failure is only logged, and the dataset is returned with whatever slices
    // were set before it, possibly none.
    try { 
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        Date startDate = dateFormat.parse( (String) params.get( "startdate" ) );
        Date endDate   = dateFormat.parse( (String) params.get( "enddate" ) );

        Map topNKeywords = 
            ReportingDAO.getTopNKeywords( 10, 
                                        Long.parseLong( params.get( "indexid" ).toString() ),
                                        startDate, endDate );
        Set keys = topNKeywords.keySet();           
        for( Iterator i = keys.iterator(); i.hasNext(); ) {
            String keyword = (String) i.next();
            String searchesCount = (String) topNKeywords.get( keyword );
            // Counts arrive as strings and are parsed to Integer, e.g. "42" gives a slice of size
            // 42.
            dataset.setValue( keyword, new Integer( searchesCount ) );
        }

    } catch( Exception ex ) {
        if( log.isErrorEnabled() ) 
            log.error( ex.toString() );
    }
              
    return dataset;
  }
  
  /**
   * Returns true if this DatasetProducer has to recalculate the outdated chart. 
   * 
   * @param params  params from TagLib
   * @param since   date when the chart was created last time
   */
  public boolean hasExpired( Map params, Date since ) {
    if (log.isInfoEnabled()) 
        log.debug(this + ".hasExpired()");
    return true;
  }
  
  /**
   * Returns an unique ID for this DatasetProducer.
   * 
   * @return unique ID
   */
  public String getProducerId() {
    return "Top 10 Keywords DatsetProducer";
  }
  
}
