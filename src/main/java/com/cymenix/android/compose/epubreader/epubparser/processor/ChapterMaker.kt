package com.cymenix.android.compose.epubreader.epubparser.processor

import android.util.Log
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.core.webview.EPubContentsFileInputStreamProvider
import com.cymenix.android.compose.epubreader.epubparser.model.Chapter
import com.cymenix.android.compose.epubreader.epubparser.model.ChapterBuildResult
import com.cymenix.android.compose.epubreader.epubparser.model.ChapterResult
import com.cymenix.android.compose.epubreader.epubparser.model.ChapterType
import com.cymenix.android.compose.epubreader.epubparser.model.ChunkedNodes
import com.cymenix.android.compose.epubreader.epubparser.model.ContentPlayOrder
import com.cymenix.android.compose.epubreader.epubparser.model.NavItemRef
import com.cymenix.android.compose.epubreader.epubparser.model.OriginalChapter
import com.cymenix.android.compose.epubreader.epubparser.model.SplitChunkDoc
import com.cymenix.android.compose.epubreader.epubparser.model.SplitInfo
import com.cymenix.android.compose.epubreader.epubparser.model.SplitInfosResult
import com.cymenix.android.compose.epubreader.epubparser.model.TocInfo
import com.cymenix.android.compose.epubreader.epubparser.util.nid
import com.cymenix.android.compose.epubreader.epubparser.util.normalizedTextContent
import com.cymenix.android.compose.epubreader.epubparser.util.setNid
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.parser.Parser
import java.io.ByteArrayInputStream

/**
 * 목차 항목을 기반으로 본문/챕터 문서를 구성하고 분할 정보를 생성하는 클래스입니다.
 */
