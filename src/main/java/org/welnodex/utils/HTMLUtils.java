package org.welnodex.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.StringTokenizer;
import java.util.Vector;

import net.sf.classifier4J.summariser.SimpleSummariser;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HostConfiguration;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.HttpURL;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.methods.GetMethod;
import org.welnodex.HTMLDocument;
import org.welnodex.Index;

/**
 * <p>HTML Utilities</p>
 */
public class HTMLUtils {

  /**
   * Opens a new HttpClient and connection manager on every call, and shuts the manager down before
   * it returns. Throws unless the status is 200 and the Content-Type starts with "text/html", which
   * also accepts values such as "text/html; charset=...".
   */
  public static HTMLDocument retrievePage(Index index, String site, String url) throws Exception {
    //Create an instance of HttpClient.
    MultiThreadedHttpConnectionManager connectionManager = new MultiThreadedHttpConnectionManager();
    HttpClient client = new HttpClient(connectionManager);

    // Create a method instance.
    GetMethod method = new GetMethod();

    String strUserAgent = "Mozilla/4.0 jSearch -- http://projects.example/jsearch/";
    method.addRequestHeader("User-Agent", strUserAgent);
  
    // Split the query string from the path
    if (url.indexOf("?") > 0) { 
      // A '?' at position 0 is not split off. "/a/b?x=1" gives the path "/a/b" and the query
      // "?x=1".
      method.setPath(url.substring(0, url.indexOf("?")));
      method.setQueryString(url.substring(url.indexOf("?")));
    } else {
      method.setPath(url);
    }      
    
    HostConfiguration hostConfig = new HostConfiguration();
    hostConfig.setHost(new HttpURL("http://" + site));
    client.setHostConfiguration(hostConfig);     
    // 30000 ms, so a 30 second connect timeout.
    client.setConnectionTimeout(30000);
    
    try {
      if (client.executeMethod(hostConfig, method) != HttpStatus.SC_OK) {
        throw new Exception("No document, status: " + method.getStatusLine());
      }
      
      String responseBody = method.getResponseBodyAsString();      

      Header contentHeader = method.getResponseHeader("Content-Type");    
      
      if (contentHeader.getValue().startsWith("text/html")) {
        return HTMLUtils.getHTMLDocFromString(index.getId(), site, url, responseBody);
      } else {
        throw new Exception ("Not an HTML document\n" + 
                             "Content Type: " + contentHeader.getValue());      
      }
    } finally {
      // Release the connection.
      method.releaseConnection();
      connectionManager.shutdown();
    }
  }
  
  public static HTMLDocument getHTMLDocFromString(long indexid, String site, String url, String html) {
    String title = extractTitle(html);
    String summary = extractSummary(title, html);
    Vector links = extractLinks(html);
    
    return new HTMLDocument(indexid, "http://" + site + url, title, html, summary, links);
  }

  public static String extractSummary(String title, String html) {
    int commentIndex;

    StringBuffer s = new StringBuffer(html);

    // Drop all HTML comments of the page.
    while ((commentIndex = s.indexOf("<!--")) != -1) {
      int commentEndIndex = s.indexOf("-->", commentIndex);
      // An unterminated comment runs to the end of the page
      s.replace(commentIndex, commentEndIndex == -1 ? s.length() : commentEndIndex + 3, "");
    }

    // Without a "<body" tag, the '>' search starts at index 0, so the text after the page's first
    // '>' is summarised.
    int headerIndex = s.indexOf("<body");

    int startOfPageIndex = s.indexOf(">", headerIndex);

    String content = s.substring(startOfPageIndex + 1, s.length());

    // Now that the comments have been removed, drop the links
    // and the remaining html tags
    content = content.replaceAll("<a.*?</a>", "");
    content = content.replaceAll("\\n", "");
    content = content.replaceAll("\\t", "");
    // A tag must start with a word character or '/', so a bare "<" in the text is kept.
    content = content.replaceAll("<[\\w/]+[^<>]*>", "");
    content = content.replaceAll("&nbsp;", " ");
    content = content.replaceAll("   ", "");
    content = content.trim();

    // Now that we have a clean page - we can start with the summarisation.
    SimpleSummariser simpleSummariser = new SimpleSummariser();
    return simpleSummariser.summarise(content, 2);
  }
  
	public static Vector extractLinks(String html) {
		Vector links = new Vector();
		// Search a lower-cased copy but cut from the original, so each link keeps its case.
		String tmpString = html.toLowerCase();
		int indexStart = 0, indexEnd = 0;
    
		while ((indexStart = tmpString.indexOf("<a", indexEnd)) != -1) {
			indexStart = tmpString.indexOf("href", indexStart);
			if (indexStart == -1) {
				break;
			}
			indexEnd = tmpString.indexOf("=", indexStart);
			if (indexEnd == -1) {
				break;
			}
			// Step past '=' so the next anchor search resumes after this attribute.
			indexEnd++;
			String link = html.substring(indexEnd);
			// Leading quotes and whitespace are skipped. The link ends at a quote, '>', '#' or
			// whitespace, so href="/x.html#top" gives "/x.html".
			StringTokenizer tokenizer = new StringTokenizer(link,
					" \t\n\r\"\'>#");
			link = tokenizer.nextToken();
			links.add(link);
		}
		return links;
	}
  
  public static String extractTitle(String html) {
    String title = "";
    
    if (html != null && html.length() > 0) {
      // Matching is case-sensitive, so a title tag in other case or with attributes gives no
      // title. 7 is the length of "<title>".
      int start = html.indexOf("<title>");
      int end = html.indexOf("</title>");
      if (start != -1 && end > start)
        title = html.substring(start + 7, end);
      else
        title = "";
    }
    
    return title;
  }
  
  /**
   * Read an input stream of HTML data and return a String containing
   * the stream.
   *  
   * @param stream          the stream to read.
   * @return a String containing the stream.
   * @throws IOException    if reading the stream fails.
   */
  public static String streamAsString(InputStream stream)
      throws IOException 
  {      
      byte[] buffer = new byte[1024];
      ByteArrayOutputStream fos = new ByteArrayOutputStream();
      while (true) {
          int bytes_read = stream.read(buffer);
          if (bytes_read == -1){
              break;
          } else {
              byte[] trimmed = trimBuffer(buffer, bytes_read);
              fos.write(trimmed, 0, trimmed.length);
          }
     }
     // Bytes are decoded with the platform default charset.
     return fos.toString();
  }
  
  private static byte[] trimBuffer(byte[] buffer, int actualLength) {
      if (actualLength < buffer.length) {
          byte[] trimmed = new byte[actualLength];
          System.arraycopy(buffer, 0, trimmed, 0, actualLength); 
          return trimmed;
      } else return buffer;
  }  
  
}
