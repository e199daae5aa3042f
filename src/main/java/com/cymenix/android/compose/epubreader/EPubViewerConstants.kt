/*
 * Declares an empty singleton object with no members.
 */
package com.cymenix.android.compose.epubreader

object EPubViewerConstants
