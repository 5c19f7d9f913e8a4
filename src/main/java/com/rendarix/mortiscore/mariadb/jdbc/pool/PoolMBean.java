/*
 * JMX view of pool counters: active, total and idle connections, and connection requests.
 */
package com.rendarix.mortiscore.mariadb.jdbc.pool;

public interface PoolMBean {

  long getActiveConnections();

  long getTotalConnections();

  long getIdleConnections();

  long getConnectionRequests();
}
