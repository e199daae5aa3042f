package com.cymenix.android.compose.epubreader.epubparser.model

import com.cymenix.android.compose.epubreader.epubparser.processor.Dom
import com.cymenix.android.compose.epubreader.epubparser.util.classList
import com.cymenix.android.compose.epubreader.epubparser.util.hasIgnoredClass
import com.cymenix.android.compose.epubreader.epubparser.util.toRange
import kotlin.math.min
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * Runtime representation of an EPUB CFI pointer. The structure captures the [spineIndex] of the
 * target spine item, a chain of [Step] instances pointing to the desired DOM node, and an optional
 * [Terminal] describing a character offset or range endpoints. Instances can be created from
 * serialized CFI strings ([EPubCFI(String)]) or from [Range] selections ([EPubCFI(Range, String)]).
 *
 * @property basePath Component representing the path to the spine item.
 * @property spineIndex Spine position derived from [basePath].
 * @property isRange Indicates whether the CFI describes a text range.
 * @property localPath Component describing the path within the spine document. Represents either a
 *   shared prefix of the start/end paths (ranges) or the full path in collapsed mode.
 * @property startPath Remaining segment leading to the range start, or `null` for point CFIs.
 * @property endPath Remaining segment leading to the range end, or `null` for point CFIs.
 */
internal class EPubCFI : Comparable<EPubCFI> {
    private val basePath: CfiComponent
    internal val spineIndex: Int
    private val isRange: Boolean
    private val localPath: CfiComponent
    private val startPath: CfiComponent?
    private val endPath: CfiComponent?

    constructor(cfiFromStr: String) {
        val cfi =
            if (cfiFromStr.isWrapped()) {
                // "epubcfi(" is 8 characters, so "epubcfi(/6/4!/4/2:5)" becomes "/6/4!/4/2:5".
                cfiFromStr.substring(startIndex = 8, endIndex = cfiFromStr.length - 1)
            } else {
                cfiFromStr
            }

        val baseStr = getBaseString(cfi)

        if (baseStr == null) {
            basePath = CfiComponent()
            spineIndex = -1
        } else {
            basePath = parseComponent(baseStr)
            // Example: base "/6/4" parses to element steps with indices 2 and 1, giving spineIndex
            // 1. Fewer than two steps give -1.
            spineIndex = basePath.steps.getOrNull(index = 1)?.index ?: -1
        }

        val localStr = getLocalString(cfi)
        localPath = localStr?.let(::parseComponent) ?: CfiComponent()

        // Only exactly three comma-separated parts make a range. "/6/4!/4/2,/1:3,/1:9" gives start
        // "/1:3" and end "/1:9". Any other count is parsed as a point.
        val rangeParts = splitRangeParts(cfi)
        if (rangeParts != null) {
            isRange = true
            startPath = parseComponent(rangeParts.first)
            endPath = parseComponent(rangeParts.second)
        } else {
            isRange = false
            startPath = null
            endPath = null
        }
    }

