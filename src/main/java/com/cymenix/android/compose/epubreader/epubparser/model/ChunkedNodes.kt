/*
 * Holds a list of jsoup nodes with an isCustomSplit flag.
 */
package com.cymenix.android.compose.epubreader.epubparser.model

import org.jsoup.nodes.Node

data class ChunkedNodes(
    val nodes: List<Node>,
    val isCustomSplit: Boolean,
)
