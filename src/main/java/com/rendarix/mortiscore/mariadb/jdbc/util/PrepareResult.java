/*
 * Exposes a prepared query's SQL text and its parameter count.
 */
package com.rendarix.mortiscore.mariadb.jdbc.util;

public interface PrepareResult {

  String getSql();

  int getParamCount();
}
