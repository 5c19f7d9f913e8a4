/*
 * Opens MariaDB connections through the driver class directly. It builds the JDBC URL from the
 * host, port and database name kept by RemoteDatabase and passes the inherited properties.
 */
package com.rendarix.mortiscore.databases.remote;

import java.sql.Connection;
import java.sql.SQLException;

import org.mariadb.jdbc.Driver;

public class MariaDatabase extends RemoteDatabase {

    private Connection connection;

    public MariaDatabase(String host, int port, String database) {
        super(host, port, database);
    }

    @Override
    public Connection getConnection() {
        try {
            // Caches the connection and returns it on later calls until it is closed.
            if (connection != null && !connection.isClosed()) return connection;
            Driver driver = new Driver();
            connection = driver.connect("jdbc:mariadb://"+getHost()+":"+getPort()+"/"+getDatabase(), getProperties());
            return connection;
        } catch (SQLException exp) {
            // An SQL failure, either in isClosed or in connect, surfaces as an unchecked
            // RuntimeException that wraps the cause.
            throw new RuntimeException(exp);
        }
    }
}
