package org.welnodex.dao;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Plain JDBC shared by the DAOs. The JDBC URL is read from welnodex.properties
 * on the classpath, or from the system property of the same name; the schema
 * is applied on the first connection.
 */
public class BaseDAO {

	private static final Log log = LogFactory.getLog(BaseDAO.class);

	private static final String URL_KEY = "welnodex.jdbc.url";

	private static String url;

	/**
	 * Opens a connection; the first one reads the URL and applies schema.sql.
	 * 
	 * @return Connection
	 * @throws Exception
	 */
	protected static synchronized Connection getConnection() throws Exception {
		if (url != null) {
			return DriverManager.getConnection(url);
		}
		String configured = System.getProperty(URL_KEY);
		if (configured == null) {
			Properties properties = new Properties();
			InputStream in = BaseDAO.class
					.getResourceAsStream("/welnodex.properties");
			properties.load(in);
			in.close();
			configured = properties.getProperty(URL_KEY);
		}
		Connection connection = DriverManager.getConnection(configured);
		if (log.isInfoEnabled()) {
			log.info("Applying schema to " + configured);
		}
		connection.createStatement().execute(
				"RUNSCRIPT FROM 'classpath:/schema.sql'");
		url = configured;
		return connection;
	}

	/**
	 * Runs a query and returns its rows, each a map from lower-case column
	 * label to value.
	 * 
	 * @param sql
	 * @param params
	 * @return List of Map
	 * @throws Exception
	 */
	protected static List rows(String sql, Object[] params) throws Exception {
		Connection connection = getConnection();
		try {
			ResultSet rs = prepare(connection, sql, params).executeQuery();
			ResultSetMetaData meta = rs.getMetaData();
			List rows = new ArrayList();
			while (rs.next()) {
				Map row = new LinkedHashMap();
				for (int i = 1; i <= meta.getColumnCount(); i++) {
					row.put(meta.getColumnLabel(i).toLowerCase(), rs.getObject(i));
				}
				rows.add(row);
			}
			return rows;
		} finally {
			connection.close();
		}
	}

	/**
	 * Runs a query and returns one bean of the given class for each row, its
	 * properties set from the columns of the same name.
	 * 
	 * @param beanClass
	 * @param sql
	 * @param params
	 * @return List of beans
	 * @throws Exception
	 */
	protected static List beans(Class beanClass, String sql, Object[] params)
			throws Exception {
		List beans = new ArrayList();
		for (Iterator i = rows(sql, params).iterator(); i.hasNext();) {
			Map row = (Map) i.next();
			Object bean = beanClass.newInstance();
			for (Iterator c = row.keySet().iterator(); c.hasNext();) {
				String column = (String) c.next();
				if (row.get(column) != null) {
					PropertyUtils.setSimpleProperty(bean, column, row.get(column));
				}
			}
			beans.add(bean);
		}
		return beans;
	}

	/**
	 * @param beans
	 * @return the first of the beans, or null where there is none
	 */
	protected static Object first(List beans) {
		return beans.isEmpty() ? null : beans.get(0);
	}

	/**
	 * Runs an insert, update or delete.
	 * 
	 * @param sql
	 * @param params
	 * @return the count of rows changed
	 * @throws Exception
	 */
	protected static int update(String sql, Object[] params) throws Exception {
		Connection connection = getConnection();
		try {
			return prepare(connection, sql, params).executeUpdate();
		} finally {
			connection.close();
		}
	}

	private static PreparedStatement prepare(Connection connection,
			String sql, Object[] params) throws Exception {
		PreparedStatement ps = connection.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}
}
