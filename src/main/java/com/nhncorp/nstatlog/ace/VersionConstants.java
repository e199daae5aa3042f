/*
 * Holds the library version string that AceClient sends as va.
 */
package com.nhncorp.nstatlog.ace;

public final class VersionConstants {

    public static final String ANDROID_VERSION = "2.4.3";
}
