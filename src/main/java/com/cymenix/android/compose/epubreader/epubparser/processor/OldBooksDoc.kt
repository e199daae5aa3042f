package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.epubparser.processor.SimpleHtmlTokenizer.TokenData
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.parser.Parser

/**
 * Creates a new OldBooksDoc instance by parsing the provided HTML text.
 *
 * This constructor initializes an HTML document by:
 * - Tokenizing the input HTML text into a sequence of meaningful tokens
 * - Generating HTML from the tokens through an HtmlGenerator
 * - Cleaning up any non-breaking spaces by replacing them with standard spaces
 * - Adding required HTML structure elements (html, head, body)
 * - Parsing the final HTML into a Jsoup document object
 *
 * @param htmlText The HTML text to be parsed and processed
 */
class OldBooksDoc(htmlText: String) {

    val document: Document

    init {
        // The counter lives in the companion object and is shared between instances. It is reset
        // here so each document's data-text-index values start at 0.
        Token.resetTextIndex()

        val tokens = tokenize(htmlText)
        val generator = HtmlGenerator(tokens)
        // The marker becomes a plain space only after normalization and generation, so these
        // spaces survive as written.
        val generatedHtml = generator.generateHtml()
            .replace("\uE000", " ")

        document = Jsoup
            .parse(
                """
            <html>
            <head></head>
            <body>$generatedHtml</body>
            </html>
        """.trimIndent(),
                "",
                Parser.htmlParser(),
            )
    }

    /**
     * Escapes problematic `<` and `>` symbols within HTML text content to prevent
     * them from being interpreted as tags during parsing.
     *
     * Steps:
     * - Normalize non-breaking spaces and their entity form to a temporary private-use marker.
     * - Extract only the <body> content if present.
     * - Use regex to find sequences starting with `<` followed by whitespace,
     *   non-alpha characters, or digits — which indicate invalid or text-based `<`
     *   usage — and escape their internal `<` and `>` to `&lt;` and `&gt;`.
     *
     * @param htmlText The raw HTML content that may contain broken or misused tags
     * @return A sanitized HTML string safe for Jsoup parsing
     */
    private fun escapeStrayTags(htmlText: String): String {
        // Non-breaking spaces, literal or as the entity, become a private-use marker so whitespace
        // normalization during tokenizing does not collapse them.
        val cleanedStartTag =
            htmlText
                .replace("\u00A0", "\uE000")
                .replace("&#x00a0;", "\uE000") // Replace &#x00a0; here.

        // The pattern is greedy, so it spans from the first "<body" to the last closing body tag
        // and needs at least one character of content. With no match, the fallback parse result is
        // used instead.
        val bodyRegex = Regex("<body.*>[\\s\\S]+</body.*>", RegexOption.IGNORE_CASE)
        val selectedHtmlText =
            bodyRegex
                .find(cleanedStartTag)
                ?.value
                ?: Jsoup.parse(htmlText).body().outerHtml()
        var escapedHtmlText = selectedHtmlText

        // Three alternatives: "<" plus whitespace, "<" plus a run of non-letter characters that
        // reaches another "<" before any ">", and "<" plus a digit or Hangul character. End tags
        // such as "</p>" pass untouched because the second alternative needs a further "<" before
        // the ">". For "1 < 2" the value "< " becomes "&lt; ", and "<3" becomes "&lt;3".
        val regex =
            Regex(
                "(<\\s)|(<[^a-zA-Z!]+[^>]*)<|(<[0-9ㄱ-힣])",
                RegexOption.IGNORE_CASE,
            )

        var match = regex.find(escapedHtmlText)

        // Each pass replaces every occurrence of the matched text and removes at least one "<", so
        // the loop ends. The search restarts from the beginning of the updated text.
        while (match != null) {
            val value = match.groupValues[1].ifEmpty { match.groupValues[2].ifEmpty { match.groupValues[3] } }
            if (value.isNotEmpty()) {
                escapedHtmlText = escapedHtmlText.replace(value, value.replace("<", "&lt;").replace(">", "&gt;"))
            }
            match = regex.find(escapedHtmlText) // continue from escapedHtmlText
        }

        return escapedHtmlText
    }

