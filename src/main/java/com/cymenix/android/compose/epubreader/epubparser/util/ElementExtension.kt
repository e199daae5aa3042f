/*
 * Finds elements by local name, accepting either a plain tag name or a namespace-prefixed one.
 */
package com.cymenix.android.compose.epubreader.epubparser.util

import org.jsoup.nodes.Element
import org.jsoup.select.Elements

internal fun Element.findElementsByLocalName(localName: String): Elements {
    val namespacedElements = this.getElementsByTag(localName)
    if (namespacedElements.isNotEmpty()) return namespacedElements

    // Reached only when no plain-tag match exists: scans this element and its descendants for tags
    // ending in ":" plus the name, so "title" finds "dc:title".
    return Elements(
        buildList {
            for (element in this@findElementsByLocalName.select("*")) {
                val tagName = element.tagName()
                if (tagName.endsWith(":$localName")) {
                    add(element)
                }
            }
        },
    )
}
