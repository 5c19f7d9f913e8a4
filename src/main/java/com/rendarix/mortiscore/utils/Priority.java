/*
 * Five priority levels declared from HIGHEST to LOWEST, so the ordinal rises as priority falls:
 * HIGHEST is 0 and LOWEST is 4.
 */
package com.rendarix.mortiscore.utils;

public enum Priority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST;

}