    /**
     * Tokenizes the provided HTML text into a sequence of Token objects.
     *
     * This function:
     * - Pre-processes the HTML to escape any potentially problematic tags
     * - Uses SimpleHtmlTokenizer to break the HTML into basic token data elements
     * - Converts the basic token data into structured Token objects
     * - Adds an empty text token at the end as a sentinel/marker
     *
     * @param htmlText The HTML text to be tokenized
     * @return A list of Token objects representing the parsed HTML structure
     */
    private fun tokenize(htmlText: String): List<Token> {
        val escapedHtmlText = escapeStrayTags(htmlText)
        return SimpleHtmlTokenizer
            .tokenize(
                input = escapedHtmlText,
            ).mapNotNull(Token::parse)
            .plus(Token.createEmptyText())
    }

    /**
     * Converts HTML content into a sequence of structured Element objects.
     *
     * This private class processes the HTML token stream to build a hierarchical
     * tree of HTML elements, tracking their tag names, text content, and attributes.
     * It handles proper nesting of tags and converts the captured structure back
     * to HTML when needed.
     */
    private class HtmlGenerator(
        private val tokens: List<Token>,
    ) {
        private var state: ParsingState = ParsingState.initial
        private val stacker = Stacker()
        private var position: Int = 0
        private var currentTag: Tag? = null

        fun generateHtml(): String {
            while (true) {
                val element = nextElement() ?: break
                // A body start tag ends an element of its own and is never output; the body
                // wrapper is added in init.
                if (element.tagName != "body") {
                    stacker.append(element)
                }
                // position is -1 once no pending token remains after an element, and every tag
                // still open is then closed. A position of 0 triggers the same.
                if (position < 1) {
                    stacker.closeTag()
                }
            }

            // Output mixes Element objects with raw open and close tag strings; elements are
            // rendered only at this point.
            return stacker.output.joinToString("") { el -> if (el is Element) el.toHtml() else el as String }
        }

        /**
         * Processes the next HTML element from the token stream.
         *
         * This function coordinates the parsing of a single HTML element, starting with
         * the next unconsumed token and continuing until a complete element is formed.
         *
         * The element type is determined by the current tag context, with fallback to
         * an empty element for invalid tags.
         *
         * @return An Element object representing the parsed HTML tag with its name, content,
         *         and attributes, or null if no more unconsumed tokens exist
         */
        private fun nextElement(): Element? {
            var nextIndex = nextUnconsumedIndex()

            if (nextIndex < 0) {
                return null
            }

            state = ParsingState.initial

            // The previous element's tag decides the starting name. After "span", "a", "br" or a
            // text element, the next element starts as "span"; after the other tags it starts
            // empty. An element that keeps an empty name renders to nothing.
            val initialName = currentTag?.initialElementName.orEmpty()
            val temporalElement = Element(tagName = initialName)

            // Several handlers change state without consuming the token, so the next pass reads
            // the same token again. Only END stops this loop, so END_OF_DOC keeps consuming and
            // discarding every remaining token, including the trailing empty text, until none is
            // pending.
            while (nextIndex >= 0 && !state.isEnd()) {
                state = state.next(tokens[nextIndex], temporalElement, stacker)
                nextIndex = nextUnconsumedIndex()
            }

            position = nextIndex
            currentTag = temporalElement.tagName.let(Tag::fromName)

            return temporalElement
        }

        /**
         * Finds the index of the next pending token in the tokens list.
         *
         * This function starts searching from the current position (or beginning of list if
         * position is negative) and looks for the first token that is marked as pending.
         * Pending tokens represent those that haven't been processed yet.
         *
         * @return The index of the next pending token, or -1 if no pending tokens are found
         */
        private fun nextUnconsumedIndex(): Int = (position.coerceAtLeast(0) until tokens.size).firstOrNull { tokens[it].isPending } ?: -1
    }

