/*
 * Names the three context menu actions: highlight, memo and delete.
 */
package com.cymenix.android.epubreader.external.model

enum class EPubReaderContextMenuFeature {
    HIGHLIGHT, MEMO, DELETE
}