    constructor(cfiFromRange: Range, baseStr: String, ignoreClass: String? = null) {
        basePath = parseComponent(baseStr)
        // Unlike the string constructor, this throws when baseStr has fewer than two steps.
        spineIndex = basePath.steps[1].index // Skip root and spine

        // Offsets are recomputed to count from the first preceding text node only when the range
        // involves ignoreClass nodes. Otherwise the raw offsets are kept.
        val hasIgnoredClass = cfiFromRange.hasIgnoredClass(ignoreClass)

        if (cfiFromRange.isCollapsed) {
            isRange = false
            localPath =
                buildComponent(
                    node = cfiFromRange.startContainer,
                    offset =
                        if (hasIgnoredClass) {
                            sumPrecedingLength(
                                anchor = cfiFromRange.startContainer,
                                offset = cfiFromRange.startOffset,
                                ignoreClass = ignoreClass,
                            )
                        } else {
                            cfiFromRange.startOffset
                        },
                    ignoreClass = ignoreClass,
                )
            startPath = null
            endPath = null
        } else {
            val startComponent =
                buildComponent(
                    node = cfiFromRange.startContainer,
                    offset =
                        if (hasIgnoredClass) {
                            sumPrecedingLength(
                                anchor = cfiFromRange.startContainer,
                                offset = cfiFromRange.startOffset,
                                ignoreClass = ignoreClass,
                            )
                        } else {
                            cfiFromRange.startOffset
                        },
                    ignoreClass = ignoreClass,
                )
            val endComponent =
                buildComponent(
                    node = cfiFromRange.endContainer,
                    offset =
                        if (hasIgnoredClass) {
                            sumPrecedingLength(
                                anchor = cfiFromRange.endContainer,
                                offset = cfiFromRange.endOffset,
                                ignoreClass = ignoreClass,
                            )
                        } else {
                            cfiFromRange.endOffset
                        },
                    ignoreClass = ignoreClass,
                )

            // Collects the longest shared step prefix of start and end, stopping at the first
            // differing step. The step at the last shared position is kept only when both
            // components hold the same Terminal instance.
            val firstSteps = startComponent.steps
            val secondSteps = endComponent.steps
            val commonLocalSteps = mutableListOf<Step>()
            val minSize = minOf(a = firstSteps.size, b = secondSteps.size)

            for (i in 0 until minSize) {
                if (firstSteps[i] != secondSteps[i]) break
                val isLast = i == minSize - 1
                if (isLast) {
                    if (startComponent.terminal === endComponent.terminal) {
                        commonLocalSteps.add(firstSteps[i])
                    }
                } else {
                    commonLocalSteps.add(firstSteps[i])
                }
            }
            isRange = commonLocalSteps.size <= firstSteps.size
            localPath = CfiComponent(steps = commonLocalSteps, terminal = null)
            // Start and end keep their own terminals and only the steps after the shared prefix,
            // so local + start or local + end rebuilds each full path.
            startPath =
                startComponent.copy(
                    steps = firstSteps.drop(n = commonLocalSteps.size),
                )
            endPath = endComponent.copy(steps = secondSteps.drop(n = commonLocalSteps.size))
        }
    }

    /**
     * Converts this CFI back into a DOM [Range] within the given [document].
     *
     * @param document the [Document] to resolve nodes against.
     * @param ignoreClass optional class to skip, applied only when the document root carries it.
     * @return a [Range] mirroring this CFI, or null when the target could not be located.
     */
    fun toRange(document: Document, ignoreClass: String? = null): Range? {
        val range = document.toRange()
        val rootClass = document.hasIgnoredClass(ignoreClass = ignoreClass, recursion = true)
        // The parameter is shadowed, and ignoreClass takes effect only when the document root
        // carries it.
        val ignoreClass = if (rootClass) ignoreClass else null

        val startPath: CfiComponent?
        val startSteps: List<Step>
        val startNode: Node?
        val endPath: CfiComponent?
        val endSteps: List<Step>
        val endNode: Node?

        if (isRange) {
            startPath = this.startPath
            startSteps = localPath.steps + (startPath?.steps ?: emptyList())
            startNode = resolveNode(steps = startSteps, document = document, ignoreClass = ignoreClass)

            endPath = this.endPath
            endSteps = localPath.steps + (endPath?.steps ?: emptyList())
            endNode = resolveNode(steps = endSteps, document = document, ignoreClass = ignoreClass)
        } else {
            startPath = localPath
            startSteps = startPath.steps
            startNode = resolveNode(localPath.steps, document, ignoreClass)
            endPath = null
            endSteps = emptyList()
            endNode = null
        }

        if (startNode == null) return null

        // When setStart rejects the stored offset, resolveOffset spreads it across siblings that
        // share the last step's index. Its requireNotNull can throw out of toRange when the parent
        // path does not resolve.
        try {
            // A CFI without a terminal offset starts at offset 0 of the resolved node.
            range.setStart(startNode, startPath?.terminal?.offset ?: 0)
        } catch (e: Exception) {
            val offset = startPath?.terminal?.offset
            val pair = resolveOffset(steps = startSteps, offset = offset, document = document, ignoreClass = ignoreClass)
            range.setStart(pair.first, pair.second)
        }

        // Point CFIs resolve no end node, so only the start is set here.
        if (endNode != null) {
            try {
                range.setEnd(endNode, endPath?.terminal?.offset ?: 0)
            } catch (e: Exception) {
                val offset = endPath?.terminal?.offset
                val pair = resolveOffset(steps = endSteps, offset = offset, document = document, ignoreClass = ignoreClass)
                range.setEnd(pair.first, pair.second)
            }
        }
        return range
    }