    /**
     * Represents different states during HTML document parsing.
     *
     * These constants define the possible states that the parser can be in while
     * converting an HTML string into a structured OldBooksDoc.
     */
    private object StateType {
        const val NEW = "NEW"
        const val END = "END"
        const val END_OF_DOC = "END_OF_DOC"
        const val TEXT = "TEXT"
        const val TEXT_READY = "TEXT_READY"
        const val TEXT_BEFORE_NESTED_ENTITY = "TEXT_BEFORE_NESTED_ENTITY"
        const val TEXT_AFTER_NESTED_ENTITY = "TEXT_AFTER_NESTED_ENTITY"
        const val POP_AND_NEW = "POP_AND_NEW"
        const val BLOCK_AREA = "BLOCK_AREA"
    }

    private class ParsingState(
        private val type: String,
    ) {
        /**
         * Processes the next token in the HTML element parsing flow based on current state.
         *
         * This function determines the appropriate next parsing state based on the current state type,
         * token, element, and stacker, and delegates to the corresponding handler method.
         *
         * @param token The current token to process
         * @param element The current HTML element being constructed
         * @param stacker The element stacker for managing nested elements
         * @return The next parsing state to transition to
         */
        fun next(
            token: Token,
            element: Element,
            stacker: Stacker,
        ): ParsingState =
            when (type) {
                StateType.NEW -> handleNew(token, element)
                StateType.END -> end
                StateType.BLOCK_AREA -> handleBlockArea(token, element)
                StateType.POP_AND_NEW -> handlePopAndNew(token, stacker)
                StateType.TEXT -> handleText(token, element, stacker)
                StateType.TEXT_READY -> handleTextReady(token, element, stacker)
                StateType.TEXT_BEFORE_NESTED_ENTITY -> handleTextBeforeNested(token, element, stacker)
                StateType.TEXT_AFTER_NESTED_ENTITY -> handleTextAfterNested(token, element)
                StateType.END_OF_DOC -> handleEndOfDoc(token)
                else -> end
            }

        fun isEnd(): Boolean = type == StateType.END

        private fun handleNew(
            token: Token,
            element: Element,
        ): ParsingState =
            when (token.type) {
                TokenType.START_TAG -> {
                    element.tagName = token.tag.name
                    element.attributes = token.attributes

                    token.markConsumed()

                    when {
                        token.tag.isBody() -> end
                        token.selfClosing -> end
                        else -> {
                            element.clearText()
                            when {
                                token.tag.isBlocked -> ParsingState(StateType.BLOCK_AREA)
                                else -> ParsingState(StateType.TEXT_READY)
                            }
                        }
                    }
                }

                TokenType.END_TAG -> {
                    // The end tag is not consumed here; POP_AND_NEW consumes it on the next pass.
                    // A body end tag switches to END_OF_DOC instead.
                    if (token.tag.isBody()) endOfDoc else ParsingState(StateType.POP_AND_NEW)
                }

                else -> {
                    element.tagName = token.tag.afterNestedElementName
                    ParsingState(StateType.TEXT_AFTER_NESTED_ENTITY)
                }
            }

        private fun handleBlockArea(
            token: Token,
            element: Element,
        ): ParsingState {
            token.markConsumed()

            // Everything inside a blocked tag is consumed and kept as raw text. Tags are
            // re-rendered by name only, so their attributes are dropped. The area ends at the
            // first end tag with the same name.
            if (token.type == TokenType.END_TAG && token.tag.name == element.tagName) {
                return end
            }

            element.appendToken(token)
            return ParsingState(StateType.BLOCK_AREA)
        }

        private fun handlePopAndNew(
            token: Token,
            stacker: Stacker,
        ): ParsingState {
            token.markConsumed()
            stacker.closeTag(token)
            return initial
        }

        private fun handleText(
            token: Token,
            element: Element,
            stacker: Stacker,
        ): ParsingState =
            when (token.type) {
                TokenType.START_TAG -> {
                    when {
                        // Only "br" can overwrite. The current element is emitted as an open
                        // wrapper, and its collected text renders as a span followed by "<br/>".
                        token.tag.canOverwrite -> {
                            token.markConsumed()
                            stacker.open(element)
                            element.tagName = token.tag.name
                            end
                        }

                        // A "<p>" met inside a "p" that already has text ends this element without
                        // consuming the token, so the next element starts with it.
                        token.tag.isConsecutiveMatch(element) -> end

                        else -> ParsingState(StateType.TEXT_BEFORE_NESTED_ENTITY)
                    }
                }

                // Any end tag closes the text run, whether or not its name matches the element.
                TokenType.END_TAG -> {
                    token.markConsumed()
                    end
                }

                else -> {
                    token.markConsumed()
                    element.appendToken(token)
                    ParsingState(StateType.TEXT)
                }
            }

        private fun handleTextReady(
            token: Token,
            element: Element,
            stacker: Stacker,
        ): ParsingState =
            when (token.type) {
                // The outer tag is emitted as a bare open tag, and the same element restarts in
                // NEW. There the still-pending nested start tag overwrites its name and
                // attributes.
                TokenType.START_TAG -> {
                    stacker.open(element)
                    initial
                }

                TokenType.END_TAG -> {
                    token.markConsumed()
                    end
                }

                else -> {
                    ParsingState(StateType.TEXT)
                }
            }

        /**
         * The current element becomes an open wrapper and is renamed to the nested tag's
         * beforeNested name. The nested token stays pending for the next element.
         */
        private fun handleTextBeforeNested(
            token: Token,
            element: Element,
            stacker: Stacker,
        ): ParsingState {
            stacker.open(element)
            element.tagName = token.tag.beforeNestedElementName
            return end
        }

        private fun handleTextAfterNested(
            token: Token,
            element: Element,
        ): ParsingState =
            when (token.type) {
                TokenType.START_TAG -> {
                    when {
                        token.tag.canOverwrite -> {
                            token.markConsumed()
                            element.tagName = token.tag.name
                        }

                        else -> {
                            element.tagName = token.tag.beforeNestedElementName
                        }
                    }

                    end
                }

                TokenType.END_TAG -> {
                    end
                }

                else -> {
                    token.markConsumed()
                    element.appendToken(token)
                    ParsingState(StateType.TEXT_AFTER_NESTED_ENTITY)
                }
            }

        private fun handleEndOfDoc(token: Token): ParsingState {
            token.markConsumed()
            return endOfDoc
        }

        companion object {
            val initial: ParsingState
                get() = ParsingState(StateType.NEW)

            private val end: ParsingState
                get() = ParsingState(StateType.END)

            private val endOfDoc: ParsingState
                get() = ParsingState(StateType.END_OF_DOC)
        }
    }

