/*
 * Tracks a start and an end boundary point, each a node plus an offset, inside one jsoup Document,
 * much like a DOM Range. Both boundaries begin at the owner document with offset 0. Setting one
 * boundary while the other is still at the document copies the new point onto it, so the range
 * stays collapsed until the second setter is called. Offsets are checked against text length or
 * child count, but a bad offset is only logged and is still stored.
 */
package com.cymenix.android.compose.epubreader.epubparser.model

import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * Range 클래스는 DOM 문서의 특정 영역을 나타내는 클래스입니다.
 *
 * 이 클래스는 DOM 문서에서 시작 노드와 끝 노드, 그리고 그 사이의 오프셋을 관리합니다.
 * 주요 기능은 시작과 끝 지점 설정, 범위 축소, 동등성 검사 등이 있습니다.
 */
internal class Range(private val ownerDocument: Document) {
    var startContainer: Node = ownerDocument
        private set
    var startOffset: Int = 0
        private set
    var endContainer: Node = ownerDocument
        private set
    var endOffset: Int = 0
        private set

    /**
     * Copies one boundary point onto the other: true moves the end onto the start, false moves the
     * start onto the end.
     */
    private fun collapse(toStart: Boolean) {
        if (toStart) {
            endContainer = startContainer
            endOffset = startOffset
        } else {
            startContainer = endContainer
            startOffset = endOffset
        }
    }

    /**
     * A text node accepts 0 through its whole-text length, and an element (including the Document
     * itself) accepts 0 through its child-node count; other node types are not checked. For text
     * "abc", offsets 0..3 pass and 4 fails require. runCatching turns that failure into a warning
     * log, so setStart and setEnd still store the value.
     */
    private fun validateOffset(node: Node, offset: Int) {
        runCatching {
            when (node) {
                is TextNode -> {
                    val textLength = node.wholeText.length
                    require(offset in 0..textLength) {
                        "TEXT_NODE의 offset은 0 이상 $textLength 이하여야 합니다: offset=$offset text=${node.wholeText}"
                    }
                }
                is Element -> {
                    val childCount = node.childNodeSize()
                    require(offset in 0..childCount) {
                        "ELEMENT_NODE의 offset은 0 이상 $childCount 이하여야 합니다: offset=$offset"
                    }
                }
            }
        }.onFailure { e ->
            EPubLogger.warn("offset 설정 에러: node=${node.nodeName()} offset=$offset throwable=$e")
        }
    }

    /**
     * Example: on a new Range, setStart(t, 2) also sets the end to (t, 2) because the end is still
     * the document; a later setEnd(u, 5) leaves the start alone, giving t:2 to u:5.
     */
    fun setStart(node: Node, offset: Int) {
        validateOffset(node, offset)
        startContainer = node
        startOffset = offset
        // validate 결과, startOffset 과 endOffset 중 하나만 설정한다면, 다른 하나도 동일하게 설정
        if (endContainer == ownerDocument) {
            collapse(true)
        }
    }

    fun setEnd(node: Node, offset: Int) {
        validateOffset(node, offset)
        endContainer = node
        endOffset = offset
        // validate 결과, startOffset 과 endOffset 중 하나만 설정한다면, 다른 하나도 동일하게 설정
        if (startContainer == ownerDocument) {
            collapse(false)
        }
    }

    /**
     * True right after only one setter call, since the other boundary was copied from it.
     */
    val isCollapsed: Boolean
        get() = startContainer == endContainer &&
                startOffset == endOffset

    override fun equals(other: Any?): Boolean {
        if (other !is Range) return false
        return startContainer == other.startContainer &&
                startOffset == other.startOffset &&
                endContainer == other.endContainer &&
                endOffset == other.endOffset
    }

    /**
     * isCollapsed is derived from the four fields already hashed, so equal ranges still get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = startContainer.hashCode()
        result = 31 * result + startOffset
        result = 31 * result + endContainer.hashCode()
        result = 31 * result + endOffset
        result = 31 * result + isCollapsed.hashCode()
        return result
    }

    /**
     * Only text-node containers contribute text, cut to the first 10 characters; element
     * containers show just their node name.
     */
    override fun toString(): String {
        val startContainerName = startContainer.nodeName()
        val startContainerText = (startContainer as? TextNode)?.wholeText.orEmpty()
        val firstTenStartContainerText = startContainerText.take(10)
        val endContainerName = endContainer.nodeName()
        val endContainerText = (endContainer as? TextNode)?.wholeText.orEmpty()
        val firstTenEndContainerText = endContainerText.take(10)

        return "startContainer: [$startContainerName:$firstTenStartContainerText], " +
                "startOffset: $startOffset, " +
                "endContainer: [$endContainerName:$firstTenEndContainerText], " +
                "endOffset: $endOffset, " +
                "collapsed: $isCollapsed"
    }
}
