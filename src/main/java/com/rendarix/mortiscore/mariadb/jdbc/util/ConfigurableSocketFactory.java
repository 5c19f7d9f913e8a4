/*
 * SocketFactory base whose subclasses are given the connection configuration and host through
 * setConfiguration.
 */
package com.rendarix.mortiscore.mariadb.jdbc.util;

import com.rendarix.mortiscore.mariadb.jdbc.Configuration;

import javax.net.SocketFactory;

public abstract class ConfigurableSocketFactory extends SocketFactory {

  public abstract void setConfiguration(final Configuration conf, final String host);
}
