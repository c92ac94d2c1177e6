// Stand-in for the com.orhanobut.wasp HTTP client, written for this project:
// how much a Wasp instance writes to the Android log.
package com.orhanobut.wasp.utils;

public enum LogLevel {
    /** Nothing is logged. */
    NONE,
    /** Request line, headers and body, and response status and body, are logged. */
    FULL
}
