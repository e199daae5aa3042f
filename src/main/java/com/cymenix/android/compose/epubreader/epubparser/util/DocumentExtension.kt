/*
 * Wraps a jsoup document in a Range built from that document.
 */
package com.cymenix.android.compose.epubreader.epubparser.util

import com.cymenix.android.compose.epubreader.epubparser.model.Range
import org.jsoup.nodes.Document

internal fun Document.toRange(): Range = Range(this)
