package com.rendarix.mortiscore.configs;

/**
 * Base of the plug-in's configuration classes.
 */
public abstract class Config {
}
