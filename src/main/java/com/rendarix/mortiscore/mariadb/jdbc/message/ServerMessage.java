/*
 * Empty marker interface that gathers message types under one common type.
 */
package com.rendarix.mortiscore.mariadb.jdbc.message;

public interface ServerMessage {}
