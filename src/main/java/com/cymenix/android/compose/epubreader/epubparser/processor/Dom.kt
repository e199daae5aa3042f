package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.epubparser.util.trimUnicodeWhitespace as trim
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.ArrayDeque
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/*
 * Dom은 파싱된 노드 트리를 순회하며 콘텐츠 노드를 수집하는 역할을 합니다.
 * 공백이 아닌 텍스트 노드와 이미지, 비디오, 오디오 요소를 모으고, style 요소 안의 노드는 제외합니다.
 * 또한, 순회 결과를 부모 노드를 키로 캐싱합니다.
 *
 * 처리 절차
 * 1) 캐시 확인 - 전달된 노드의 부모에 대한 탐색 결과가 이미 캐시에 저장되어 있는지 검색합니다.
 * 2) 트리 탐색 - 재귀 대신 스택을 사용하여 하위 노드를 순회합니다.
 * 3) 콘텐츠 수집 - 공백을 제외한 텍스트를 포함한 노드와 미디어 요소를 리스트에 담습니다.
 * 4) style 필터링 - 부모가 style 요소인 노드를 결과에서 제외합니다.
 * 5) 캐시 업데이트 - 각 요소의 결과를 그 부모 노드를 키로 캐시에 저장합니다.
 */
@Suppress("TooManyFunctions")
internal class Dom private constructor() {

    companion object {
        @Volatile
        private var holder: Dom? = null

        @get:JvmName("instance")
        val instance: Dom get() = getInstance()

        fun getInstance(): Dom {
            // The @Volatile field lets this unlocked read see a fully built instance; the lock
            // makes creation happen only once.
            holder?.let { return it }

            return synchronized(this) {
                holder ?: Dom().also { holder = it }
            }
        }

        fun isElement(node: Node?): Boolean = node is Element
        fun hasText(node: Node): Boolean = (node as? TextNode)?.wholeText?.trim()?.isNotEmpty() == true
        fun isVideo(node: Node?): Boolean {
            return when {
                isElement(node) -> (node as Element).tagName().lowercase() == "video"
                else -> false
            }
        }
        fun isAudio(node: Node?): Boolean {
            return when {
                isElement(node) -> (node as Element).tagName().equals("audio", ignoreCase = true)
                else -> false
            }
        }
        fun isImage(node: Node?) = setOf("img", "image").contains((node as? Element)?.tagName()?.lowercase())
        fun isSkippable(node: Node?): Boolean = isImage(node) || isVideo(node) || isAudio(node)
        fun isIgnoredNode(node: Node?) = isSkippable(node)
    }

    /**
     * Keyed by the traversed node itself; entries leave only through
     * clearCache, so cached trees stay reachable until then.
     */
    private val cache = ConcurrentHashMap<Node, List<Node>>()

    private fun removeStyleNodes(nodes: List<Node>): List<Node> =
        nodes.filterNot(::isStyleNode)

    private fun isStyleNode(node: Node): Boolean {
        val parent = node.parent() as? Element ?: return false
        return parent.tagName().equals("style", ignoreCase = true)
    }

    /**
     * Returns destination unchanged when target is empty or holds only style text; otherwise
     * target's nodes follow destination's, keeping document order.
     */
    private fun appendNonStyleNodes(target: List<Node>, destination: List<Node>): List<Node> =
        if (target.isEmpty()) destination
        else removeStyleNodes(target).takeIf(List<Node>::isNotEmpty)?.let {
            destination + it
        } ?: destination

    fun allContentNodes(elem: Node): List<Node> {
        // A node without a parent yields an empty list, and a node that already has an entry
        // gets that cached list.
        elem.parent() ?: return emptyList()
        cache[elem]?.let { return it }

        // 스택 순회에서 노드별 다음 자식 위치와 수집된 콘텐츠를 담는다.
        data class TraversalFrame(
            val element: Node,
            val childIndex: Int = 0,
            val collected: List<Node> = emptyList(),
        )

        val stack = ArrayDeque<TraversalFrame>()
        stack.addLast(TraversalFrame(elem))

        while (stack.isNotEmpty()) {
            val current = stack.removeLast()
            val childNodes = current.element.childNodes()

            if (current.childIndex >= childNodes.size) {
                // A finished frame drops text inside style elements, caches the result under its
                // element and merges it into the frame below; the bottom frame's result
                // is returned.
                val cleaned = removeStyleNodes(current.collected)
                cache[current.element] = cleaned

                if (stack.isEmpty()) return cleaned

                val previous = stack.removeLast()
                stack.addLast(
                    previous.copy(
                        collected = appendNonStyleNodes(cleaned, previous.collected),
                    ),
                )
                continue
            }

            val child = childNodes.getOrNull(current.childIndex)
            /**
             * Frames are immutable, so each update replaces the top frame; the advanced frame goes
             * back before any child frame, letting the parent resume at its next child.
             */
            val updatedCurrent = current.copy(childIndex = current.childIndex + 1)
            stack.addLast(updatedCurrent)

            when {
                child == null -> continue
                hasText(child) || isSkippable(child) -> {
                    val updatedCollected = updatedCurrent.collected + child
                    stack.removeLast()
                    stack.addLast(updatedCurrent.copy(collected = updatedCollected))
                }
                child !is Element -> continue
                else -> {
                    cache[child]?.let { cached ->
                        val merged = appendNonStyleNodes(cached, updatedCurrent.collected)
                        stack.removeLast()
                        stack.addLast(updatedCurrent.copy(collected = merged))
                    } ?: stack.addLast(TraversalFrame(child))
                }
            }
        }

        return emptyList()
    }

    fun textNodes(elem: Node): List<Node> {
        val result = mutableListOf<Node>()
        val stack = ArrayDeque<Node>()

        // Children are pushed in reverse so they pop in document order; unlike allContentNodes,
        // whitespace-only text nodes are kept and nothing is cached.
        elem.childNodes().asReversed().forEach(stack::addLast)

        while (stack.isNotEmpty()) {
            when (val current = stack.removeLast()) {
                is TextNode -> result.add(current)
                else -> current.childNodes().asReversed().forEach(stack::addLast)
            }
        }

        return result
    }

    fun clearCache() {
        cache.clear()
    }
}