    /**
     * Returns [anchor] itself when it is not ignored. For an ignored text node, prefers a text
     * sibling of its parent (the previous one first, then the next one), falling back to [anchor].
     *
     * @param anchor node to resolve.
     * @param ignoreClass class that should be skipped.
     * @return the resolved node, or null when [anchor] is an ignored non-text node.
     */
    private fun resolveAnchor(anchor: Node, ignoreClass: String?): Node? {
        val anchorHasIgnoredClass = anchor.hasIgnoredClass(ignoreClass, false)
        if (!anchorHasIgnoredClass) return anchor
        // A null result makes buildStep return null, so buildComponent skips that level.
        if (anchor !is TextNode) return null

        val firstAnchor = anchor.parent()?.previousSibling()
        val secondAnchor = anchor.parent()?.nextSibling()
        return when {
            firstAnchor is TextNode -> firstAnchor
            secondAnchor is TextNode -> secondAnchor
            else -> anchor
        }
    }

    /**
     * Determines the index among its peers, skipping nodes with [ignoreClass] when provided.
     *
     * @param anchor target node whose index is computed.
     * @param ignoreClass optional CSS class to exclude from the indexing pass.
     * @return zero-based position of [anchor] within its parent, or -1 when it cannot be resolved.
     */
    private fun getStepIndex(anchor: Node, ignoreClass: String?): Int {
        val parent = anchor.parent()
        val children: List<Node>
        val indexMap: Map<Int, Int>
        var target: Node = anchor

        if (anchor is Element) {
            children = parent?.childNodes() ?: emptyList()
            indexMap = indexChildren(children, isText = false, ignoreClass = ignoreClass)
        } else {
            // For text whose parent carries ignoreClass, indexing uses the children of parent.parent(),
            // so the text takes the index of that parent at that level.
            val newParent =
                if (parent != null && parent.classList().contains(ignoreClass)) {
                    parent.parent()
                } else {
                    parent
                }
            if (parent != null && newParent !== parent) target = parent
            children = newParent?.childNodes() ?: emptyList()
            indexMap = indexChildren(children, isText = true, ignoreClass = ignoreClass)
        }
        // Positions with no entry in the map, or an anchor not found among the children, give -1.
        return indexMap[children.indexOf(target)] ?: -1
    }

    /**
     * Creates a [Step] representing the relationship between [node] and its parent.
     *
     * @param node the node to convert into a step.
     * @param ignoreClass optional class that should be ignored when computing the index.
     * @return the resulting [Step], or `null` when the node cannot be resolved.
     */
    private fun buildStep(node: Node, ignoreClass: String?): Step? {
        val anchor = resolveAnchor(node, ignoreClass) ?: return null
        val stepType = if (anchor is TextNode) Step.Type.TEXT else Step.Type.ELEMENT
        return Step(type = stepType, index = getStepIndex(anchor, ignoreClass), id = (anchor as? Element)?.id())
    }

    /**
     * Filters [container] children down to those that count for text steps: text nodes always,
     * and elements carrying [ignoreClass] when it is provided.
     *
     * @param container parent node whose children should be filtered.
     * @param ignoreClass optional CSS class of elements that should be tracked as well.
     * @return nodes that should be considered for index resolution.
     */
    private fun filterChildNodes(container: Node, ignoreClass: String? = null): List<Node> {
        // With ignoreClass null, only text nodes are kept.
        return container.childNodes().filter { node ->
            node is TextNode || (node is Element && ignoreClass != null && node.classList().contains(ignoreClass))
        }
    }

