package com.rendarix.mortiscore.libby;

/**
 * Properties specific to the library.
 */
public class LibbyProperties {

    /**
     * The version of libby this was shaded into.
     */
    public static final String VERSION = "2.0.0-SNAPSHOT";

    /**
     * The HTTP user agent that libby should use for HTTP requests.
     */
    public static final String HTTP_USER_AGENT = "libby/" + VERSION;

}
