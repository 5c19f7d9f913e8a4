/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.rendarix.mortiscore.mobs.addons;

public class MythicMobsAddon {}
