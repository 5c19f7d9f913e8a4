/*
 * Empty public class with no fields or methods, holding no state.
 */
package com.rendarix.mortiscore.commands.manager;

public class CommandRegistry {
}