    /**
     * Returns the element children of [container].
     *
     * @param container parent node whose children should be filtered.
     * @return child nodes that are [Element]s.
     */
    private fun elementChildren(container: Node): List<Node> {
        return container.childNodes().filterIsInstance<Element>()
    }

    /**
     * Resolves a DOM node at [steps] and a character offset for the final hop. Walks the children
     * of the parent that share the last step's index, consuming their text lengths until [offset]
     * fits into one of them. Falls back to the parent node when none fits.
     *
     * @param steps index path leading to the desired node; the last step refers to the child.
     * @param offset character offset within the parent's text content.
     * @param document document to resolve nodes against.
     * @param ignoreClass optional class that should be skipped while resolving indices.
     * @return the resolved node and offset within that node.
     * @throws IllegalArgumentException when the parent node cannot be found.
     */
    private fun resolveOffset(
        steps: List<Step>,
        offset: Int?,
        document: Document,
        ignoreClass: String?,
    ): Pair<Node, Int> {
        var parentNode: Node =
            requireNotNull(
                resolveNode(
                    steps = steps.dropLast(n = 1),
                    document = document,
                    ignoreClass = ignoreClass,
                ),
            )

        val children = parentNode.childNodes().toList()
        val finalStepChildMap =
            indexChildren(children = children, isText = true, ignoreClass = ignoreClass)
        val stepIndex = steps.last().index
        var remainder = offset ?: 0
        // The map keeps insertion order, so siblings are visited in document order. Example:
        // "Hello " (6) then a span of length 5, both at stepIndex, offset 8: 8 > 6 leaves 2, and
        // the span is chosen with offset 2.
        for ((indexKey, index) in finalStepChildMap) {
            if (index != stepIndex) continue
            val node = children[indexKey]
            val length =
                when (node) {
                    is TextNode -> node.wholeText.length
                    is Element -> node.wholeText().length
                    else -> 0
                }
            // The comparison is strict, so an offset equal to a node's length stays at the end of
            // that node instead of moving to the next match.
            if (remainder > length) {
                // Offset lies beyond this node; carry the rest to the next match
                remainder -= length
                continue
            }
            // chosen node found
            parentNode = (if (node is Element) node.firstChild() else null) ?: node
            break
        }

        // When no match absorbs the offset, the resolved parent is returned with whatever
        // remainder is left.
        return parentNode to remainder
    }

    /**
     * Extracts the spine/base portion of the CFI.
     *
     * @param cfiStr full CFI string; may or may not include the `epubcfi(...)` wrapper.
     * @return substring before the first `!`, or `null` when none is present.
     */
    private fun getBaseString(cfiStr: String): String? {
        // split always returns at least one element, so a string without "!" is taken whole as the
        // base.
        return cfiStr.split("!").getOrNull(0)
    }

    /**
     * Extracts the portion that points inside the spine document and excludes range parts.
     *
     * @param cfiStr full CFI string.
     * @return substring between `!` and the first comma, or `null` when no local component exists.
     */
    private fun getLocalString(cfiStr: String): String? {
        // For "/6/4!/4/2,/1:3,/1:9" this yields "/4/2". It is null when there is no "!".
        return cfiStr.split("!").getOrNull(1)?.split(",")?.firstOrNull()
    }

    /**
     * Separates range-specific segments from the local portion of the CFI.
     *
     * @param cfiStr full CFI string to examine.
     * @return the start/end segments when a range is present; otherwise, null.
     */
    private fun splitRangeParts(cfiStr: String): Pair<String, String>? {
        val parts = cfiStr.split(",")
        return if (parts.size == 3) parts[1] to parts[2] else null
    }

    /**
     * Combines the step sequences from the local path and the start path when a range is present.
     *
     * @return ordered list of steps from root to target (or start of range).
     */
    private fun getAllSteps(): List<Step> {
        return if (isRange) (localPath.steps + (startPath?.steps ?: emptyList())) else localPath.steps
    }

