/*
 * Decodes xhtml bytes as UTF-8 and walks them from one '<' to the next. It reports true when a
 * comment, CDATA section or declaration is never terminated, or when one of a fixed set of
 * container tags is opened more often than it is closed. hasUnbalancedTags runs the loop and holds
 * two count maps that exist only for one call. scanTag sorts each '<' and returns where scanning
 * resumes: it hands ordinary tags to parseTagBody, an attribute state machine that finds the tag
 * end and the self-closing flag, and hands declarations to findDeclarationEnd. Surplus closing
 * tags are never reported.
 */
package com.cymenix.android.compose.epubreader.epubparser.processor

/**
 * 원본 xhtml 바이트를 태그 구조 관점에서 검사해
 * - [hasUnbalancedTags]: 컨테이너 태그의 닫힘 부재 여부
 * 를 판별한다.
 *
 * 스캔 규칙:
 * - CDATA(`<![CDATA[ ... ]]>`), 주석(`<!-- ... -->`): 제외, 끝나지 않으면 비정상
 * - DOCTYPE 등 `<!` 선언과 처리지시(`<? ... ?>`): 다음 최상위 '>'까지 스킵, 끝나지 않으면 비정상
 * - 자체 닫힘(`<p/>`) 태그는 open으로 세지 않는다
 */
object BrokenXhtmlDetector {

    // 열림/닫힘 개수를 비교할 컨테이너 태그 집합
    private val containerTagNames = setOf("p", "div", "span", "li", "td", "th")

    /**
     * 주석·CDATA·선언이 끝나지 않았거나, 컨테이너 태그 중 열림 수가 닫힘 수보다 많은 태그가 있으면 true.
     */
    fun hasUnbalancedTags(originalBytes: ByteArray): Boolean {
        val text = originalBytes.toString(Charsets.UTF_8)
        val openCounts = mutableMapOf<String, Int>()
        val closeCounts = mutableMapOf<String, Int>()

        var pos = 0
        while (pos < text.length) {
            val lt = text.indexOf('<', pos)
            if (lt < 0) break
            val next = scanTag(text, lt, openCounts, closeCounts)
            if (next == -1) return true
            // Each scanTag result lies past lt, so the loop always advances; for "<<", the first
            // tag ends at index 1.
            pos = next
        }
        // 닫힘보다 열림이 많은 태그가 있으면 닫힘 부재
        return openCounts.any { (name, count) -> count > closeCounts.getOrDefault(name, 0) }
    }

    /**
     * `lt` 위치에서 시작하는 태그를 검사하고 다음 스캔 시작 위치를 반환한다.
     * - `-1`: 주석, CDATA 또는 선언이 끝나지 않음
     * - 컨테이너 태그면 open/close count를 갱신한다
     */
    private fun scanTag(
        text: String, lt: Int,
        openCounts: MutableMap<String, Int>,
        closeCounts: MutableMap<String, Int>,
    ): Int = when {
        // Comment and CDATA must be tested before the generic "<!" branch, which would otherwise
        // swallow them as declarations.
        text.startsWith("<!--", lt) -> indexAfterTerminator(text, lt + 4, "-->")
        text.startsWith("<![CDATA[", lt) -> indexAfterTerminator(text, lt + 9, "]]>")
        text.startsWith("<!", lt) || text.startsWith("<?", lt) -> findDeclarationEnd(text, lt + 2)
        else -> {
            val isClosing = text.getOrNull(lt + 1) == '/'
            val nameStart = if (isClosing) lt + 2 else lt + 1
            var nameEnd = nameStart
            // The name stops at whitespace, '/', '>' or '<', so "<p/>" yields "p".
            while (nameEnd < text.length && !isTagDelimiter(text[nameEnd])) nameEnd++
            val rawName = text.substring(nameStart, nameEnd).lowercase()
            // A prefixed name such as "x:p" stays as written and is not counted.
            val localName = rawName

            // Parsed for every tag, so quoted '>' or '/' inside any tag's attributes cannot end it
            // early.
            val tagEnd = parseTagBody(text, nameEnd)
            if (localName !in containerTagNames) {
                tagEnd.end
            } else if (isClosing) {
                closeCounts[localName] = closeCounts.getOrDefault(localName, 0) + 1
                tagEnd.end
            } else {
                // 자체 닫힘 태그는 close가 없으므로 제외
                if (!tagEnd.selfClosing) {
                    openCounts[localName] = openCounts.getOrDefault(localName, 0) + 1
                }
                tagEnd.end
            }
        }
    }

    private enum class TagPhase {
        BEFORE_ATTRIBUTE_NAME,
        ATTRIBUTE_NAME,
        AFTER_ATTRIBUTE_NAME,
        BEFORE_ATTRIBUTE_VALUE,
        ATTRIBUTE_VALUE_UNQUOTED,
        SELF_CLOSING_START_TAG,
    }

    private data class TagBody(val end: Int, val selfClosing: Boolean)

