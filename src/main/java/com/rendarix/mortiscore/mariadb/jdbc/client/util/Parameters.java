/*
 * Declares positional access to statement parameters, with a presence check, a size and a copy.
 */
package com.rendarix.mortiscore.mariadb.jdbc.client.util;

public interface Parameters {

  Parameter get(int position);

  boolean containsKey(int index);

  void set(int position, Parameter value);

  int size();

  Parameters clone();
}