    /**
     * Represents an HTML element constructed from parsed HTML tokens.
     *
     * This class acts as a temporary container during HTML parsing, holding:
     *
     * - The HTML tag name (e.g., "div", "span")
     * - Any text content within the tag
     * - The element's attributes as key-value pairs
     */
    private class Element(
        var tagName: String,
        var text: String = "",
        var attributes: List<Pair<String, String>> = listOf(),
    ) {
        val textIndices = arrayListOf<Int>()

        fun appendToken(token: Token) {
            token.textIndex?.let { textIndices += it }
            text += token.render()
        }

        fun clearText() {
            text = ""
        }

        fun toHtml(): String = Tag.render(this)
    }

    private class Stacker {
        private val openTags = ArrayList<String>()
        val output = ArrayList<Any>()

        private var opened = false

        fun append(element: Any) {
            output += element
        }

        /**
         * Without a token, every open tag is closed, innermost first.
         */
        fun closeTag(token: Token? = null) {
            if (token == null) {
                while (true) {
                    val tag = openTags.removeLastOrNull() ?: break
                    output += "</$tag>"
                }
                return
            }

            // This closes only when the end tag names the innermost open tag. Otherwise the tag
            // goes back on the stack and the end tag emits nothing.
            val tag = openTags.removeLastOrNull()
            if (tag != null && token.type == TokenType.END_TAG && token.tag.name == tag) {
                output += "</$tag>"
            } else if (tag != null) {
                openTags += tag
            }
        }

        /**
         * The first open of a div with no attributes is neither emitted nor pushed, once per
         * Stacker. Every later open is emitted and pushed, so its end tag can match in closeTag.
         */
        fun open(element: Element) {
            if (!opened && element.shouldSkipOpenDiv) {
                opened = true
            } else {
                opened = true
                openTags += element.tagName
                output += "<${element.tagName}>"
            }
        }