    private fun isTagDelimiter(char: Char): Boolean =
        when {
            char.isXmlWhitespace() -> true
            char == '/' || char == '>' || char == '<' -> true
            else -> false
        }

    private fun Char.isXmlWhitespace(): Boolean =
        this == ' ' || this == '\t' || this == '\n' || this == '\u000C' || this == '\r'

    /**
     * 태그 이름 뒤의 속성 영역을 훑어 태그 끝 위치와 자체 닫힘 여부를 반환한다.
     * 따옴표 밖의 `<`를 만나면 그 위치에서 끊는다.
     */
    private fun parseTagBody(text: String, start: Int): TagBody {
        var pos = start
        var quote: Char? = null
        var phase = TagPhase.BEFORE_ATTRIBUTE_NAME
        while (pos < text.length) {
            val c = text[pos]
            when {
                quote != null -> {
                    if (c == quote) {
                        quote = null
                        phase = TagPhase.BEFORE_ATTRIBUTE_NAME
                    }
                }
                // An unquoted '<' ends the tag without consuming it, so "<p <div>" counts both p
                // and div as open.
                c == '<' -> {
                    return TagBody(pos, false)
                }
                // "<p a='1'/>" is self-closing, while "<p/ a>" is not, because the 'a' after the
                // slash resets the phase.
                c == '>' -> {
                    return TagBody(
                        end = pos + 1,
                        selfClosing = phase == TagPhase.SELF_CLOSING_START_TAG,
                    )
                }
                else -> {
                    phase = when (phase) {
                        TagPhase.BEFORE_ATTRIBUTE_NAME,
                        TagPhase.SELF_CLOSING_START_TAG,
                        -> when {
                            c.isXmlWhitespace() -> TagPhase.BEFORE_ATTRIBUTE_NAME
                            c == '/' -> TagPhase.SELF_CLOSING_START_TAG
                            else -> TagPhase.ATTRIBUTE_NAME
                        }
                        TagPhase.ATTRIBUTE_NAME,
                        TagPhase.AFTER_ATTRIBUTE_NAME,
                        -> when {
                            c.isXmlWhitespace() -> TagPhase.AFTER_ATTRIBUTE_NAME
                            c == '=' -> TagPhase.BEFORE_ATTRIBUTE_VALUE
                            c == '/' -> TagPhase.SELF_CLOSING_START_TAG
                            else -> TagPhase.ATTRIBUTE_NAME
                        }
                        TagPhase.BEFORE_ATTRIBUTE_VALUE -> when {
                            c.isXmlWhitespace() -> TagPhase.BEFORE_ATTRIBUTE_VALUE
                            // The phase stays unchanged while quoted; the closing quote resets it
                            // at the quote branch above.
                            c == '"' || c == '\'' -> {
                                quote = c
                                TagPhase.BEFORE_ATTRIBUTE_VALUE
                            }
                            else -> TagPhase.ATTRIBUTE_VALUE_UNQUOTED
                        }
                        // A slash in an unquoted value is kept as value text, so "<p a=b/>" counts
                        // as an open p.
                        TagPhase.ATTRIBUTE_VALUE_UNQUOTED -> when {
                            c.isXmlWhitespace() -> TagPhase.BEFORE_ATTRIBUTE_NAME
                            else -> TagPhase.ATTRIBUTE_VALUE_UNQUOTED
                        }
                    }
                }
            }
            pos += 1
        }
        // Reaching the end without '>' stops the outer loop, and an unfinished container start tag
        // still counts as open.
        return TagBody(text.length, false)
    }

    /** `<!...>` 선언이나 `<?...>` 처리지시의 최상위 `>` 다음 위치. 끝나지 않으면 -1. */
    private fun findDeclarationEnd(text: String, start: Int): Int {
        var pos = start
        var bracketDepth = 0
        var quote: Char? = null
        while (pos < text.length) {
            val c = text[pos]
            when {
                quote != null -> {
                    if (c == quote) quote = null
                }
                // A comment inside a declaration is skipped whole; if it has no "-->", the
                // document is treated as broken.
                text.startsWith("<!--", pos) -> {
                    val end = text.indexOf("-->", pos + 4)
                    if (end < 0) return -1
                    pos = end + 3
                    continue
                }
                c == '"' || c == '\'' -> quote = c
                c == '[' -> bracketDepth++
                c == ']' -> bracketDepth = (bracketDepth - 1).coerceAtLeast(0)
                // Bracket depth lets "<!DOCTYPE x [<!ENTITY a 'b'>]>" skip the inner '>' at depth
                // 1 and end after the outer one.
                c == '>' && bracketDepth == 0 -> return pos + 1
            }
            pos += 1
        }
        return -1
    }

    /**
     * Returns the index just past the terminator; "<!--x-->" from lt 0 yields 8, and a missing
     * terminator yields -1.
     */
    private fun indexAfterTerminator(text: String, start: Int, terminator: String): Int {
        val end = text.indexOf(terminator, start)
        return if (end < 0) -1 else end + terminator.length
    }

}