    /**
     * Returns the terminal offset defined for this CFI.
     *
     * @return terminal offset value, defaulting to -1 when not specified.
     */
    private fun getTerminalOffset(): Int {
        return (if (isRange) startPath?.terminal?.offset else localPath.terminal?.offset) ?: -1
    }

    /**
     * Checks whether the string is already wrapped in `epubcfi(...)`.
     *
     * @receiver string to inspect.
     * @return true when the string is wrapped, false otherwise.
     */
    private fun String.isWrapped(): Boolean {
        // The prefix match ignores case, while the closing parenthesis must be the last character.
        return this.startsWith(prefix = "epubcfi(", ignoreCase = true) && this.endsWith(suffix = ")")
    }

    /**
     * Serializes a list of [steps] into their CFI string representation, joining them with `/`.
     *
     * @param steps sequence of [Step] entries, or `null` to emit an empty string.
     * @return the CFI-formatted path segment.
     */
    private fun stepsToString(steps: List<Step>?): String {
        return steps?.joinToString(separator = "/") { part -> stepToString(part) } ?: ""
    }

    /**
     * Converts a single [Step] into its CFI representation, applying the expected parity (odd for
     * text, even for element) and appending any stored ID.
     *
     * @param part step to serialize.
     * @return CFI fragment representing [part].
     */
    private fun stepToString(part: Step): String {
        return buildString {
            when (part.type) {
                // Element index 0 becomes 2 and index 2 becomes 6. Text index 0 becomes 1 and
                // index 1 becomes 3.
                Step.Type.ELEMENT -> append((part.index + 1) * 2)
                Step.Type.TEXT -> append((part.index * 2) + 1)
            }
            // An empty id is not written as "[]".
            part.id?.takeIf { it.isNotEmpty() }?.let { id -> append("[$id]") }
        }
    }

    /**
     * Calculates the CFI indices for the provided [children]. When filtering those children, only
     * nodes that match the requested category (text vs element) participate in the numbering
     * sequence, while ignored nodes still receive the index of the last counted sibling.
     *
     * @param children nodes under the current parent.
     * @param isText whether text children should count.
     * @param ignoreClass optional class to skip when counting element children.
     * @return mapping from node positions to their assigned indices.
     */
    private fun indexChildren(
        children: List<Node>,
        isText: Boolean,
        ignoreClass: String?,
    ): Map<Int, Int> {
        val indexMap = mutableMapOf<Int, Int>()
        var index = -1
        var previousIgnored = false

        // Contiguous runs share one index: for [text, span.ignoreClass, text, p, text] with isText
        // true the map is {0:0, 1:0, 2:0, 4:1}. The first branch applies in both modes, so a node
        // that follows another text or ignored node takes the current index without advancing it.
        children.forEachIndexed { i, child ->
            val isIgnored =
                when (child) {
                    is TextNode -> true
                    is Element -> child.classList().contains(ignoreClass)
                    else -> false
                }
            when {
                i > 0 && isIgnored && previousIgnored -> {
                    indexMap[i] = index
                }

                isText == isIgnored -> {
                    index++
                    indexMap[i] = index
                }
            }

            previousIgnored = isIgnored
        }
        return indexMap
    }

    /**
     * Parses a single CFI segment (either the base or local component) into a [CfiComponent].
     *
     * @param componentStr raw component string without range delimiters.
     * @return the parsed [CfiComponent], including path steps and optional terminal.
     */
    private fun parseComponent(componentStr: String): CfiComponent {
        val sections = componentStr.split(":")
        val pathSteps =
            sections[0]
                .split("/")
                .filter { it.isNotEmpty() }
                .mapNotNull { parseStep(it) }
        // Without ":" the terminal is an all-null Terminal, so componentToString writes no offset.
        val terminal = if (sections.size > 1) parseTerminal(sections[1]) else Terminal()
        return CfiComponent(steps = pathSteps, terminal = terminal)
    }