        private val Element.shouldSkipOpenDiv: Boolean
            get() {
                val isDiv = tagName == Tag.div.name
                return isDiv && attributes.isEmpty()
            }
    }

    /**
     * Holds token type constants for HTML parsing.
     */
    private object TokenType {
        const val START_TAG = "START_TAG"
        const val END_TAG = "END_TAG"
        const val TEXT = "TEXT"
        const val COMMENT = "COMMENT"
    }

    private class Token private constructor(
        val type: String,
        var text: String,
        val tag: Tag,
        val selfClosing: Boolean,
        val attributes: List<Pair<String, String>>,
        var textIndex: Int?,
    ) {
        var isPending: Boolean = true
            private set

        fun markConsumed() {
            isPending = false
        }

        fun render(): String =
            when (type) {
                TokenType.START_TAG -> "<${tag.name}>"
                TokenType.END_TAG -> "</${tag.name}>"
                else -> text
            }

        companion object {
            private var textIndexCounter = 0

            fun parse(tokenData: TokenData): Token? {
                val token = fromTokenData(tokenData)
                val cleaned = token.takeUnless { it.isBlankText() || it.type == TokenType.COMMENT } ?: return null
                return cleaned
            }

            fun createEmptyText(): Token = Token(type = TokenType.TEXT, text = "", tag = Tag.emptyTag, selfClosing = false, attributes = emptyList(), textIndex = null)

            fun resetTextIndex() {
                textIndexCounter = 0
            }

            private fun fromTokenData(tokenData: TokenData): Token =
                when (tokenData) {
                    is TokenData.StartTag -> {
                        createTagToken(
                            tagName = tokenData.tagName,
                            isStartTag = true,
                            selfClosing = tokenData.selfClosing,
                            attrs = tokenData.attributes,
                        )
                    }

                    is TokenData.EndTag -> {
                        createTagToken(
                            tagName = tokenData.tagName,
                            isStartTag = false,
                            selfClosing = false,
                            attrs = emptyList(),
                        )
                    }

                    is TokenData.Chars -> {
                        // The index is taken before blank texts are dropped in parse, so indices
                        // can skip. The texts "a", "  ", "b" get 0 and 2.
                        val index = textIndexCounter++
                        val normalizedText = tokenData.text.normalizeText().orEmpty()
                        Token(
                            type = TokenType.TEXT,
                            text = normalizedText,
                            tag = Tag.emptyTag,
                            selfClosing = false,
                            attributes = emptyList(),
                            textIndex = index,
                        )
                    }

                    is TokenData.Comment -> {
                        val cleaned = tokenData.text.normalizeText().orEmpty()
                        Token(
                            type = TokenType.COMMENT,
                            text = cleaned,
                            tag = Tag.emptyTag,
                            selfClosing = false,
                            attributes = emptyList(),
                            textIndex = null,
                        )
                    }
                }

            private fun createTagToken(
                tagName: String,
                isStartTag: Boolean,
                selfClosing: Boolean,
                attrs: List<Pair<String, String>>,
            ): Token {
                val baseType = if (isStartTag) TokenType.START_TAG else TokenType.END_TAG
                val parsedTag = Tag.fromName(tagName)

                val (finalType, finalText) =
                    when {
                        // Tags outside allTags become literal text "<name>" or "</name>", losing
                        // their attributes.
                        baseType.isUnknownTag(parsedTag) -> {
                            val prefix = if (isStartTag) "<" else "</"
                            TokenType.TEXT to "$prefix$tagName>"
                        }

                        else -> {
                            baseType to ""
                        }
                    }

                return Token(finalType, finalText, parsedTag, selfClosing, attrs, null)
            }

            /**
             * Each whitespace character becomes two spaces, runs of two or more collapse to two,
             * and a leading or trailing run shrinks to one. "\n a\tb " becomes " a  b ". Empty or
             * null input yields null.
             */
            private fun String?.normalizeText(): String? =
                this
                    ?.takeIf { it.isNotEmpty() }
                    ?.replace(whitespaceRegex, "  ") // \f \n \r \t \u000B NBSP
                    ?.replace(multipleSpacesRegex, "  ") // 2 or more spaces
                    ?.replace(leadingSpacesRegex, " ") // leading spaces
                    ?.replace(trailingSpacesRegex, " ") // trailing spaces

            private fun String.isUnknownTag(tag: Tag): Boolean = (this == TokenType.START_TAG || this == TokenType.END_TAG) && tag.name.isEmpty()

            /**
             * Only ASCII spaces count as blank here, and comments are never dropped.
             */
            private fun Token.isBlankText(): Boolean {
                val normalizedText = text.replace(" ", "")
                val isNoTag = this.type == TokenType.TEXT
                val isBlank = normalizedText.isEmpty()
                return isNoTag && isBlank
            }
        }
    }

