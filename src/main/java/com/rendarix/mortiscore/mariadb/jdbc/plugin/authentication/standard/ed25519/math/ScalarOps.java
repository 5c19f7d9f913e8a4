/*
 * Declares byte-array scalar operations: a reduction and a three-input multiply-add.
 */
package com.rendarix.mortiscore.mariadb.jdbc.plugin.authentication.standard.ed25519.math;

public interface ScalarOps {
  byte[] reduce(byte[] s);

  byte[] multiplyAndAdd(byte[] a, byte[] b, byte[] c);
}
