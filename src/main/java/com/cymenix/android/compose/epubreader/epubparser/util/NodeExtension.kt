/*
 * Extension helpers on jsoup nodes that store parser state in data-* attributes and read text and
 * classes back out. The nid and split-info getters and setters use the same attribute names, so
 * values written by the setters are read back by the getters. Text helpers return null for nodes
 * that are neither text nor elements, and the ignored-class check examines text nodes through
 * their parent element's classes.
 */
package com.cymenix.android.compose.epubreader.epubparser.util

import com.cymenix.android.compose.epubreader.epubparser.processor.UriConverter
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

internal fun Node.classList(): List<String> =
    (this as? Element)?.classNames()
        ?.map { it.trim() }
        ?.filter { it.isNotEmpty() }
        ?: emptyList()

/**
 * An absent or empty attribute reads as null, matching setNid(null), which removes it.
 */
internal fun Node.nid(): String? =
    attr("data-nid").ifEmpty { null }

internal fun Node.normalizedTextContent(): String? =
    textContent()
        ?.let { text ->
            if (text.lastOrNull() == '\r') {
                text.dropLast(1) + "\n"
            } else {
                text
            }
        }
        ?.replace("\r", "")

/**
 * Missing or non-numeric attributes read as 0 rather than failing.
 */
internal fun Node.splitInfo(): UriConverter.EpuSplitInfo {
    return UriConverter.EpuSplitInfo(
        epuOffset = attr("data-epu-offset").toIntOrNull() ?: 0,
        tocIndex = attr("data-toc-index").toIntOrNull() ?: 0,
        splitEpuOffset = attr("data-split-epu-offset").toIntOrNull() ?: 0,
    )
}

internal fun Node.textContent(): String? =
    when (this) {
        is TextNode -> this.wholeText
        is Element -> this.wholeText()
        else -> null
    }

internal fun Node.hasIgnoredClass(
    ignoreClass: String?,
    recursion: Boolean = false,
): Boolean {
    // A null class name never matches, and without recursion only this node itself is checked.
    if (ignoreClass == null) return false
    if (hasClass(ignoreClass)) return true
    if (!recursion) return false

    // Children are pushed in reverse onto a stack and popped from the end, so descendants are
    // visited depth-first in document order and the first match returns immediately.
    val childDeque = ArrayDeque<Node>()
    for (child in childNodes().asReversed()) {
        childDeque.addLast(child)
    }

    while (childDeque.isNotEmpty()) {
        val node = childDeque.removeLast()

        if (node.hasClass(ignoreClass)) return true

        if (node.childNodeSize() > 0) {
            for (child in node.childNodes().asReversed()) {
                childDeque.addLast(child)
            }
        }
    }
    return false
}

/**
 * A text node is checked through the classes of the node returned by parent(), and is false when that
 * is null.
 */
private fun Node.hasClass(className: String): Boolean =
    when (this) {
        is TextNode -> (parent() as? Element)?.classList()?.contains(className) ?: false
        is Element -> classList().contains(className)
        else -> false
    }

internal fun Node.setNid(value: String?) {
    if (value == null) {
        removeAttr("data-nid")
    } else {
        attr("data-nid", value)
    }
}

/**
 * A null value removes all three attributes, so splitInfo then reads every field as 0.
 */
internal fun Node.setSplitInfo(value: UriConverter.EpuSplitInfo?) {
    if (value == null) {
        removeAttr("data-epu-offset")
        removeAttr("data-toc-index")
        removeAttr("data-split-epu-offset")
    } else {
        attr("data-epu-offset", value.epuOffset.toString())
        attr("data-toc-index", value.tocIndex.toString())
        attr("data-split-epu-offset", value.splitEpuOffset.toString())
    }
}