    /**
     * Decodes a single CFI step such as `4` or `3[iii]` into a [Step].
     *
     * @param stepStr raw step text without slash separators.
     * @return the parsed [Step], or null when parsing fails.
     */
    private fun parseStep(stepStr: String): Step? {
        // The bracketed part is stripped before parsing, so "3[iii]" gives 3 with id "iii". A
        // non-numeric step returns null, and mapNotNull drops it.
        val digitPart = stepStr.replace(Regex("\\[.*]"), "").toIntOrNull() ?: return null
        val id = Regex("\\[(.*)]").find(stepStr)?.groups?.get(1)?.value
        val type = if (digitPart % 2 == 0) Step.Type.ELEMENT else Step.Type.TEXT
        // Inverse of stepToString. 4 becomes element index 1, 3 becomes text index 1, and 1
        // becomes text index 0.
        val index = if (digitPart % 2 == 0) (digitPart / 2) - 1 else (digitPart - 1) / 2
        return Step(type = type, index = index, id = id)
    }

    /**
     * Parses the terminal section after a colon, which may include an offset and an assertion.
     *
     * @param terminalStr substring that follows the colon.
     * @return the parsed [Terminal] describing offset/assertion.
     */
    private fun parseTerminal(terminalStr: String): Terminal {
        val assertionMatch = Regex("\\[(.*)]").find(terminalStr)
        val offset =
            if (assertionMatch != null) {
                // "5[abc]" gives offset 5 and assertion "abc". A non-numeric offset becomes null.
                terminalStr.split("[")[0].toIntOrNull()
            } else {
                terminalStr.toIntOrNull()
            }
        val assertion = assertionMatch?.groups?.get(1)?.value
        return Terminal(offset = offset, assertion = assertion)
    }

    /**
     * Sums the lengths of preceding siblings when walking backwards from [anchor]. This is only
     * required when offsets must be skipping ignored class items.
     *
     * @param anchor reference node whose preceding text should be measured.
     * @param offset initial offset within [anchor].
     * @param ignoreClass optional CSS class guarding which sibling elements contribute.
     * @return total character offset starting from the beginning of the first preceding text node.
     * @throws IllegalArgumentException if [anchor] is not a [TextNode].
     */
    private fun sumPrecedingLength(anchor: Node, offset: Int, ignoreClass: String?): Int {
        // Callers pass startNode and endNode only when the range touches ignored nodes, and a
        // non-text node there throws.
        require(value = anchor is TextNode) { "Anchor must be a text node" }
        var charOffset = offset
        var current: Node = anchor
        val parent = anchor.parent()

        // Text inside an ignoreClass element is measured from that element, so the element's
        // preceding siblings count too.
        if (parent != null && parent.classList().contains(ignoreClass)) {
            current = parent
        }

        // Text siblings and ignoreClass elements add their lengths, and the walk stops at the
        // first other element. Example: text "ab", span.ignoreClass "cd", then the anchor at
        // offset 1 gives 1 + 2 + 2 = 5.
        while (true) {
            val prev = current.previousSibling() ?: break
            val length =
                when (prev) {
                    is Element -> {
                        if (prev.classList().contains(ignoreClass)) {
                            prev.wholeText().length
                        } else {
                            break
                        }
                    }

                    is TextNode -> prev.wholeText.length
                    else -> 0
                }

            charOffset += length
            current = prev
        }
        return charOffset
    }

