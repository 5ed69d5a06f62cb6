package org.welnodex.utils;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.welnodex.User;
import org.welnodex.dao.UserDAO;

/**
 * Manager class used to encapsulate logic for all login and security based functions. 
 */
public class SecurityManager {
  /**
   * Every method keys the user on the session attribute "adminuser".
   */
  private static Log log = LogFactory.getLog(SecurityManager.class);  

  public static User getCurrentUser(HttpServletRequest request) {
    return (User)request.getSession().getAttribute("adminuser");   
  }
  
  
  /**
   * The stored e-mail address must equal the username exactly. Any lookup exception counts as a
   * failed login.
   */
  public static boolean isValidLogin(String username, String password) {
    boolean validLogin = false;
    try {
      // Retrieve user from the DB      
      User user = UserDAO.getUser(username, password);

      // Compare the username with the email address of the user retrieved from the DB
      if (user != null && user.getEmailaddr().equals(username))
        validLogin = true;
    } catch(Exception e) {
      if (log.isErrorEnabled()) {
        log.error("Error retrieving user(" + username + "): " + e.toString());
      }      
    }    
    
    if (log.isInfoEnabled()) {
      log.info("isValidLogin = " + validLogin);
    }    
    
    return validLogin;
  }
  
  
  public static boolean isLoggedIn(HttpServletRequest request) {
    // Retrieve user from logged in session
    User user = (User)request.getSession().getAttribute("adminuser");
    
    boolean loggedIn = false;
    
    // Check to see if the user is logged in    
    if (user != null) {
      loggedIn = true;
      // Copies the user to the request so code handling this request can read it.
      request.setAttribute("adminuser", user);
    }
    
    if (log.isInfoEnabled()) {
      log.info("isLoggedIn = " + loggedIn);
    }    
    
    return loggedIn;
  }  


  public static void loginUser(HttpServletRequest request, String username, String password) {
    try {
      // A null user leaves the new session logged out. If the lookup throws, the session is left
      // unchanged.
      User user = UserDAO.getUser(username, password);
      // Login starts a new session, so a session id fixed before it is not logged in.
      request.getSession().invalidate();
      // Put user into logged in session
      request.getSession().setAttribute("adminuser", user);    

      if (log.isInfoEnabled()) {
        log.info("loginUser(" + username + ")");
      }
    } catch (Exception ex) {
      // unable to retrieve user
      if (log.isErrorEnabled()) {
        log.error("Error retrieving user(" + username + "): " + ex.toString());
      }
    }
  }


  public static void logoutUser(HttpServletRequest request) {
    // Drops every session attribute, not only the user.
    request.getSession().invalidate();
  }
}
