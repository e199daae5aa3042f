package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.core.webview.EPubContentsFileInputStreamProvider
import com.cymenix.android.compose.epubreader.epubparser.model.NbooksUriType
import com.cymenix.android.compose.epubreader.epubparser.model.OriginalChapter
import com.cymenix.android.compose.epubreader.epubparser.model.Range
import com.cymenix.android.compose.epubreader.epubparser.util.setSplitInfo
import com.cymenix.android.compose.epubreader.epubparser.util.splitInfo
import com.cymenix.android.compose.epubreader.epubparser.util.textContent
import com.cymenix.android.compose.epubreader.epubparser.util.trimEndUnicodeWhitespace as trimEnd
import com.cymenix.android.compose.epubreader.epubparser.util.trimStartUnicodeWhitespace as trimStart
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * CFI/Range 정보를 NBOOKS URI로 변환
 */
class UriConverter(
    private val inputStreamProvider: EPubContentsFileInputStreamProvider,
    private val originalChapters: List<OriginalChapter>,
) {
    /**
     * Filled only by loadChapterDoc after annotateEpuElements has run, so every cached document
     * already carries split info; nothing here removes entries.
     */
    private val chapterDocCache = mutableMapOf<OriginalChapter, OldBooksDoc>()

    // region Internal Types

    private data class EpuRangeInfo(
        val els: List<Element>,
        val node: Node,
        val beforeTextContent: String,
        val offset: Int,
        val blankLength: Int,
    )

    /**
     * epuOffset is the element's index among all .epu elements of the body; tocIndex is the
     * chapter's first toc index plus the number of toc title ids passed so far; splitEpuOffset
     * counts .epu elements since the last toc boundary.
     */
    data class EpuSplitInfo(
        val epuOffset: Int,
        val tocIndex: Int,
        val splitEpuOffset: Int,
    )

    data class ParsedNbooksUri(
        var protocol: String = "",
        var epuIndex: Int = 0,
        var tocIndex: Int = 0,
        var type: Int? = null,
        var startNodeStack: String? = null,
        var startOffset: Int? = null,
        var endNodeStack: String? = null,
        var endOffset: Int? = null,
    )

    // endregion

    // region Chapter Doc & Splitting

    private fun annotateEpuElements(oldBooksDoc: OldBooksDoc, chapter: OriginalChapter) {
        // Walks the .epu elements in document order, matching the chapter's toc title ids strictly
        // in sequence, at most one per element. If an id is never found, the later ids are never
        // reached either.
        val doc = oldBooksDoc.document
        val epuElements = doc.body().select(".epu")
        val splitIdList = chapter.tocInfo.titles

        // Example: titles [a, b] and startIndex 3. An .epu without id gets (3, 0). An .epu with id
        // a gets (4, 0), the next plain one (4, 1), and one containing a child with id b gets (5,
        // 0).
        var currentToken = 0
        var splitEpuOffset = 0

        for ((segmentIndex, element) in epuElements.withIndex()) {
            val nextToken = splitIdList.getOrNull(currentToken)
            if (nextToken != null) {
                if (element.id() == nextToken) {
                    currentToken++
                    splitEpuOffset = 0
                } else {
                    // jsoup select also tests the element itself, but the direct id check above
                    // already covers that case, so this finds descendants carrying the id.
                    val matches = element.select("[id=\"$nextToken\"]")
                    if (matches.isNotEmpty()) {
                        currentToken++
                        splitEpuOffset = 0
                    }
                }
            }
            val splitInfo = EpuSplitInfo(
                epuOffset = segmentIndex,
                tocIndex = chapter.tocInfo.startIndex + currentToken,
                splitEpuOffset = splitEpuOffset,
            )
            element.setSplitInfo(splitInfo)
            ++splitEpuOffset
        }
    }

    /**
     * Fallback URI for the whole chapter, used whenever a precise position cannot be resolved.
     */
    private fun nbookmarkUri(spineIndex: Int) = "NBOOKMARK://$spineIndex/0/"

    /**
     * Concatenates the text of those text nodes listed in the .epu's data-text-index whose index
     * is at most nodeIndex. Example: "4,5,6" with nodeIndex 5 returns the text of nodes 4 and 5.
     * Callers pass the target node index minus one, so only earlier nodes count.
     */
    private fun textBeforeNode(
        epuEl: Element,
        nodeIndex: Int,
        currentAllTextNodes: List<Node>,
    ): String {
        // A node index of -1 or -2 (node not found) yields no preceding text.
        if (nodeIndex < 0) return ""

        val indices = epuEl.attr("data-text-index")
            .split(",")
            .mapNotNull { it.trim().toIntOrNull() }
            .filter { it <= nodeIndex }

        return indices.joinToString("") { index ->
            currentAllTextNodes.getOrNull(index)?.textContent() ?: ""
        }
    }

    /**
     * Locates a range boundary by occurrence counting. It takes the character at offset minus
     * blankLength, counts how often it occurs in the preceding text plus the node up to that
     * position, then walks the .epu texts until reaching that same occurrence.
     */
    private fun findEpuPosition(epuRangeInfo: EpuRangeInfo): Pair<Element, Int> {
        val els = epuRangeInfo.els
        val node = epuRangeInfo.node
        val beforeStr = epuRangeInfo.beforeTextContent
        val offset = epuRangeInfo.offset
        val blankLength = epuRangeInfo.blankLength

        if (els.isEmpty()) {
            EPubLogger.warn("[DEBUG] getEpuData: els is EMPTY!")
            throw IllegalStateException("getEpuData: els is empty, no .epu found for this node")
        }

        // Positions outside the text and newlines both become a space, so whitespace boundaries
        // are matched as spaces.
        val charAtOffset = (node.textContent()?.getOrNull(offset - blankLength) ?: ' ')
            .toString()
            .replace("\n", " ")
            .firstOrNull() ?: ' '

        val beforeCount = beforeStr.count { it == charAtOffset }
        val currentCount =
            node.textContent()
                ?.replaceFirst("\n", " ")
                ?.take(offset - blankLength + 1)
                ?.count { it == charAtOffset } ?: 0
        // Example: char 'o', beforeStr "foo" (2) and node "hello" at index 4 (1) give 3. With els
        // "foo" and "hello", the third 'o' is at element 1, index 4.
        val startChar = beforeCount + currentCount

        // If startChar is 0 the loops end at once, elIdx stays -1 and the throw below fires;
        // cfiToNbooksUri catches it and falls back.
        var cInx = 0
        var elIdx = -1
        var charIdx = -1

        for ((idx, el) in els.withIndex()) {
            if (cInx >= startChar) break
            for ((subIdx, c) in (el.textContent() ?: "").withIndex()) {
                if (cInx >= startChar) break
                if (c == charAtOffset || charAtOffset == null) {
                    cInx++
                    elIdx = idx
                    charIdx = subIdx
                }
            }
        }

        val matchedEl = els.getOrNull(elIdx)
        if (matchedEl == null) {
            EPubLogger.warn("[DEBUG] getEpuData: el is NULL! epuIndex=$elIdx, els.size=${els.size}")
        }
        return (matchedEl
            ?: throw IllegalStateException("getEpuData: no .epu found, epuIndex=$elIdx")) to
            maxOf(0, charIdx)
    }

    /**
     * Tokens of data-text-index are compared as exact strings without trimming, so an attribute
     * written with spaces after commas will not match here.
     */
    private fun filterEpusByTextIndex(textIndex: Int, epuEls: List<Element>): List<Element> {
        val filtered = epuEls.filter { el ->
            val indices = el.attr("data-text-index")
            indices.split(",").contains(textIndex.toString())
        }

        // An empty result is only logged, along with the index range present; callers receive the
        // empty list.
        if (filtered.isEmpty() && epuEls.isNotEmpty()) {
            val allIndices = epuEls.flatMap { el ->
                el.attr("data-text-index")
                    .split(",")
                    .mapNotNull { it.trim().toIntOrNull() }
            }.sorted().distinct()
            val minIndex = allIndices.minOrNull()
            val maxIndex = allIndices.maxOrNull()
            EPubLogger.warn("[DEBUG] getEpuEls: textIndex=$textIndex NOT FOUND! epuEls.size=${epuEls.size}, textIndex range=[$minIndex..$maxIndex]")
        }
        return filtered
    }

    /**
     * Builds the start and end boundary descriptions. Text node indices come from the chapter body
     * passed in, and are compared with the data-text-index values of the .epu elements.
     */
    private fun computeRangeEpus(
        cfiRange: Range,
        chapterBody: Element,
        epuEls: List<Element>,
    ): Pair<EpuRangeInfo, EpuRangeInfo> {
        val chapterDom = Dom.instance
        val allTextNodes = chapterDom.textNodes(chapterBody)
        val rangeStartOffset = cfiRange.startOffset
        val rangeEndOffset = cfiRange.endOffset
        val (startNode, endNode) = resolveRangeNodes(cfiRange)
        // Skips leading whitespace of the start node: for "  ab cd", offset 0 becomes 2.
        // startBlankLength then counts whitespace right after that offset, e.g. offset 4 gives "
        // cd", so 1, and findEpuPosition looks at index 3, 'b'.
        val validStartOffset =
            maxOf(
                rangeStartOffset,
                (startNode.textContent()?.length ?: 0) - (startNode.textContent()
                    ?.trimStart()?.length ?: 0),
            )
        val startBlankLength =
            startNode.textContent()?.drop(validStartOffset)?.let { text ->
                text.length - text.trimStart().length
            } ?: 0

        val startNodeInx = indexOfTextNode(startNode, chapterBody)
        val startEls = filterEpusByTextIndex(startNodeInx, epuEls)
        val startBeforeStr =
            if (startEls.isNotEmpty()) textBeforeNode(startEls[0], startNodeInx - 1, allTextNodes) else ""
        val startRange = EpuRangeInfo(
            startEls,
            startNode,
            startBeforeStr,
            validStartOffset,
            startBlankLength,
        )

        val endTextLength = endNode.textContent()?.length ?: 0
        val endTrimmedLength = endNode.textContent()?.trimEnd()?.length ?: 0
        val endBlankPart = endTextLength - endTrimmedLength
        // Clamps the end before trailing whitespace. For "ab  " with end 4: valid end is 2, "ab "
        // yields blank 1, so index 1 'b' is matched. For "ab" with end 2 there is no char at 2, so
        // blank is 1 and again 'b'.
        val validEndOffset = minOf(rangeEndOffset, (endNode.textContent()?.length ?: 0) - endBlankPart)
        val endNodeText = endNode.textContent()
        val endSubStr = endNodeText?.take(validEndOffset + 1) ?: ""
        val endSubTrimmed = endSubStr.trimEnd()
        val endBlankLength = if (endNodeText?.getOrNull(validEndOffset) == null) 1 else endSubStr.length - endSubTrimmed.length

        val endNodeInx = indexOfTextNode(endNode, chapterBody)
        val endEls = filterEpusByTextIndex(endNodeInx, epuEls)
        val endBeforeStr =
            if (endEls.isNotEmpty()) textBeforeNode(endEls[0], endNodeInx - 1, allTextNodes) else ""
        val endRange = EpuRangeInfo(endEls, endNode, endBeforeStr, validEndOffset, endBlankLength)

        return startRange to endRange
    }

    /**
     * Produces the child index of each step from this element up to body, innermost first. For p
     * as first child of a div that is body's second child, the result is "0,1". children() counts
     * elements only, ignoring text nodes.
     */
    private fun Element.buildNodePath(body: Element): String {
        val path = mutableListOf<Int>()
        var curr = this
        var parent = curr.parent()
        while (parent != null && curr != body) {
            path.add(parent.children().indexOf(curr))
            curr = parent
            parent = curr.parent()
        }
        return path.joinToString(",")
    }

    /**
     * The index follows the order returned by Dom.instance.textNodes; -1 when the node is not
     * under el, which then matches no .epu.
     */
    private fun indexOfTextNode(node: Node, el: Element): Int {
        for ((idx, textNode) in Dom.instance.textNodes(el).withIndex()) {
            if (textNode == node) return idx
        }
        return -1
    }

    /**
     * Finds the chapter whose toc range contains the given index, returning the cached document if
     * one exists.
     */
    private fun loadChapterDoc(
        spineIndex: Int,
    ): OldBooksDoc? {
        val chapter = originalChapters.firstOrNull {
            spineIndex in it.tocInfo.startIndex..it.tocInfo.endIndex
        } ?: return null
        chapterDocCache[chapter]?.let { return it }

        // A thrown read is logged and a null stream or body falls back silently; both use the
        // in-memory document's outerHtml.
        val html = runCatching {
            inputStreamProvider
                .openEntryStream(chapter.document.baseUri())
                ?.readBytes()
                ?.decodeToString()
        }.onFailure {
            EPubLogger.warn("inputStreamProvider fallback to outerHtml() exception=${it.stackTraceToString()}")
        }.getOrNull() ?: chapter.document.outerHtml()

        return OldBooksDoc(html).also { doc ->
            annotateEpuElements(doc, chapter)
            chapterDocCache.put(chapter, doc)
        }
    }

    /**
     * Applies DOM Range rules: when a container has children, the offset is a child index, so that
     * child becomes the node. A text container, or an offset equal to the child count, keeps the
     * container itself.
     */
    private fun resolveRangeNodes(
        range: Range,
    ): Pair<Node, Node> {
        var startNode = range.startContainer
        val rangeStartOffset = range.startOffset
        var endNode = range.endContainer
        val rangeEndOffset = range.endOffset
        if (startNode.childNodes().isNotEmpty() && rangeStartOffset < range.startContainer.childNodes().size) {
            startNode = range.startContainer.childNodes()[rangeStartOffset]
        }
        if (endNode.childNodes().isNotEmpty() && rangeEndOffset < range.endContainer.childNodes().size) {
            endNode = range.endContainer.childNodes()[rangeEndOffset]
        }
        return startNode to endNode
    }

    // endregion

    // region Public API

    fun cfiToNbooksUri(
        cfi: String,
        type: NbooksUriType,
    ): String {
        // Evaluated outside the try, so anything thrown while extracting the index is not caught
        // by this method.
        val spineIndex = CFIProcessor.extractChapterIndex(cfi)
        return try {
            val original = originalChapters.firstOrNull { it.spineIndex == spineIndex }
                ?: return nbookmarkUri(spineIndex)
            // Called with the chapter's first toc index, which loadChapterDoc maps back to a
            // chapter through its toc range.
            val doc = loadChapterDoc(original.tocInfo.startIndex)
                ?: return nbookmarkUri(spineIndex)
            val targetChapterDoc = doc.document.body()
            val range = CFIProcessor.parseRange(cfi, original.document)
                ?: return nbookmarkUri(spineIndex)
            // Only .epu elements carrying data-text-index take part in position matching.
            val epuEls = targetChapterDoc.select(".epu[data-text-index]")

            val (startNode, _) = resolveRangeNodes(range)
            if (startNode is TextNode) {
                // The CFI range lives in original.document, so text indices are taken from that
                // body while epuEls come from the reloaded document.
                val (startRange, endRange) = computeRangeEpus(range, original.document.body(), epuEls)
                val (startEpuEl, startedEpuOffset) = findEpuPosition(startRange)
                // Re-looks up the element's position; an index of -1 falls back to the chapter
                // bookmark.
                val startEpuIndex = epuEls.indexOf(startEpuEl)
                val startEl = epuEls.getOrNull(startEpuIndex)
                    ?: return nbookmarkUri(spineIndex)

                return if (type == NbooksUriType.NBOOKMARK) {
                    val splitInfo = startEl.splitInfo()
                    val epuSpineIndex = splitInfo?.tocIndex ?: 0
                    val splitEpuOffset = splitInfo?.splitEpuOffset ?: 0
                    "NBOOKMARK://$epuSpineIndex/$splitEpuOffset/"
                } else {
                    val (endEpuEl, endedEpuOffset) = findEpuPosition(endRange)
                    val startNodeStack = startEpuEl.buildNodePath(targetChapterDoc)
                    val endNodeStack = endEpuEl.buildNodePath(targetChapterDoc)
                    // Blank widths are capped at 2. Example: start char index 5 with blank 1 gives
                    // 4; end char index 7 with blank 1 gives 8.
                    val startBlankWidth = minOf(startRange.blankLength, 2)
                    val endBlankWidth = minOf(endRange.blankLength, 2)
                    val startHighlightOffset = startedEpuOffset - startBlankWidth
                    val endHighlightOffset = endedEpuOffset + endBlankWidth
                    val splitInfo = startEl.splitInfo()
                    val epuSpineIndex = splitInfo?.tocIndex ?: 0
                    val highlightOffset = splitInfo?.splitEpuOffset ?: 0
                    "HLURI://$epuSpineIndex/$highlightOffset/{type}/$startNodeStack/$startHighlightOffset/$endNodeStack/$endHighlightOffset"
                }
            } else if (startNode is Element) {
                // Maps the element by tag order: the third img of the original body corresponds to
                // the third img of the reloaded document.
                val tagName = startNode.tagName().lowercase()
                val tagList = original.document.body().select(tagName)
                val tagIndex = tagList.indexOf(startNode)
                if (tagIndex < 0) return nbookmarkUri(spineIndex)

                val targetEls = targetChapterDoc.select(tagName)
                val targetEl = targetEls.getOrNull(tagIndex)
                    ?: return nbookmarkUri(spineIndex)

                // In jsoup, closest also checks the element itself, so an element that is
                // itself an .epu matches.
                val epuAncestor = targetEl.closest(".epu[data-text-index]")
                // Null when the target element has no enclosing .epu with data-text-index, which
                // leads to the chapter bookmark.
                val startEpuEl = targetChapterDoc.select(".epu[data-text-index]").firstOrNull { it == epuAncestor }
                // The image protocol is chosen only when Dom.isImage reports the start node as an
                // image.
                val protocol = if (Dom.isImage(startNode)) "NIMAGEBOOK" else "NBOOKMARK"

                if (startEpuEl != null) {
                    val splitInfo = startEpuEl.splitInfo()
                    val epuSpineIndex = splitInfo?.tocIndex ?: 0
                    val spineOffset = splitInfo?.splitEpuOffset ?: 0
                    "$protocol://$epuSpineIndex/$spineOffset/"
                } else {
                    nbookmarkUri(spineIndex)
                }
            } else {
                // Start nodes that are neither text nodes nor elements get the chapter bookmark.
                nbookmarkUri(spineIndex)
            }
        } catch (e: Exception) {
            // Every Exception raised after the index is extracted, including the empty-match
            // errors from findEpuPosition, is logged with its stack trace and turned into the
            // chapter bookmark.
            EPubLogger.warn(
                "UriConverter.cfiToNbooksUri 실패: cfi=$cfi spineIndex=$spineIndex error=${e.message}\n${e.stackTraceToString()}",
            )
            nbookmarkUri(spineIndex)
        }
    }

    // endregion

    companion object
}
