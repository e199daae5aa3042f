package com.cymenix.android.compose.epubreader.epubparser.model

/**
 * A nav point's target: the content path, with "#fragment" when the nav point names one.
 */
internal data class NavItemRef(val value: String)