    /**
     * Represents HTML tag metadata and its rendering behavior.
     * Contains tag properties and methods to determine how the tag should be rendered in HTML.
     */
    private class Tag(
        val name: String,
        val allowConsecutive: Boolean,
        val canOverwrite: Boolean,
        val isBlocked: Boolean,
        val beforeNestedElementName: String,
        val afterNestedElementName: String,
        val initialElementName: String,
    ) {
        /**
         * Determines if this tag matches the tag of another element and contains non-empty text.
         *
         * This is useful for handling consecutive identical tags (like multiple <p> elements) and tags
         * that allow consecutive occurrences.
         *
         * @param other The element to compare against
         * @return true if this tag and the other element have the same name, the tag allows consecutive
         *         occurrences, and the other element has non-empty text; false otherwise
         */
        fun isConsecutiveMatch(other: Element): Boolean = this.allowConsecutive && this.name == other.tagName && other.text.isNotEmpty()

        fun isBody(): Boolean = this.name == Tag.body.name

        /**
         * Renders an HTML element with its text content and optional id attribute.
         *
         * @param element The element whose text, text indices and attributes are rendered
         * @return A string containing the rendered HTML element
         */
        fun render(element: Element): String {
            val text = element.text
            // These are the indices of every text token appended to the element, joined as "3,4".
            val textIndex = element.textIndices.joinToString(",")
            if (this.name.isEmpty()) {
                return ""
            }

            // Only the id attribute is carried into the output; every other attribute is dropped.
            val id = element.attributes.firstOrNull { (name, _) -> name == "id" }?.let { (_, value) -> " id=\"$value\"" } ?: ""

            // An empty or whitespace-only p or div still renders, holding a single "<br/>" instead
            // of being dropped.
            return when {
                (this.name == paragraph.name || this.name == div.name) &&
                    text.replace(" ", "").replace("\u00A0", "").isBlank() -> {
                    "<${this.name}$id class=\"epu\" data-text-index=\"$textIndex\"><br/></${this.name}>"
                }

                this.name == lineBreak.name -> {
                    if (text.isNotEmpty()) {
                        "<span$id class=\"epu\" data-text-index=\"${textIndex}\">$text</span><br/>"
                    } else {
                        "<br$id/>"
                    }
                }

                this.name == preformatted.name -> {
                    "<div$id class=\"epu\" data-text-index=\"${textIndex}\"><pre>${text}</pre></div>"
                }

                this.name in listOf(unorderedList.name, orderedList.name, definitionList.name, table.name, blockquote.name) -> {
                    "<${this.name}$id class=\"epu\" data-text-index=\"$textIndex\">${text}</${this.name}>"
                }

                else -> {
                    val charLimit = 240

                    // Text of 240 characters or more is split into word-bounded chunks. Each chunk
                    // is wrapped in its own span carrying the whole index list, and the outer tag
                    // then has no class or index attribute.
                    if (text.length >= charLimit) {
                        val splitTexts = splitByLength(text, charLimit)

                        val processedText =
                            splitTexts
                                .joinToString(separator = "") {
                                    val spannedText = "<span class=\"epu\" data-text-index=\"${textIndex}\">$it</span>"
                                    return@joinToString spannedText
                                }.replace(" ", " ")
                                .replace("\u00A0", " ")

                        return "<${this.name}$id>$processedText</${this.name}>"
                    }

                    val cleanedHtml = text.replace(" ", " ").replace("\u00A0", " ")

                    "<${this.name}$id class=\"epu\" data-text-index=\"$textIndex\">${cleanedHtml}</${this.name}>"
                }
            }
        }

        private fun splitByLength(
            text: String,
            limitLength: Int,
        ): List<String> {
            val splitTexts = mutableListOf<String>()

            // Lazily takes at least limitLength characters, then extends to the end of the next
            // non-whitespace run, so chunks break after a word. With a limit of 240, the first
            // chunk is 240 characters plus the rest of the word it lands in. Text with no
            // non-space character after position 240, such as exactly 240 characters, gives no
            // match.
            val regex = Regex("(.|\\n|\\r){$limitLength,}?\\S+")
            var tmp = text

            while (regex.find(tmp)?.also { match ->
                    splitTexts += match.value
                    tmp = tmp.drop(match.range.last + 1)
                } != null
            );

            // Whatever is left after the last match is kept as the final chunk, even when it is
            // shorter than the limit.
            if (tmp.isNotEmpty()) splitTexts += tmp

            return splitTexts
        }

        companion object {
            /**
             * Arguments in order: allowConsecutive, canOverwrite, isBlocked, then the
             * beforeNested, afterNested and initial element names. Only "p" allows consecutive
             * matches, only "br" can overwrite, and ul, dl, table, blockquote and pre are blocked.
             */
            private val paragraph = Tag("p", true, false, false, "div", "div", "")

            val div = Tag("div", false, false, false, "div", "div", "")

            private val span = Tag("span", false, false, false, "span", "span", "span")

            private val anchor = Tag("a", false, false, false, "span", "span", "span")

            private val heading1 = Tag("h1", false, false, false, "div", "div", "")

            private val heading2 = Tag("h2", false, false, false, "div", "div", "")

            private val heading3 = Tag("h3", false, false, false, "div", "div", "")

            private val heading4 = Tag("h4", false, false, false, "div", "div", "")

            private val heading5 = Tag("h5", false, false, false, "div", "div", "")

            private val heading6 = Tag("h6", false, false, false, "div", "div", "")

            private val lineBreak = Tag("br", false, true, false, "br", "br", "span")

            private val unorderedList = Tag("ul", false, false, true, "div", "div", "")

            private val orderedList = Tag("ol", false, false, false, "div", "div", "")

            private val definitionList = Tag("dl", false, false, true, "div", "div", "")

            private val table = Tag("table", false, false, true, "div", "div", "")

            private val blockquote = Tag("blockquote", false, false, true, "div", "div", "")

            private val preformatted = Tag("pre", false, false, true, "div", "div", "")

            private val link = Tag("link", false, false, false, "div", "div", "")

            private val style = Tag("style", false, false, false, "div", "div", "")

            private val body = Tag("body", false, false, false, "div", "div", "")

            private val nav = Tag("nav", false, false, false, "div", "div", "")

            private val listItem = Tag("li", false, false, false, "div", "div", "")

            val emptyTag = Tag("", false, false, false, "span", "span", "span")

            private val allTags =
                listOf(
                    paragraph,
                    div,
                    span,
                    anchor,
                    heading1,
                    heading2,
                    heading3,
                    heading4,
                    heading5,
                    heading6,
                    lineBreak,
                    unorderedList,
                    orderedList,
                    definitionList,
                    table,
                    blockquote,
                    preformatted,
                    link,
                    style,
                    body,
                    nav,
                    listItem,
                )

            /**
             * Names are matched in lower case. Null, blank or unlisted names all give emptyTag,
             * whose rendered output is empty.
             */
            fun fromName(tagName: String?): Tag {
                val normalizedName =
                    tagName
                        ?.takeIf { it.isNotBlank() }
                        ?.lowercase()
                        ?: return emptyTag

                return allTags.find { it.name == normalizedName } ?: emptyTag
            }

            fun render(element: Element): String = fromName(element.tagName).render(element)
        }
    }

    companion object {
        private val whitespaceRegex = Regex("[\\f\\n\\r\\t\\u000B\u00A0]")

        private val multipleSpacesRegex = Regex(" {2,}")

        private val leadingSpacesRegex = Regex("^ +")

        private val trailingSpacesRegex = Regex(" +\\z")
    }
}
