package com.rendarix.mortiscore.libby;

/**
 * Static references to common Maven repository URLs.
 */
public class Repositories {

    /**
     * Sonatype's Maven Central repository.
     */
    public static final String MAVEN_CENTRAL = "https://repo1.maven.org/maven2/";

    /**
     * Sonatype's snapshot repository.
     */
    public static final String SONATYPE = "https://oss.sonatype.org/content/groups/public/";

    /**
     * The jcenter repository.
     */
    public static final String JCENTER = "https://jcenter.bintray.com/";

    /**
     * The jitpack repository.
     */
    public static final String JITPACK = "https://jitpack.io/";

    /**
     * Holds only constants. Throwing also blocks creation through reflection, which can bypass the
     * private modifier.
     */
    private Repositories() {
        throw new UnsupportedOperationException("Private constructor");
    }

}
