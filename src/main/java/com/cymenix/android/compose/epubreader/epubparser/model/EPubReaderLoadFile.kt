/*
 * Declares a sealed interface with no members; implementations must share its module and package.
 */
package com.cymenix.android.compose.epubreader.epubparser.model

sealed interface EPubReaderLoadFile {
}
