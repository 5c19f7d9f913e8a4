/*
 * Three repository resolution modes; the enum holds no behaviour itself.
 */
package com.rendarix.mortiscore.libby;

public enum RepositoryResolutionMode {
    DEFAULT,
    GLOBAL_FIRST,
    LIBRARY_FIRST
}
