/*
 * Checked exception that describes a configuration problem by up to three parts: file name,
 * section path and error text. Each setter keeps the first non-null value and ignores later ones,
 * so adding context to an existing instance only fills parts still empty. getMessage joins the
 * parts that are set. The log methods print an optional message and then that text at severe
 * level. The static requireNonNull helpers throw an instance carrying the given context when their
 * value is null, and otherwise return the value.
 */
package com.rendarix.mortiscore.exceptions;

import java.io.File;
import java.util.StringJoiner;
import java.util.logging.Logger;

import lombok.Getter;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConfigException extends Exception {

    @Getter
    private String file;
    @Getter
    private String path;
    @Getter
    private String error;

    public ConfigException(File file, ConfigurationSection section, String error) {
        setFile(file);
        setPath(section);
        setError(error);
    }

    public ConfigException(File file, ConfigurationSection section) {
        setFile(file);
        setPath(section);
    }

    public ConfigException(File file) {
        setFile(file);
    }

    public ConfigException(ConfigurationSection section, String error) {
        setPath(section);
        setError(error);
    }

    public ConfigException(ConfigurationSection section) {
        setPath(section);
    }

    public ConfigException(String error) {
        setError(error);
    }

    /**
     * All three parts stay null until a setter fills them, so getMessage is empty.
     */
    public ConfigException() {
    }

    /**
     * Writes up to two severe lines: the caller's message when non-null, then "Cause: " followed
     * by getMessage.
     */
    public void log(Logger logger, String message) {
        if (message != null) logger.severe(message);
        logger.severe("Cause: " + getMessage());
    }

    public void log(Logger logger) {
        log(logger, null);
    }

    public void log(JavaPlugin plugin, String message) {
        log(plugin.getLogger(), message);
    }

    public void log(JavaPlugin plugin) {
        log(plugin, null);
    }

    /**
     * Only the parts that are set are joined, with single spaces. File "config.yml" and error "bad
     * port" with no path give "File: config.yml Error: bad port".
     */
    @Override public String getMessage() {
        StringJoiner joiner = new StringJoiner(" ");
        if (file != null) joiner.add("File: " + file);
        if (path != null) joiner.add("Path: " + path);
        if (error != null) joiner.add("Error: " + error);
        return joiner.toString();
    }

    /**
     * A null argument leaves the field null, so a later call may still set it.
     */
    public void setFile(String file) {
        if (this.file != null) return;
        this.file = file;
    }

    /**
     * Keeps only the file's name, not its directory; a null File throws NullPointerException here.
     */
    public void setFile(File file) {
        setFile(file.getName());
    }

    public void setPath(String path) {
        if (this.path != null) return;
        this.path = path;
    }

    /**
     * Stores the section's path within its configuration, as reported by getCurrentPath.
     */
    public void setPath(ConfigurationSection section) {
        setPath(section.getCurrentPath());
    }

    public void setError(String error) {
        if (this.error != null) return;
        this.error = error;
    }


    /**
     * Returns the value unchanged when present, so a lookup can be wrapped inline and assigned
     * directly.
     */
    @NotNull
    public static <T> T requireNonNull(File file, ConfigurationSection section, @Nullable T object) throws ConfigException {
        if (object == null) throw new ConfigException(file, section);
        return object;
    }

    @NotNull
    public static <T> T requireNonNull(File file, ConfigurationSection section, String error, @Nullable T object) throws ConfigException {
        if (object == null) throw new ConfigException(file, section, error);
        return object;
    }

    @NotNull
    public static <T> T requireNonNull(ConfigurationSection section, @Nullable T object) throws ConfigException {
        if (object == null) throw new ConfigException(section);
        return object;
    }

    @NotNull
    public static <T> T requireNonNull(ConfigurationSection section, String error, @Nullable T object) throws ConfigException {
        if (object == null) throw new ConfigException(section, error);
        return object;
    }

    @NotNull
    public static <T> T requireNonNull(String error, @Nullable T object) throws ConfigException {
        if (object == null) throw new ConfigException(error);
        return object;
    }

    @NotNull
    public static <T> T requireNonNull(@Nullable T object) throws ConfigException {
        if (object == null) throw new ConfigException();
        return object;
    }
}
