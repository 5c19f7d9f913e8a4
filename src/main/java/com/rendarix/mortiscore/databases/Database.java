package com.rendarix.mortiscore.databases;

import java.sql.Connection;
import java.util.Properties;

/**
 * A configured database. The credentials are kept in the properties handed to the JDBC driver.
 */
public abstract class Database {

    private final Properties properties = new Properties();

    public void setUsername(String username) {
        properties.setProperty("user", username);
    }

    public void setPassword(String password) {
        properties.setProperty("password", password);
    }

    public Properties getProperties() {
        return properties;
    }

    public abstract Connection getConnection();
}
