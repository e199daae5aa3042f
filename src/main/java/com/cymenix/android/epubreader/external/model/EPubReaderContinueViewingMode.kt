/*
 * Holds one flag for continue viewing mode, off unless set.
 */
package com.cymenix.android.epubreader.external.model

data class EPubReaderContinueViewingMode(
    val enable: Boolean = false
)
