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
import org.jfree.data.time.Day;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.welnodex.dao.ReportingDAO;

/**
 * This Cewolf Dataset Producer creates the dataset 
 * used in the "Searches per Day" line chart.
 */
public class SearchesPerDay implements DatasetProducer, Serializable {

  private static final Log log = LogFactory.getLog( SearchesPerDay.class );

  /**
   * Produces the dataset.
   */
  public Object produceDataset( Map params ) throws DatasetProduceException {

        // The Cewolf tag calls this each time the chart is drawn; the map holds the tag's
        // "startdate", "enddate" and "indexid" parameters.
        if( log.isInfoEnabled() ) 
            log.info( "producing data..." );

        // Day.class makes each point one calendar day.
        TimeSeries series = new TimeSeries( "Searches Per Day", Day.class );
  
        if( log.isInfoEnabled() ) {
            log.info( "producing data..." );
            // A missing parameter makes toString() throw here, before the try block, so the
            // exception leaves produceDataset.
            log.info( "params('startdate') = " + params.get( "startdate" ).toString() );
            log.info( "params('enddate') = " + params.get( "enddate" ).toString() );
            log.info( "params('indexid') = " + params.get( "indexid" ).toString() );
        }

        // Any parse or DAO failure is only logged; the chart still gets a series holding the
        // points added before the failure, possibly none.
        try {

            long indexid =Long.parseLong( (String) params.get( "indexid" ) );

            // Both dates must be two-digit month, two-digit day and four-digit year, separated by
            // slashes.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            Date startDate = dateFormat.parse( (String) params.get( "startdate" ) );
            Date endDate   = dateFormat.parse( (String) params.get( "enddate" ) );
            
            Map searchesPerDay = 
                ReportingDAO.getSearches( indexid, startDate, endDate );
            Set keys = searchesPerDay.keySet();     

            for( Iterator i = keys.iterator(); i.hasNext(); ) {
                String day = (String) i.next();
                // Keys must be text that Day.parseDay accepts and values numeric text; a value
                // that is not a String stops the loop with a ClassCastException.
                String searchesCount = (String) searchesPerDay.get( day );
                series.add( Day.parseDay( day ), 
                             Double.parseDouble( searchesCount ) );
            } 
        } catch( Exception ex ) {
            if( log.isErrorEnabled() ) 
                log.error( ex.toString() );
        }
        return new TimeSeriesCollection( series );
  }
    
  /**
   * Returns true if this DatasetProducer has to recalculate the outdated chart. 
   * 
   * @param params	params from TagLib
   * @param since   date when the chart was created last time
   */
  public boolean hasExpired( Map params, Date since ) {
    if (log.isInfoEnabled()) 
        log.debug(this + ".hasExpired()");
    // Always true, so Cewolf rebuilds the dataset on every request instead of reusing an earlier
    // one.
    return true;
  }
  
  /**
   * Returns an unique ID for this DatasetProducer.
   * 
   * @return unique ID
   */
  public String getProducerId() {
    return "Searches Per Day DatsetProducer";
  }
}
