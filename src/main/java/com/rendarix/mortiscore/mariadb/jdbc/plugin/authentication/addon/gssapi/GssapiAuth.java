/*
 * Single-method contract that authenticates over a writer and reader, given the server host name
 * and a mechanisms string.
 */
package com.rendarix.mortiscore.mariadb.jdbc.plugin.authentication.addon.gssapi;

import com.rendarix.mortiscore.mariadb.jdbc.client.socket.Reader;
import com.rendarix.mortiscore.mariadb.jdbc.client.socket.Writer;

import java.io.IOException;
import java.sql.SQLException;

public interface GssapiAuth {

  void authenticate(Writer out, Reader in, String serverHost, String mechanisms)
      throws IOException, SQLException;
}
