/*
 * Declares an empty public class with no members; it implements nothing.
 */
package com.rendarix.mortiscore.mobs.manager;

public class MythicMobsListener {
}
