package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.epubparser.model.Chapter
import com.cymenix.android.compose.epubreader.epubparser.model.OriginalChapter
import com.cymenix.android.compose.epubreader.epubparser.model.Range
import com.cymenix.android.compose.epubreader.epubparser.util.normalizedTextContent
import com.cymenix.android.compose.epubreader.epubparser.util.trimEndUnicodeWhitespace as trimEnd
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSpeechNode
import com.cymenix.android.compose.epubreader.model.WebtoonEPubSpeechTextNodeInfo

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * - 목표
 *   1. 챕터들의 노드로 읽기용 노드 목록을 만든다.
 *   1. 현재 CFI 위치를 기반으로 어느 요소부터 읽게 할 것인가를 결정한다.
 */
internal class SpeechController(
    private val chapters: List<Chapter>,
    private val originalChapters: List<OriginalChapter>,
    private val spineNodeIndex: Int,
) {
    private val speechNodeInfos by lazy(::prepareSpeechNodeInfos)
    /**
     * Indexes returned to callers point into this filtered list, not into speechNodeInfos.
     */
    private val textNodes by lazy {
        speechNodeInfos.filter { !chapters[it.chapterIndex].isCopyright }
    }

    fun findTextNodeInfo(cfi: String?): WebtoonEPubSpeechTextNodeInfo {
        // Without a usable CFI, reading starts at the first node with offset 0.
        if (cfi.isNullOrEmpty() || !CFIProcessor.isEpubCfi(cfi)) {
            // Rule: 어느 요소를 읽을지 찾을 수 없을 때
            return WebtoonEPubSpeechTextNodeInfo(nodes = textNodes, currentIndex = 0, currentStartOffset = 0)
        }
        val chapterIndex = CFIProcessor.findChapterIndex(cfi = cfi, chapters = chapters, originalChapters = originalChapters)
        if (chapterIndex == null || chapterIndex < 0) {
            return emptyInfo
        }
        val chapter = chapters.getOrNull(chapterIndex) ?: return emptyInfo
        if (chapter.isCopyright) {
            // Rule: 저작권 페이지에 있을 땐 다음에 만나는 일반 페이지 첫 노드부터 읽게 한다.
            val indexOfSpeechNode = startIndexOf(speechNodeInfos.firstOrNull { it.chapterIndex > chapterIndex && !chapters[it.chapterIndex].isCopyright })
            return WebtoonEPubSpeechTextNodeInfo(nodes = textNodes, currentIndex = indexOfSpeechNode, currentStartOffset = 0)
        }
        val originalChapter = originalChapters.find { it.spineIndex == chapter.spineIndex } ?: return emptyInfo
        val range = CFIProcessor.parseRange(cfi = cfi, document = originalChapter.document) ?: return emptyInfo
        // Pairs by position: the k-th speech node of this spine is compared with the k-th content
        // node of the original body, not by its nodeIndex.
        val range2 = Dom.instance.allContentNodes(originalChapter.document.body())
        val collectionTemp = speechNodeInfos.filter { it.spineIndex == originalChapter.spineIndex }
        // 같은 spine 의 노드 중 range 의 시작 노드와 같은 위치에 있는 노드를 찾는다.
        val target = collectionTemp.withIndex().firstOrNull { range.startContainer == range2.getOrNull(it.index) }?.value ?: return emptyInfo
        var indexOfTarget = speechNodeInfos.indexOf(target)
        if (chapters[target.chapterIndex].isCopyright) {
            // 대상이 저작권 페이지에 있으면 그 뒤에 처음 만나는 일반 페이지 노드를 대상으로 한다.
            indexOfTarget = speechNodeInfos.drop(indexOfTarget + 1).indexOfFirst { !chapters[it.chapterIndex].isCopyright }.takeIf {
                it != -1
            }?.let {
                indexOfTarget + 1 + it
            } ?: return emptyInfo
        }
        val startIndex = startIndexOf(speechNodeInfos[indexOfTarget])
        // The range's start offset is kept only when the full-list index equals the filtered
        // index; otherwise reading starts at offset 0.
        val offset = if (indexOfTarget == startIndex) range.startOffset else 0
        return WebtoonEPubSpeechTextNodeInfo(nodes = textNodes, currentIndex = startIndex, currentStartOffset = offset)
    }

    private fun prepareSpeechNodeInfos(): List<WebtoonEPubSpeechNode> {
        // 챕터 수가 충분히 많으면 챕터별로 병렬 처리한다.
        if (shouldParallelize(chapters.size)) {
            // runBlocking holds the caller until every chapter is done; awaitAll keeps chapter
            // order, so the flattened list matches the sequential one.
            return runBlocking(epubParseDispatcher) {
                chapters
                    .mapIndexed { chapterIndex, chapter ->
                        async { nodesForChapter(chapterIndex, chapter) }
                    }
                    .awaitAll()
                    .flatten()
            }
        }
        return chapters.mapIndexed { index, chapter ->
            nodesForChapter(chapterIndex = index, chapter = chapter)
        }.flatten()
    }

    private fun nodesForChapter(chapterIndex: Int, chapter: Chapter): List<WebtoonEPubSpeechNode> {
        // A chapter whose spine index has no original chapter throws here, and the throw
        // propagates out of the lazy initialisation.
        val originalChapter = originalChapters.find {
            it.spineIndex == chapter.spineIndex
        } ?: throw IllegalArgumentException("chapter에 매치되는 originalChapter가 없습니다!! spineIndex=${chapter.spineIndex} idRef=${chapter.idRef}")
        val chapterDom = Dom.instance
        val chapterDoc = chapter.document.body()
        return buildSpeechNodes(
            chapterIndex = chapterIndex,
            chapter = chapter,
            originalChapter = originalChapter,
            allContentsNodes = chapterDom.allContentNodes(chapterDoc),
        )
    }

    private fun buildPathPrefix(originalChapter: OriginalChapter): String {
        // With spineNodeIndex 2, spine index 4 and idRef "ch5", the prefix is "/6/10[ch5]"; any
        // slashes in idRef are removed.
        val base = (spineNodeIndex + 1) * 2
        return buildString {
            append("/$base")
            append("/${(originalChapter.spineIndex + 1) * 2}")
            if (originalChapter.idRef.isNotBlank()) {
                append("[${originalChapter.idRef.replace("/", "")}]")
            }
        }
    }

    /**
     * Returns textNodes.size, one past the last node, when the node is null or not in the filtered
     * list.
     */
    private fun startIndexOf(node: WebtoonEPubSpeechNode?): Int = node?.let { textNodes.indexOf(it) }?.takeIf { it >= 0 } ?: textNodes.size

    private fun buildSpeechNodes(
        chapterIndex: Int,
        chapter: Chapter,
        originalChapter: OriginalChapter,
        allContentsNodes: List<Node>,
    ): List<WebtoonEPubSpeechNode> {
        val nodes = ArrayList<WebtoonEPubSpeechNode>()
        val allChapterContentsNodes = allContentsNodes
        allChapterContentsNodes.forEachIndexed { index, node ->
            val range = Range(originalChapter.document)
            val text = when (node) {
                is TextNode -> {
                    val nodeText = (node as Node).normalizedTextContent()
                    if (nodeText.isNullOrBlank()) {
                        // Blank text nodes add no entry, but later entries keep their original
                        // index as nodeIndex, so nodeIndex can have gaps.
                        return@forEachIndexed
                    }
                    val trimmed = nodeText.trimEnd()
                    range.setStart(node, 0)
                    // The range ends at the length with trailing whitespace trimmed, while the
                    // stored text keeps that whitespace.
                    range.setEnd(node, trimmed.length)
                    nodeText
                }
                is Element -> {
                    // Elements get an empty range at offset 0 and carry their whole text.
                    range.setStart(node, 0)
                    range.setEnd(node, 0)
                    node.wholeText()
                }
                else -> return@forEachIndexed
            }
            val pathPrefix = buildPathPrefix(originalChapter)
            val cfi = CFIProcessor.toCfi(range = range, originalDocument = originalChapter.document, baseString = pathPrefix)
            // 3 and 1 are the DOM node-type codes for text and element nodes.
            val nodeType = when (node) {
                is TextNode -> 3
                is Element -> 1
                else -> -1
            }
            nodes.add(
                WebtoonEPubSpeechNode(
                    chapterIndex = chapterIndex,
                    spineIndex = chapter.spineIndex,
                    partIndex = chapter.partIndex,
                    nodeIndex = index,
                    nodeType = nodeType,
                    text = text,
                    cfi = cfi.toString(),
                ),
            )
        }
        return nodes
    }

    private fun shouldParallelize(itemCount: Int): Boolean {
        val availableProcessors = Runtime.getRuntime().availableProcessors().coerceAtLeast(1)
        if (availableProcessors < 2) {
            return false
        }

        // With 8 processors this needs at least 9 chapters; with 2 it needs at least 3. A single
        // processor never runs in parallel.
        return itemCount >= (availableProcessors + 1).coerceAtLeast(3)
    }

    private val emptyInfo: WebtoonEPubSpeechTextNodeInfo by lazy {
        // Its index equals the list size, so the position lies past the last node.
        WebtoonEPubSpeechTextNodeInfo(nodes = textNodes, currentIndex = textNodes.size, currentStartOffset = 0)
    }

    private companion object
}
