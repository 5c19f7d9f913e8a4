/*
 * Contract for one authentication exchange. type gives the plugin's name. initialize takes the
 * authentication data, a seed and the connection configuration. process then talks through the
 * writer and reader and returns a buffer.
 */
package com.rendarix.mortiscore.mariadb.jdbc.plugin;

import com.rendarix.mortiscore.mariadb.jdbc.Configuration;
import com.rendarix.mortiscore.mariadb.jdbc.client.Context;
import com.rendarix.mortiscore.mariadb.jdbc.client.ReadableByteBuf;
import com.rendarix.mortiscore.mariadb.jdbc.client.socket.Reader;
import com.rendarix.mortiscore.mariadb.jdbc.client.socket.Writer;

import java.io.IOException;
import java.sql.SQLException;

public interface AuthenticationPlugin {

  String type();

  void initialize(final String authenticationData, final byte[] seed, final Configuration conf);

  ReadableByteBuf process(Writer writer, Reader reader, Context context)
      throws IOException, SQLException;
}
