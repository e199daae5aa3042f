/*
 * Checks the whole owner document of the start container, not only the range, and returns false
 * without an owner document.
 */
package com.cymenix.android.compose.epubreader.epubparser.util

import com.cymenix.android.compose.epubreader.epubparser.model.Range

internal fun Range.hasIgnoredClass(ignoreClass: String?): Boolean =
    startContainer.ownerDocument()?.let { document -> document.hasIgnoredClass(ignoreClass, true) } ?: false
