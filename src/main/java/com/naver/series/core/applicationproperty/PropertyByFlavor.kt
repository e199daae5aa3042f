/*
 * Compile-time constants naming the app flavor and its platform type string.
 */
package com.naver.series.core.applicationproperty

object PropertyByFlavor {
    const val FLAVOR = "GENERAL"
    const val PLATFORM_TYPE = "SERIES_NORMAL"
}
