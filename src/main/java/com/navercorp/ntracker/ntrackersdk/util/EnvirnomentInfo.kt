/*
 * Holds an app version and an OS version, either of which may be null.
 */
package com.navercorp.ntracker.ntrackersdk.util

data class EnvirnomentInfo(val appVersion: String?, val osVersion: String?)
