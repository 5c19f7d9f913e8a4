/*
 * Contract for a cache of Prepare results keyed by string, where each get and put also receives
 * the statement involved, plus a reset operation.
 */
package com.rendarix.mortiscore.mariadb.jdbc.client;

import com.rendarix.mortiscore.mariadb.jdbc.ServerPreparedStatement;
import com.rendarix.mortiscore.mariadb.jdbc.export.Prepare;

public interface PrepareCache {
  Prepare get(String key, ServerPreparedStatement preparedStatement);

  Prepare put(String key, Prepare result, ServerPreparedStatement preparedStatement);

  void reset();
}