    /**
     * Climbs ancestors of [node] to construct a [CfiComponent] describing the path from the
     * document root to [node]. The resulting component includes steps for every ancestor and an
     * optional terminal offset when [offset] is provided.
     *
     * @param node DOM anchor (text or element) that defines the range boundary.
     * @param offset character offset within [node], or null when simply describing the node's
     *   parent.
     * @param ignoreClass optional CSS class that should be treated as disposable.
     * @return the constructed [CfiComponent].
     */
    private fun buildComponent(
        node: Node?,
        offset: Int?,
        ignoreClass: String?,
    ): CfiComponent {
        var parent: Node? = node
        var mutableComponent = CfiComponent()
        while (parent != null) {
            val grandparent = parent.parent()
            // The loop stops at a node whose parent() is null or a Document, so that node adds no step.
            val isParent = parent.parent() == null || grandparent is Document
            if (isParent) break
            // Without ignoreClass, the plain sibling index from stepFor is used. Otherwise
            // buildStep may return null, and that ancestor level is omitted from the path.
            val step = if (ignoreClass != null) buildStep(parent, ignoreClass) else stepFor(parent)
            step?.let {
                mutableComponent = mutableComponent.copy(steps = listOf(it) + mutableComponent.steps)
            }
            parent = grandparent
        }
        // A null or negative offset leaves both the steps and the terminal unchanged.
        if (offset != null && offset >= 0) {
            val finalSteps =
                if (mutableComponent.steps.lastOrNull()?.type != Step.Type.TEXT) {
                    mutableComponent.steps + Step(type = Step.Type.TEXT, index = 0, id = null)
                } else {
                    mutableComponent.steps
                }

            // The component starts with a default Terminal that every copy keeps, so the offset is
            // recorded here.
            mutableComponent =
                mutableComponent.copy(
                    steps = finalSteps,
                    terminal = mutableComponent.terminal?.copy(offset = offset),
                )
        }
        return mutableComponent
    }

    /**
     * Calculates the index of [anchor] among its siblings, accounting for whether siblings are
     * text or element nodes, which respects CFI counting rules.
     *
     * @param anchor target node whose sibling index should be found.
     * @return zero-based index among either text siblings (when anchor is text) or element siblings
     *   (when anchor is element); -1 when anchor has no parent.
     */
    private fun indexOfNode(anchor: Node): Int {
        val parent = anchor.parent() ?: return -1
        return if (anchor is Element) {
            val children = elementChildren(parent)
            children.indexOf(anchor)
        } else {
            // Without ignoreClass only text siblings are counted. An anchor not among them gives
            // -1.
            val children = filterChildNodes(parent).toList()
            children.indexOf(anchor)
        }
    }

    /**
     * Serializes a [CfiComponent] into its EPUB CFI string format. The resulting string follows the
     * format `/step1/step2:offset[assertion]`, including the optional terminal offset and
     * assertion, when present.
     *
     * @param segment component to serialize.
     * @return CFI-formatted component string.
     */
    private fun componentToString(segment: CfiComponent): String {
        return buildString {
            append("/")
            append(stepsToString(segment.steps))
            segment.terminal?.offset?.let { append(":$it") }
            segment.terminal?.assertion?.let { append("[$it]") }
        }
    }

    /**
     * Converts [node] into a [Step] describing its parity (text vs element) and sibling index. The
     * optional `id` is preserved when the node is an [Element].
     *
     * @param node node to convert.
     * @return constructed [Step].
     */
    private fun stepFor(node: Node): Step {
        val stepType = if (node is TextNode) Step.Type.TEXT else Step.Type.ELEMENT
        return Step(type = stepType, index = indexOfNode(node), id = (node as? Element)?.id())
    }

    /**
     * Resolves the DOM [Node] that corresponds to the provided [steps].
     *
     * @param steps sequential list of index/id hints describing the traversal path.
     * @param document the document tree to resolve against.
     * @param ignoreClass optional class whose elements count as text children.
     * @return the matching [Node], or `null` when any step cannot be resolved.
     */
    fun resolveNode(
        steps: List<Step>,
        document: Document,
        ignoreClass: String?,
    ): Node? {
        var current: Node? = document.child(0)

        for (step in steps) {
            current =
                when (step.type) {
                    Step.Type.ELEMENT ->
                        if (!step.id.isNullOrEmpty()) {
                            // An element step with an id ignores both its index and the current
                            // node.
                            document.getElementById(step.id)
                        } else {
                            current?.let(::elementChildren)
                                ?.filterNot { ignoreClass != null && (it as Element).classList().contains(ignoreClass) }
                                ?.getOrNull(index = step.index)
                        }

                    Step.Type.TEXT ->
                        current?.let { node ->
                            val isIgnoredNode = Dom.isIgnoredNode(node = node)
                            // A TEXT step on a node that Dom.isIgnoredNode reports stays on that
                            // node instead of descending.
                            if (isIgnoredNode) {
                                node
                            } else if (ignoreClass != null) {
                                val children = node.childNodes()
                                indexChildren(children, isText = true, ignoreClass = ignoreClass)
                                    .entries.firstOrNull { it.value == step.index }?.let { children[it.key] }
                            } else {
                                filterChildNodes(node, ignoreClass).getOrNull(index = step.index)
                            }
                        }
                }

            // Any unresolved step ends the walk with null.
            if (current == null) return null
        }

        return current
    }

