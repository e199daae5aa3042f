/*
 * Callback interface through which a caller receives ContentPlayOrder entries and idref strings.
 */
package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.epubparser.model.ContentPlayOrder

interface ContentPlayFlow {
    fun onPlayOrder(contentPlayOrder: ContentPlayOrder)
    fun onIdRef(idRef: String)
}
