/*
 * Describes a prepared statement held by a client: its numeric id, the decoders for its parameters
 * and result columns, replaceable columns, and calls that release or close it.
 */
package com.rendarix.mortiscore.mariadb.jdbc.export;

import com.rendarix.mortiscore.mariadb.jdbc.ServerPreparedStatement;
import com.rendarix.mortiscore.mariadb.jdbc.client.Client;
import com.rendarix.mortiscore.mariadb.jdbc.client.ColumnDecoder;

import java.sql.SQLException;

public interface Prepare {

  void close(Client client) throws SQLException;

  void decrementUse(Client client, ServerPreparedStatement serverPreparedStatement)
      throws SQLException;

  int getStatementId();

  ColumnDecoder[] getParameters();

  ColumnDecoder[] getColumns();

  void setColumns(ColumnDecoder[] columns);
}
