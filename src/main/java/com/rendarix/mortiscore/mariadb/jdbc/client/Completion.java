/*
 * Memberless ServerMessage subtype; it adds no methods, only a distinct type.
 */
package com.rendarix.mortiscore.mariadb.jdbc.client;

import com.rendarix.mortiscore.mariadb.jdbc.message.ServerMessage;

public interface Completion extends ServerMessage {}