    /**
     * Compares this CFI to another instance using document order first, then by steps and terminal
     * offsets.
     *
     * @param other instance to compare.
     * @return negative when this precedes [other], positive when it follows, zero when equivalent.
     */
    override fun compareTo(other: EPubCFI): Int {
        // Ordering uses spine index, then step indices position by position, then path length,
        // then terminal offset. Step type and id are not compared, and ranges are ordered by their
        // start point only.
        if (spineIndex > other.spineIndex) return 1
        if (spineIndex < other.spineIndex) return -1

        val count = min(a = getAllSteps().size, b = other.getAllSteps().size)
        for (i in 0 until count) {
            if (getAllSteps()[i].index > other.getAllSteps()[i].index) return 1
            if (getAllSteps()[i].index < other.getAllSteps()[i].index) return -1
        }

        if (getAllSteps().size < other.getAllSteps().size) return -1
        if (getAllSteps().size > other.getAllSteps().size) return 1

        // A missing offset counts as -1, so it sorts before an explicit offset of 0.
        if (getTerminalOffset() > other.getTerminalOffset()) return 1
        if (getTerminalOffset() < other.getTerminalOffset()) return -1
        return 0
    }

    /** @return true when [other] is an [EPubCFI] that orders to the same position. */
    override fun equals(other: Any?): Boolean {
        // Equality follows compareTo, so two ranges with the same start but different ends are
        // equal.
        return other is EPubCFI && this.compareTo(other = other) == 0
    }

    /** @return combined hash covering spine index, step indices, and terminal offset used for ordering. */
    override fun hashCode(): Int {
        var result = spineIndex
        result = 31 * result + getAllSteps().map { it.index }.hashCode()
        result = 31 * result + getTerminalOffset()
        return result
    }

    /** @return canonical CFI string representation including base, local path, and optional range. */
    override fun toString(): String {
        // Example output: "epubcfi(/6/4!/4/2,/1:3,/1:9)".
        val sb = StringBuilder("epubcfi(")
        sb.append(componentToString(basePath))
        sb.append("!")
        sb.append(componentToString(localPath))

        if (isRange) {
            startPath?.let { sb.append(",").append(componentToString(segment = it)) }
            endPath?.let { sb.append(",").append(componentToString(segment = it)) }
        }
        sb.append(")")
        return sb.toString()
    }

    /**
     * The terminal defaults to an empty Terminal. Only the shared local path built from a Range
     * sets it to null.
     */
    data class CfiComponent(
        val steps: List<Step> = emptyList(),
        val terminal: Terminal? = Terminal(),
    )

    data class Terminal(
        val offset: Int? = null,
        val assertion: String? = null,
    )

    data class Step(
        val type: Type,
        val index: Int,
        val id: String?,
    ) {
        /** @return true when [other] represents the same type/index/id step. */
        override fun equals(other: Any?): Boolean {
            if (other !is Step) return false
            return this.type == other.type &&
                this.index == other.index &&
                this.id.equals(other = other.id, ignoreCase = true)
        }

        /** Hashes type and index only, since ids compare ignoring case. */
        override fun hashCode(): Int {
            return 31 * type.hashCode() + index
        }

        enum class Type {
            TEXT,
            ELEMENT,
        }
    }
}