internal class ChapterMaker(
    private val inputStreamProvider: EPubContentsFileInputStreamProvider,
) {
    /**
     * 목차 항목 리스트를 처리해 챕터 리스트와 원본 챕터 데이터를 생성합니다.
     */
    fun makeChapters(
        tableOfContentsItems: List<ContentPlayOrder>,
        showCover: Boolean,
    ): ChapterResult {
        val chapters = ArrayList<Chapter>()
        val originalChapters = ArrayList<OriginalChapter>()
        // Only nav-point entries feed the anchor list, and they are deduplicated by path#fragment.
        val navItems: List<NavItemRef> = extractNavItemRefs(tableOfContentsItems)
        // Non-nav items are the documents actually built; each yields one original chapter plus
        // one or more parts.
        val contentItems = tableOfContentsItems.filterNot { it.isNavPoint }
        // The threshold is computed from the full list, nav points included, not from contentItems
        // alone.
        val shouldParallel = shouldParseInParallel(tableOfContentsItems.size)

        val results: List<ChapterBuildResult?> =
            if (shouldParallel) {
                // awaitAll returns results in the same order as contentItems, so both branches
                // give the same list; the caller blocks until every item is done.
                runBlocking(epubParseDispatcher) {
                    contentItems
                        .map { item -> async { buildChapterResult(item, navItems) } }
                        .awaitAll()
                }
            } else {
                contentItems.map { item -> buildChapterResult(item, navItems) }
            }

        // A null result means the item could not be read or parsed, so that item contributes
        // nothing.
        results.filterNotNull().forEach { result ->
            originalChapters.add(result.originalChapter)
            chapters.addAll(result.chapters)
        }

        if (chapters.size > 1) {
            // Sorted by spineIndex, then partIndex, so parts stay grouped under their spine item.
            chapters.sortWith(compareBy<Chapter>({ it.spineIndex }, { it.partIndex }))
        }
        if (originalChapters.size > 1) {
            // Whole documents are ordered by spine position so the running toc numbering below
            // follows reading order rather than list order.
            originalChapters.sortBy { it.spineIndex }
        }

        // 인덱스 오프셋 보정
        for (index in originalChapters.indices) {
            val originalChapter = originalChapters[index]
            // tocInfo is read before the replacement, so its endIndex is still this chapter's raw
            // nav split count from buildChapterResult.
            val tocInfo = originalChapter.tocInfo

            // The previous entry was already rewritten in an earlier pass, so its endIndex is the
            // adjusted running value. For 3, 2 and 0 nav splits per chapter, chapter 0 gets 0..2,
            // chapter 1 gets 3..4 (1 + 2 + 1), and chapter 2 gets 5..5.
            val startIndex =
                if (index == 0) {
                    tocInfo.startIndex
                } else {
                    originalChapters[index - 1].tocInfo.endIndex + 1
                }

            val endIndex =
                if (index == 0) {
                    (tocInfo.endIndex - 1).coerceAtLeast(0)
                } else {
                    (tocInfo.endIndex - 1).coerceAtLeast(0) + originalChapters[index - 1].tocInfo.endIndex + 1
                }

            // The first title and index are dropped whenever the chapter had any nav split, in
            // line with buildChunkDocs, which does not use the first nav split as a cut.
            originalChapters[index] =
                originalChapter.copy(
                    tocInfo =
                        tocInfo.copy(
                            startIndex = startIndex,
                            endIndex = endIndex,
                            titles = if (tocInfo.endIndex > 0) tocInfo.titles.drop(1) else tocInfo.titles,
                            indices = if (tocInfo.endIndex > 0) tocInfo.indices.drop(1) else tocInfo.indices,
                        ),
                )
        }

        // first() throws NoSuchElementException when no item produced a result, so at least one
        // readable content item is required here.
        val firstOriginal = originalChapters.first()
        val firstDocument = firstOriginal.document.body()
        val allContentNodes = Dom.instance.allContentNodes(firstDocument)
        if (!showCover) {
            // This marks the leading document as a cover only when its body holds a single image
            // content node and other chapters exist. buildChapterResult always leaves isCover
            // false, so this is the only place it becomes true.
            if (allContentNodes.isCoverOnly() && originalChapters.size > 1) {
                originalChapters[0] = originalChapters[0].copy(isCover = true)
            }
        }

        // Documents with no content nodes are removed entirely, while a hidden cover stays in this
        // list with isCover set.
        val filteredOriginalChapters =
            originalChapters.filter {
                val document = it.document.body()
                Dom.instance.allContentNodes(document).isNotEmpty()
            }

        val filteredChapters =
            buildList {
                chapters.forEach { chapter ->
                    if (filteredOriginalChapters.isEmpty()) {
                        return@forEach
                    }
                    // A part survives only if a kept, non-cover original shares its spineIndex, so
                    // the parts of a hidden cover and of empty documents are dropped.
                    if (filteredOriginalChapters.any { original ->
                            original.spineIndex == chapter.spineIndex && !original.isCover
                        }
                    ) {
                        add(chapter)
                    }
                }
            }

        return ChapterResult(
            chapters = filteredChapters,
            originalChapters = filteredOriginalChapters,
        )
    }

    private fun buildChapterResult(
        item: ContentPlayOrder,
        navItems: List<NavItemRef>,
    ): ChapterBuildResult? {
        // Spine order is 1-based, and values at or below 1 clamp to 0; order 3 becomes spine index
        // 2.
        val spineIndex = (item.order - 1).coerceAtLeast(0)

        val document: Document =
            if (item.path.isImageFile()) {
                val bytes =
                    """
                    <html><head></head><body><img src="${item.path.escapeMarkup()}" alt=""/></body></html>
                    """.trimIndent().toByteArray(Charsets.UTF_8)
                XMLDocumentMaker.parse(ByteArrayInputStream(bytes))
            } else {
                parseDocument(item.path) ?: return null
            }

        val normalizedDocument = document.normalizeBody()
        val allContentNodes = Dom.instance.allContentNodes(normalizedDocument.body())
        // Every content node is tagged in document order as nid_0, nid_1 and so on. hasTextContent
        // and findNavSplitInfos treat a node with a nid as content, so this must run before the
        // split search.
        allContentNodes.forEachIndexed { idx, node -> node.setNid("nid_$idx") }

        val isCover = spineIndex == 0 && allContentNodes.isCoverOnly()
        val isCopyright = isCopyrightPage(normalizedDocument.body(), allContentNodes)
        val type =
            when {
                isCover -> ChapterType.COVER
                isCopyright -> ChapterType.COPYRIGHT
                else -> ChapterType.BODY
            }

        // Nav items are matched to this document by a prefix test on the path. Entries without a
        // fragment still pass here but are ignored in findNavSplitInfos.
        val navSplitInfos =
            normalizedDocument.findNavSplitInfos(
                navItems = navItems.filter { it.value.startsWith(item.path) },
                allContentNodes = allContentNodes,
            )

        // Each title is the anchor element's id, or an empty string when the split has no element.
        val titles = navSplitInfos.map { it.element?.id() ?: "" }
        val indices = navSplitInfos.map { it.index }
        val idRef = item.idRef.orEmpty()

        // startIndex 0 and endIndex equal to the nav split count are provisional; makeChapters
        // rewrites them after sorting and sets isCover itself.
        val originalChapter =
            OriginalChapter(
                chapter =
                    Chapter(
                        idRef = idRef,
                        document = normalizedDocument,
                        spineIndex = spineIndex,
                        partIndex = 0,
                        chapterType = type,
                    ),
                isCover = false,
                tocInfo =
                    TocInfo(
                        startIndex = 0,
                        endIndex = navSplitInfos.size,
                        titles = titles,
                        indices = indices,
                    ),
            )

        val chunkDocs =
            buildChunkDocs(
                tocSplitInfos = navSplitInfos,
                document = normalizedDocument,
                allContentNodes = allContentNodes,
            )

        // partIndex is the chunk's position, which lets makeChapters restore part order within
        // each spine item.
        val chapters =
            chunkDocs.mapIndexed { partIndex, chunk ->
                Chapter(
                    idRef = idRef,
                    document = chunk.document,
                    spineIndex = spineIndex,
                    partIndex = partIndex,
                    chapterType = type,
                )
            }

        return ChapterBuildResult(
            originalChapter = originalChapter,
            chapters = chapters,
        )
    }
    /**
     * 두 분할 정보 목록을 병합합니다.
     *
     * [firstSplitInfos]의 각 분할 사이에 놓인 [secondSplitInfos]의 분할은
     * 누적 텍스트 길이가 10000자에 이르렀을 때만 추가됩니다.
     *
     * @param firstSplitInfos 기준이 되는 분할 정보
     * @param secondSplitInfos 추가 분할 정보 (예: headingSplitInfos, paragraphSplitInfos)
     * @param allContentNodes 전체 컨텐츠 노드 (텍스트 길이 계산에 사용)
     * @param isCustomSplit 추가된 분할에 설정할 isCustomSplit 값
     * @return 최종 병합된 분할 정보 리스트
     */
    private fun mergeSplitInfos(
        firstSplitInfos: List<SplitInfo>,
        secondSplitInfos: List<SplitInfo>,
        allContentNodes: List<Node>,
        isCustomSplit: Boolean = false,
    ): MutableList<SplitInfo> {
        val merged = mutableListOf<SplitInfo>()
        val nodeCount = allContentNodes.size
        // Each first-level split is kept as is. Only second-level splits strictly after it and
        // before the next first-level split are candidates.
        firstSplitInfos.forEachIndexed { tocIndex, currentTocSplit ->
            merged.add(currentTocSplit)
            // For the last first-level split the bound is the final node index, which the < test
            // excludes.
            val nextTocSplitIndex = firstSplitInfos.getOrNull(tocIndex + 1)?.index ?: (nodeCount - 1)
            val secondSplits =
                secondSplitInfos.filter { currentTocSplit.index + 1 <= it.index && it.index < nextTocSplitIndex }
            var lengthSum = 0
            // Candidates below the 10000 limit only add their own node's text to the sum. The
            // first candidate seen at or past the limit is inserted and resets the sum. With
            // lengths 6000, 5000 and 300, the first two raise the sum to 11000 and the third
            // becomes a split.
            secondSplits.forEach { secondSplit ->
                if (lengthSum < 10000) {
                    // Only the text of the single content node at the split index is measured, and
                    // null text counts as 0.
                    val secondSplitContent = allContentNodes[secondSplit.index].normalizedTextContent()
                    lengthSum += secondSplitContent?.length ?: 0
                } else {
                    merged.add(secondSplit.copy(isCustomSplit = isCustomSplit))
                    lengthSum = 0
                }
            }
        }
        // The output stays ascending when both inputs are ascending, because candidates follow
        // their own first-level split.
        return merged
    }

    /**
     * 문서 본문(`body`)의 텍스트 길이를 계산합니다.
     */
    private fun countBodyText(document: Document): Int = document.select("body")
        .filter { element -> element.parents().none { parent -> parent.normalName() == "body" } }
        .sumOf { it.countTextLength() }

    /**
     * 주어진 노드들의 복제본을 body 에 담은 새 [Document]를 만듭니다.
     */
    private fun createDocument(
        baseUri: String,
        chunkNodes: List<Node>,
    ): Document =
        Document(baseUri).apply {
            val body = this.body()
            // Clones are appended because appendChild moves a node out of its parent, and the
            // source document must stay intact for the other chunks and the original chapter.
            chunkNodes.forEach { body.appendChild(it.clone()) }
        }

    /**
     * 분할 정보 기반으로 노드 목록을 나눕니다.
     */
    private fun chunkNodes(
        tocSplitInfos: List<SplitInfo>,
        document: Document,
        allContentNodes: List<Node>,
    ): List<ChunkedNodes> {
        // This returns the toc cuts, with a cut at node 0 ensured, plus candidate cuts at heading
        // starts and paragraph starts.
        val (tocSplitInfos2, headingSplitInfos, paragraphSplitInfos) =
            document.findSplitInfos(tocSplitInfos, allContentNodes)

        // Merging with an empty second list just copies the toc cuts into a new list.
        val tocSplitInfos2CustomSplitInfos =
            mergeSplitInfos(
                firstSplitInfos = tocSplitInfos2,
                secondSplitInfos = listOf(),
                allContentNodes = allContentNodes,
            )

        // Headings are merged first. Paragraph starts are then merged against that result, so a
        // paragraph cut is measured from the nearest toc or inserted heading cut before it.
        val tocSplitInfos4CustomSplitInfos =
            mergeSplitInfos(
                firstSplitInfos = tocSplitInfos2CustomSplitInfos,
                secondSplitInfos = headingSplitInfos,
                allContentNodes = allContentNodes,
                isCustomSplit = true,
            )

        val tocSplitInfos5CustomSplitInfos =
            mergeSplitInfos(
                firstSplitInfos = tocSplitInfos4CustomSplitInfos,
                secondSplitInfos = paragraphSplitInfos,
                allContentNodes = allContentNodes,
                isCustomSplit = true,
            )

        return tocSplitInfos5CustomSplitInfos
            .mapIndexed { index, current ->
                val nextIndex =
                    if (index + 1 < tocSplitInfos5CustomSplitInfos.size) {
                        tocSplitInfos5CustomSplitInfos[index + 1].index
                    } else {
                        allContentNodes.size
                    }
                // Each chunk runs from its split index to the next split's index, or to the end of
                // the node list. subList needs ascending indices, and two splits at the same index
                // give an empty chunk.
                val nodes = allContentNodes.subList(current.index, nextIndex)
                val firstContent = nodes.firstOrNull()
                val currentElementFirstChild = current.element?.let { Dom.instance.allContentNodes(it).firstOrNull() }
                // When the split element does not begin with the chunk's first node, the element
                // itself goes in front. For example, an anchor found ahead of its text still
                // travels with the chunk, and its clone carries all of its children.
                if (current.element != null && currentElementFirstChild != firstContent) {
                    ChunkedNodes(listOf(current.element) + nodes, current.isCustomSplit)
                } else {
                    ChunkedNodes(nodes, current.isCustomSplit)
                }
            }
    }

    private fun buildChunkDocs(
        tocSplitInfos: List<SplitInfo>,
        document: Document,
        allContentNodes: List<Node>,
    ): List<SplitChunkDoc> {
        // A document without content nodes is kept whole as a single part.
        if (allContentNodes.isEmpty()) {
            return listOf(SplitChunkDoc(document, false))
        }
        val splitInfos =
            if (tocSplitInfos.isNotEmpty()) {
                // The first nav split is not used as a cut, so text before and after it shares the
                // first chunk.
                tocSplitInfos.drop(1)
            } else {
                emptyList()
            }
        val chunkedList =
            chunkNodes(
                tocSplitInfos = splitInfos,
                document = document,
                allContentNodes = allContentNodes,
            )
        return chunkedList.mapIndexed { index, chunkedNode ->
            val baseUri = document.baseUri()
            val chunkDocument = createDocument(baseUri, chunkedNode.nodes)
            // A chunk is flagged when the chunk after it begins at an inserted heading or
            // paragraph split, that is, when this chunk ended only because of length. The last
            // chunk is never flagged.
            val isCustomSplit = chunkedList.getOrNull(index + 1)?.isCustomSplit == true
            SplitChunkDoc(document = chunkDocument, isCustomSplit = isCustomSplit)
        }
    }

    /**
     * The subtree is walked with an explicit stack instead of recursion, adding the full text of
     * every text node. Style and script subtrees are skipped and other node types add nothing;
     * visiting order does not matter because only a sum is kept.
     */
    private fun Element.countTextLength(): Int {
        val ignoredTagSet = ignoredTags
        val stack = ArrayDeque<Node>()
        stack.addLast(this)
        var total = 0

        while (stack.isNotEmpty()) {
            when (val node = stack.removeLast()) {
                is TextNode -> total += node.getWholeText().length
                is Element -> if (node.normalName() !in ignoredTagSet) {
                    node.childNodes().forEach { child -> stack.addLast(child) }
                }
            }
        }
        return total
    }

    /**
     * 원본 HTML/EPUB 데이터를 기반으로 [Document]를 생성합니다.
     *
     * 주어진 경로에서 데이터를 읽기 위해 [inputStreamProvider]를 사용하며,
     * 생성된 문서에 [path]를 설정합니다.
     *
     * XHTML 컨텐츠는 [Parser.xmlParser]로 파싱합니다. broken XHTML 로 의심되면
     * HTML 파서로 다시 파싱하고, 재파싱 결과가 본문 텍스트를 잃지 않은 경우에만
     * 재파싱 결과를 사용합니다.
     * HTML/HTM은 그대로 HTML 파서를 사용합니다.
     */
    private fun parseDocument(path: String): Document? =
        runCatching {
            // A null stream throws inside runCatching, so it ends as a logged failure with a null
            // result, like any read or parse error.
            val bytes = checkNotNull(inputStreamProvider.openEntryStream(path)).use { it.readBytes() }
            // Every path that is not .htm or .html, including one with no extension, is parsed as
            // XML.
            val isXhtml = path.isXhtml()
            val parser = if (isXhtml) Parser.xmlParser() else Parser.htmlParser()
            val document = XMLDocumentMaker.parse(ByteArrayInputStream(bytes), parser)
            val resolvedDocument =
                if (isXhtml && BrokenXhtmlDetector.hasUnbalancedTags(bytes)) {
                    val reparsed = XMLDocumentMaker.parse(ByteArrayInputStream(bytes), Parser.htmlParser())
                    if (reparsed.shouldUseReparsed(document, path)) {
                        // When the last text node of the reparsed body ends with CRLF, one more
                        // line feed is appended to it.
                        Dom.instance
                            .textNodes(reparsed.body()).filterIsInstance<TextNode>()
                            .lastOrNull()
                            ?.let { textNode ->
                                if (textNode.getWholeText().endsWith("\r\n")) {
                                    textNode.text(textNode.getWholeText() + "\n")
                                }
                            }
                        reparsed
                    } else {
                        document
                    }
                } else {
                    document
                }
            // The entry path becomes the base URI, which createDocument later copies into every
            // chunk document.
            resolvedDocument.setBaseUri(path)
            resolvedDocument
        }.onFailure { error ->
            Log.e(
                ChapterMaker::class.java.simpleName,
                "네이티브 CFI 추출 실패: path: $path error: $error",
            )
            EPubLogger.error("네이티브 CFI 추출 실패: path: $path error: $error")
        }.getOrNull()

    /**
     * This takes the text after the last dot and lowercases it, so images/Cover.JPG gives jpg. A
     * path with no dot yields the whole string.
     */
    private fun String.getFileExtension(): String =
        split(".")
            .lastOrNull()
            ?.lowercase()
            .orEmpty()

    /**
     * nav point 항목에서 경로(와 fragment)로 중복 없는 [NavItemRef] 목록을 만듭니다.
     */
    private fun extractNavItemRefs(tableOfContentsItems: List<ContentPlayOrder>): List<NavItemRef> =
        tableOfContentsItems
            .asSequence()
            .filter { it.isNavPoint }
            .mapNotNull { item: ContentPlayOrder ->
                val path = item.path
                // Entries with a blank path are skipped.
                if (path.isBlank()) return@mapNotNull null
                val fragment = item.fragment
                // distinctBy below keeps the first of any identical path#fragment values.
                NavItemRef(
                    value =
                        if (fragment.isNotBlank()) {
                            "$path#$fragment"
                        } else {
                            path
                        },
                )
            }.distinctBy { it.value }
            .toList()

    /**
     * This collects three kinds of cut points as content-node indices. The toc splits come in node
     * order, with a cut at node 0 added unless the first toc split already sits there. Heading
     * cuts come from h1 to h3 starts, and paragraph cuts from paragraph starts or nodes directly
     * after a br. Each list is ascending because the outer loop walks the content nodes in order.
     */
    private fun Document.findSplitInfos(
        tocSplitInfos: List<SplitInfo>,
        allContentNodes: List<Node>,
    ): SplitInfosResult {
        val headingElements = mutableListOf<Element>()

        // Headings are gathered tag by tag, not in document order; only the node loop below sets
        // the order of the output.
        listOf("h1", "h2", "h3").forEach { tag -> headingElements.addAll(this.getElementsByTag(tag)) }

        // 제목 요소의 첫 컨텐츠 노드 찾기
        val headingFirstNodes = mutableListOf<Node>()
        headingElements.forEach { headingElement ->
            val firstContentNode = Dom.instance.allContentNodes(headingElement).firstOrNull()
            if (firstContentNode != null) {
                headingFirstNodes.add(firstContentNode)
            }
        }

        return SplitInfosResult(
            tocSplits =
                if (tocSplitInfos.isNotEmpty() && tocSplitInfos.first().index == 0) {
                    mutableListOf()
                } else {
                    // The element of the start cut is the parent of the first content node when
                    // that parent is an Element, and null otherwise.
                    mutableListOf(SplitInfo(0, allContentNodes.firstOrNull()?.parent() as? Element))
                },
            headingSplits = mutableListOf(),
            paragraphSplits = mutableListOf(),
        ).apply {
            allContentNodes.forEachIndexed { contentNodeIndex, node ->
                tocSplitInfos.forEach { tocSplit ->
                    if (contentNodeIndex == tocSplit.index) {
                        // Toc splits are re-created when their index is reached, and two toc
                        // splits at the same index both stay.
                        tocSplits.add(
                            SplitInfo(
                                index = contentNodeIndex,
                                element = tocSplit.element,
                            ),
                        )
                    }
                }

                // 헤딩 분할
                headingFirstNodes.forEach { firstContentNode ->
                    val headingElement = firstContentNode.parent() as? Element
                    // The recorded element is the content node's direct parent. It is the heading
                    // itself only when the text sits directly inside it, so for
                    // <h2><span>Title</span></h2> it is the span. A p parent suppresses the cut.
                    if (node == firstContentNode) {
                        val elementName = headingElement?.tagName()?.lowercase()
                        if (elementName != "p") {
                            headingSplits.add(
                                SplitInfo(
                                    index = contentNodeIndex,
                                    element = headingElement,
                                ),
                            )
                        }
                    }
                }

                // 문단(p, div, h4~h6) 또는 br 앞 노드 분할
                val element = node as? Element ?: node.parent() as? Element
                if (element != null) {
                    // The nearest enclosing h4 to h6, div or p wins, so a p inside a div is found
                    // before the div.
                    val paraOrDivElement =
                        findAncestorByTag(
                            element = element,
                            tagNames = listOf("h4", "h5", "h6", "div", "p"),
                        )

                    // This is the node's previous sibling, despite the name. A br right before a
                    // node marks a line start, and that cut has no element.
                    val nextSibling = node.previousSibling()

                    // The node starts a paragraph only if it is the first content node of that
                    // ancestor, so later nodes in the same paragraph add no split.
                    if (paraOrDivElement != null && Dom.instance.allContentNodes(paraOrDivElement).firstOrNull() == node) {
                        paragraphSplits.add(
                            SplitInfo(
                                index = contentNodeIndex,
                                element = paraOrDivElement,
                            ),
                        )
                    } else if (nextSibling is Element && nextSibling.tagName().lowercase() == "br") {
                        paragraphSplits.add(
                            SplitInfo(
                                index = contentNodeIndex,
                                element = null,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * The element itself is checked first, then each parent, with tag names compared
     * case-insensitively. It returns null once the chain leaves Element nodes without a match.
     */
    private fun findAncestorByTag(
        element: Element,
        tagNames: List<String>,
    ): Element? {
        val lowerTags = tagNames.map { it.lowercase() }
        var current: Node? = element
        while (current is Element) {
            if (current.tagName().lowercase() in lowerTags) {
                return current
            }
            current = current.parent()
        }
        return null
    }

    /**
     * Nav items with a #fragment become cuts: the element carrying that id is the split element,
     * and the split index is the position of the first content after it. Anchors are visited in
     * body document order, and each element is handled once even when several nav items point to
     * it.
     */
    private fun Document.findNavSplitInfos(
        navItems: List<NavItemRef>,
        allContentNodes: List<Node>,
    ): List<SplitInfo> {
        val matchedAnchors =
            navItems.mapNotNull { navItem ->
                val anchorId = navItem.value.split("#").getOrNull(1) ?: return@mapNotNull null
                this.getElementById(anchorId)
            }
        val split = mutableListOf<SplitInfo>()
        val allElements = this.body().select("*")

        allElements.forEachIndexed { index, element ->
            val anchorElement = matchedAnchors.firstOrNull { it == element } ?: return@forEachIndexed

            // The anchor's following siblings are tried first, skipping those that hold no tagged
            // content.
            var startNode: Node? = anchorElement.nextSibling()
            while (startNode != null && !startNode.hasTextContent()) {
                startNode = startNode.nextSibling()
            }

            // A sibling element that only contains content has no nid of its own. The fallback
            // then scans elements from the anchor itself onward and takes the first content node
            // of the first one holding any. An empty <a id> followed by <p>text</p> resolves to
            // that text node.
            if (startNode == null || startNode.nid() == null) {
                val nextIndex = allElements.drop(index).indexOfFirst { it.hasTextContent() }
                startNode =
                    if (nextIndex == -1) {
                        null
                    } else {
                        val nextParagraph = allElements[index + nextIndex]
                        Dom.instance.allContentNodes(nextParagraph).firstOrNull()
                    }
            }

            if (startNode != null) {
                val nodeIndex = allContentNodes.indexOf(startNode)
                // A start node outside allContentNodes produces no split.
                if (nodeIndex >= 0) {
                    split.add(
                        SplitInfo(
                            index = nodeIndex,
                            element = anchorElement,
                        ),
                    )
                }
            }
        }
        return split
    }

    /**
     * This is true only for exactly one content node that Dom.isImage accepts.
     */
    private fun List<Node>.isCoverOnly(): Boolean = size == 1 && Dom.isImage(this[0])

    /**
     * A node counts when it carries a nid itself or when any of its content nodes does. Because
     * buildChapterResult tags every content node, this means the node is or holds content of the
     * current document.
     */
    private fun Node.hasTextContent(): Boolean {
        if (this.nid() != null) {
            return true
        }

        if (this is Element) {
            val elements = Dom.instance.allContentNodes(this)
            if (elements.isEmpty()) {
                return false
            }

            elements.forEach {
                if (it.nid() != null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 판권 키워드가 본문에서 차지하는 비율로 판권 페이지 여부를 판단합니다.
     */
    private fun isCopyrightPage(
        body: org.jsoup.nodes.Element,
        allContentNodes: List<Node>,
    ): Boolean {
        // Whitespace is removed and the text lowercased before matching, so keywords must be
        // lowercase and free of spaces.
        val bodyText =
            body
                .wholeText()
                .replace(Regex("\\s"), "")
                .lowercase()
        if (bodyText.isEmpty()) {
            return false
        }

        // Each keyword list entry found anywhere in the text counts once.
        val matchCount = copyrightKeywords.count { bodyText.contains(it) }
        val keywordHitRatio = matchCount.toFloat() / copyrightKeywords.size
        val density = matchCount.toFloat() / bodyText.length
        val nodeHitRatio = matchCount.toFloat() / allContentNodes.size

        // Only pages under 500 characters qualify, and any ratio above 0.3 is enough. With 32 list
        // entries, the keyword ratio needs 10 hits (10/32 is about 0.31). A page with 2 content
        // nodes and 1 hit passes the node ratio at 0.5.
        return bodyText.length < 500 && (
            keywordHitRatio > 0.3f ||
                density > 0.3f ||
                nodeHitRatio > 0.3f
        )
    }

    /**
     * Only these four extensions, compared in lowercase, are treated as images.
     */
    private fun String.isImageFile(): Boolean = listOf("jpg", "jpeg", "gif", "png").contains(this.getFileExtension())

    /**
     * & is replaced first so the ampersands of the entities added afterwards are not escaped
     * again.
     */
    private fun String.escapeMarkup(): String =
        replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
            .replace("\"", "&quot;")
            .replace("'", "&#39;")

    /**
     * This returns true for everything except htm and html, so an unknown or missing extension
     * goes to the XML parser.
     */
    private fun String.isXhtml(): Boolean = listOf("htm", "html").contains(this.split('.').lastOrNull().orEmpty().lowercase()).not()

    /**
     * 문서 최상위에서 body 의 부모 요소보다 앞에 놓인 보이는 텍스트 노드를
     * body 의 앞쪽으로 옮깁니다.
     */
    private fun Document.hoistStrayText() {
        // The html element is the boundary: only document-level text nodes before it are taken,
        // and only those Dom.hasText accepts.
        val body = this.body()
        val firstDiv = body.parent() ?: return
        val strayTextNodes =
            childNodes()
                .takeWhile { it !== firstDiv }
                .filterIsInstance<TextNode>()
                .filter { Dom.hasText(it) }
        if (strayTextNodes.isEmpty()) {
            return
        }

        // Prepending in reverse keeps the original order. For stray texts A then B, B is prepended
        // first and A then lands before it.
        strayTextNodes
            .asReversed()
            .forEach { textNode ->
                textNode.remove()
                body.prependChild(textNode)
            }
    }

    /**
     * 파싱된 Document 의 `<body>` 를 정규화합니다.
     *
     * 처음 찾은 `<body>` 요소가 [Document.body] 와 다르면 그 요소를 기존 body 자리로
     * 옮기고 기존 body 를 제거한 뒤, [hoistStrayText] 를 적용합니다.
     */
    private fun Document.normalizeBody(): Document {
        // When the first body element found by the selector differs from Document.body(), it is
        // moved to the end of the current body's parent and the old body is removed. The document
        // is changed in place and the same instance is returned.
        val body = selectFirst("body")
        val documentElement = this.body()
        if (body != null && body != documentElement) {
            body.remove()
            documentElement.parent()?.appendChild(body)
            documentElement.remove()
        }
        hoistStrayText()
        return this
    }

    /**
     * 재파싱 결과가 원본보다 본문 텍스트를 잃었으면 false 를 반환합니다.
     */
    private fun Document.shouldUseReparsed(
        original: Document,
        path: String,
    ): Boolean {
        // countBodyText sums only outermost body elements and ignores style and script content. On
        // a tie, the reparsed document is kept.
        val reparsedTextLength = countBodyText(this)
        val originalTextLength = countBodyText(original)
        if (reparsedTextLength < originalTextLength) {
            EPubLogger.logWarning(
                "broken xhtml 재파싱이 본문을 잃어 XML 파싱 결과를 유지합니다. " +
                    "path=$path reparsed=$reparsedTextLength original=$originalTextLength",
            )
            return false
        }
        return true
    }

    /**
     * Parallel parsing needs at least two processors and at least max(processors + 1, 3) items.
     * With 4 processors that means 5 items, with 2 processors 3 items, and a single processor
     * never goes parallel.
     */
    private fun shouldParseInParallel(itemCount: Int): Boolean {
        val availableProcessors = Runtime.getRuntime().availableProcessors().coerceAtLeast(1)
        val recommendedParallelism = (availableProcessors + 1).coerceAtLeast(3)
        return availableProcessors >= 2 && itemCount >= recommendedParallelism
    }

    companion object {
        /**
         * Subtrees under these tags add nothing to countTextLength.
         */
        private val ignoredTags: Set<String> = setOf("style", "script")
        /**
         * Entries are matched against lowercased text with whitespace removed. The list size,
         * duplicates included, is the denominator of keywordHitRatio.
         */
        private val copyrightKeywords: List<String> =
            listOf(
                "isbn",
                "전자책",
                "저작권",
                "저작물",
                "계약",
                "발행",
                "발행일",
                "지은이",
                "펴낸이",
                "편집",
                "제작",
                "구성",
                "표지",
                "펴낸곳",
                "주소",
                "전화",
                "등록",
                "정가",
                "비매품",
                "저작물",
                "법적책임",
                "마케팅",
                "전자우편",
                "무단",
                "복제",
                "위반",
                "법적",
                "책임",
                "민사",
                "형사",
                "©",
                "@",
            )
    }
}
