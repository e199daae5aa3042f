/*
 * Turns an HTML string into a flat list of TokenData values: text runs, start tags with their
 * attributes, end tags and comments. tokenize() connects an EventedTokenizer to a TokenCollector.
 * The tokenizer walks the input one character at a time through a State enum and calls the
 * collector's delegate callbacks. The collector builds the pending tag, attribute, text or comment
 * in StringBuilders and appends each finished token. EntityParser decodes the text between '&' and
 * ';' for the tokenizer. When locations are requested, the collector reads the tokenizer's current
 * line and column through LocProvider right after each token is appended; doctypes are parsed but
 * yield no token.
 */
package com.cymenix.android.compose.epubreader.epubparser.processor

/**
 * Tokenizes simplified HTML into structured token data.
 *
 * Parameters: Raw HTML string and tokenizer options.
 * Returns: List of TokenData entries describing HTML structure.
 *
 * Tokenization is done by a character-by-character state machine, so a '>' inside a quoted
 * attribute value and unquoted attribute values are handled.
 * Character references are decoded from numeric and named references.
 */
object SimpleHtmlTokenizer {
    /**
     * Source span of a token. Lines start at 1, and columns count the characters already consumed
     * on the line, so the end pair points just past the token's last character. For "ab<i>" the
     * text token spans 1:0 to 1:2 and the tag spans 1:2 to 1:5.
     */
    data class LocInfo(
        val startLine: Int,
        val startColumn: Int,
        val endLine: Int,
        val endColumn: Int,
    )

    /**
     * Token data emitted by the tokenizer.
     *
     * Chars: plain text content.
     * StartTag: opening tag with attributes and self-closing marker.
     * EndTag: closing tag.
     * Comment: HTML comment payload.
     */
    sealed class TokenData {
        /**
         * A run of text between markup, with character references already decoded except inside
         * script and style. loc stays null unless tokenize() was called with loc = true.
         */
        data class Chars(
            val text: String,
            val loc: LocInfo? = null,
        ) : TokenData()

        /**
         * Attributes keep source order and duplicates, each stored as name to value, with an empty
         * value for a bare attribute such as disabled. Tag and attribute names keep their source
         * case. selfClosing is true only when the tag ends with "/>".
         */
        data class StartTag(
            val tagName: String,
            val attributes: List<Pair<String, String>>,
            val selfClosing: Boolean,
            val loc: LocInfo? = null,
        ) : TokenData()

        /**
         * Carries only the name; its loc, when present, runs from the end of the previous token
         * through the closing '>'.
         */
        data class EndTag(
            val tagName: String,
            val loc: LocInfo? = null,
        ) : TokenData()

        /**
         * Holds the text between "<!--" and "-->" without the delimiters, so "<!---->" gives an
         * empty text.
         */
        data class Comment(
            val text: String,
            val loc: LocInfo? = null,
        ) : TokenData()
    }

    /**
     * Tokenization mode options.
     */
    enum class Mode {
        /** Skips a newline that directly follows a pre or textarea start tag. */
        PRECOMPILE,

        /** Keeps such newlines as text. */
        CODEMOD,
    }

    /**
     * Tokenize HTML content into a list of tokens.
     *
     * @param input Raw HTML content.
     * @param mode Tokenization mode for whitespace handling.
     * @param loc Whether to include source locations for each token.
     * @param namedCharRefs Optional named character reference table for entity decoding.
     * @return List of tokens describing HTML structure.
     */
    fun tokenize(
        input: String,
        mode: Mode = Mode.PRECOMPILE,
        loc: Boolean = false,
        namedCharRefs: Map<String, String>? = null,
    ): List<TokenData> {
        // A new collector, entity parser and tokenizer are built for every call, so separate calls
        // share no parsing state.
        val collector = TokenCollector(includeLocations = loc)
        // When no table is passed, getNamedCharRefs() supplies the named references; numeric
        // references decode without any table.
        val entityParser = EntityParser(namedCharRefs ?: getNamedCharRefs())
        val tokenizer = EventedTokenizer(collector, entityParser, mode)
        // The provider must be set before tokenizing; otherwise attachLocation() finds no
        // position, leaves every loc null and never moves the start from 1:0.
        collector.setLocProvider(tokenizer)
        tokenizer.tokenize(input)
        // Returns the collector's own list object rather than a copy.
        return collector.getTokens()
    }

    /**
     * Lets the collector read the tokenizer's current line and column without depending on its
     * class.
     */
    private interface LocProvider {
        fun getLine(): Int

        fun getColumn(): Int
    }

    /**
     * Decode HTML entity references into characters.
     */
    private class EntityParser(
        private val namedCharRefs: Map<String, String>,
    ) {
        /**
         * Receives the characters between '&' and ';' and tries the hex, decimal and named forms
         * in that order. Returns null when none matches or the value cannot be used, and the
         * caller then keeps a literal '&'. For example "#x41" and "#65" both give "A".
         */
        fun decodeEntity(entity: String): String? {
            // Input "&;" reaches this check and gives null.
            if (entity.isEmpty()) return null

            // Numeric hex entity: &#x...;
            val hexMatch = HEX_REF_PATTERN.find(entity)
            if (hexMatch != null) {
                // toIntOrNull yields null on overflow, so "#x100000000" decodes to null instead of
                // wrapping around.
                val hexValue = hexMatch.groupValues[1].toIntOrNull(16)
                // Values above 0x10FFFF, such as "#x110000", fail isValidCodePoint and also give
                // null.
                return hexValue?.takeIf { Character.isValidCodePoint(it) }?.let { codePointToString(it) }
            }

            // Numeric decimal entity: &#...;
            val decMatch = DECIMAL_REF_PATTERN.find(entity)
            if (decMatch != null) {
                val decValue = decMatch.groupValues[1].toIntOrNull(10)
                return decValue?.takeIf { Character.isValidCodePoint(it) }?.let { codePointToString(it) }
            }

            // Named entity: &name;
            val namedMatch = NAMED_REF_PATTERN.find(entity)
            if (namedMatch != null) {
                // Named lookup is an exact, case-sensitive map hit; a name missing from the table
                // gives null.
                return namedCharRefs[namedMatch.groupValues[1]]
            }

            return null
        }

        /**
         * Values up to 0xFFFF fit in one Char; larger ones, such as 0x1F600, become a two-char
         * surrogate pair through Character.toChars.
         */
        private fun codePointToString(codePoint: Int): String {
            return if (codePoint <= 0xFFFF) {
                codePoint.toChar().toString()
            } else {
                String(Character.toChars(codePoint))
            }
        }

        companion object {
            /**
             * Each pattern is anchored at both ends, so the whole entity text must match; a name
             * containing a space or a dash matches none of them.
             */
            private val HEX_REF_PATTERN = Regex("^#[xX]([A-Fa-f0-9]+)$")
            private val DECIMAL_REF_PATTERN = Regex("^#([0-9]+)$")
            private val NAMED_REF_PATTERN = Regex("^([A-Za-z0-9]+)$")
        }
    }

    /**
     * Event-driven state-machine tokenizer that reports tokens to a delegate.
     */
    private class EventedTokenizer(
        private val delegate: TokenizerDelegate,
        private val entityParser: EntityParser,
        private val mode: Mode,
    ) : LocProvider {
        /**
         * Index of the next unread character in input; consume() is the only place it advances.
         */
        private var position = 0
        private var state = State.BEFORE_DATA
        /**
         * Newline-normalized copy of the raw text; all positions, lines and columns refer to this
         * string.
         */
        private var input = ""
        /**
         * Name of the most recent start tag, kept after its '>' so the raw-text, entity and
         * pre/textarea newline rules apply to the content that follows. End tags and "/>" clear
         * it, while comments and doctypes leave it as it is. Comparisons against it are
         * case-sensitive, except in the pre/textarea check.
         */
        private var tagName = ""
        private var line = -1
        private var column = -1

        private enum class State {
            BEFORE_DATA,
            DATA,
            TAG_OPEN,

            END_TAG_OPEN,
            TAG_NAME,
            END_TAG_NAME,

            BEFORE_ATTRIBUTE_NAME,
            ATTRIBUTE_NAME,
            AFTER_ATTRIBUTE_NAME,
            BEFORE_ATTRIBUTE_VALUE,
            ATTRIBUTE_VALUE_DOUBLE_QUOTED,
            ATTRIBUTE_VALUE_SINGLE_QUOTED,
            ATTRIBUTE_VALUE_UNQUOTED,
            AFTER_ATTRIBUTE_VALUE_QUOTED,
            SELF_CLOSING_START_TAG,

            MARKUP_DECLARATION_OPEN,
            COMMENT_START,
            COMMENT_START_DASH,
            COMMENT,
            COMMENT_END_DASH,
            COMMENT_END,

            DOCTYPE,
            BEFORE_DOCTYPE_NAME,
            DOCTYPE_NAME,
            AFTER_DOCTYPE_NAME,
            AFTER_DOCTYPE_PUBLIC_KEYWORD,
            DOCTYPE_PUBLIC_ID_DOUBLE_QUOTED,
            DOCTYPE_PUBLIC_ID_SINGLE_QUOTED,
            AFTER_DOCTYPE_PUBLIC_ID,
            BETWEEN_DOCTYPE_PUB_AND_SYS,
            AFTER_DOCTYPE_SYSTEM_KEYWORD,
            DOCTYPE_SYSTEM_ID_DOUBLE_QUOTED,
            DOCTYPE_SYSTEM_ID_SINGLE_QUOTED,
            AFTER_DOCTYPE_SYSTEM_ID,
        }

        override fun getLine(): Int = line

        override fun getColumn(): Int = column

        /**
         * Runs a whole document in one pass: reset() clears tokenizer and delegate state, feed()
         * steps the state machine over the input, and finish() flushes trailing text.
         */
        fun tokenize(raw: String) {
            reset()
            feed(raw)
            finish()
        }

        private fun reset() {
            state = State.BEFORE_DATA
            input = ""
            tagName = ""
            position = 0
            // Lines are 1-based and columns 0-based, matching the collector's initial start of
            // 1:0.
            line = 1
            column = 0
            delegate.reset()
        }

        private fun feed(raw: String) {
            // Normalizing first makes "\r\n" count as one consumed character and one line break in
            // locations.
            input += normalizeNewlines(raw)
            // Some handlers only switch state without consuming, so the next handler rereads the
            // same character and one character can take two steps.
            while (position < input.length) {
                step()
            }
        }

        /**
         * Only text still open in DATA is emitted; a tag, attribute or comment left open at the
         * end of input yields no token.
         */
        private fun finish() {
            flushText()
        }

        /**
         * Hands one step to the handler for the current state; a new State needs a branch here, or
         * it is never handled.
         */
        private fun step() {
            when (state) {
                State.BEFORE_DATA -> handleBeforeData()
                State.DATA -> handleData()
                State.TAG_OPEN -> handleTagOpen()
                State.MARKUP_DECLARATION_OPEN -> handleMarkupDeclarationOpen()
                State.COMMENT_START -> handleCommentStart()
                State.COMMENT_START_DASH -> handleCommentStartDash()
                State.COMMENT -> handleComment()
                State.COMMENT_END_DASH -> handleCommentEndDash()
                State.COMMENT_END -> handleCommentEnd()
                State.TAG_NAME -> handleTagName()
                State.END_TAG_OPEN -> handleEndTagOpen()
                State.END_TAG_NAME -> handleEndTagName()
                State.BEFORE_ATTRIBUTE_NAME -> handleBeforeAttributeName()
                State.ATTRIBUTE_NAME -> handleAttributeName()
                State.AFTER_ATTRIBUTE_NAME -> handleAfterAttributeName()
                State.BEFORE_ATTRIBUTE_VALUE -> handleBeforeAttributeValue()
                State.ATTRIBUTE_VALUE_DOUBLE_QUOTED -> handleAttributeValueDoubleQuoted()
                State.ATTRIBUTE_VALUE_SINGLE_QUOTED -> handleAttributeValueSingleQuoted()
                State.ATTRIBUTE_VALUE_UNQUOTED -> handleAttributeValueUnquoted()
                State.AFTER_ATTRIBUTE_VALUE_QUOTED -> handleAfterAttributeValueQuoted()
                State.SELF_CLOSING_START_TAG -> handleSelfClosingStartTag()
                State.DOCTYPE -> handleDoctype()
                State.BEFORE_DOCTYPE_NAME -> handleBeforeDoctypeName()
                State.DOCTYPE_NAME -> handleDoctypeName()
                State.AFTER_DOCTYPE_NAME -> handleAfterDoctypeName()
                State.AFTER_DOCTYPE_PUBLIC_KEYWORD -> handleAfterDoctypePublicKeyword()
                State.DOCTYPE_PUBLIC_ID_DOUBLE_QUOTED -> handleDoctypePublicIdDoubleQuoted()
                State.DOCTYPE_PUBLIC_ID_SINGLE_QUOTED -> handleDoctypePublicIdSingleQuoted()
                State.AFTER_DOCTYPE_PUBLIC_ID -> handleAfterDoctypePublicId()
                State.BETWEEN_DOCTYPE_PUB_AND_SYS -> handleBetweenDoctypePublicAndSystem()
                State.AFTER_DOCTYPE_SYSTEM_KEYWORD -> handleAfterDoctypeSystemKeyword()
                State.DOCTYPE_SYSTEM_ID_DOUBLE_QUOTED -> handleDoctypeSystemIdDoubleQuoted()
                State.DOCTYPE_SYSTEM_ID_SINGLE_QUOTED -> handleDoctypeSystemIdSingleQuoted()
                State.AFTER_DOCTYPE_SYSTEM_ID -> handleAfterDoctypeSystemId()
            }
        }

        private fun setState(newState: State) {
            state = newState
        }

        // DATA STATE
        private fun handleBeforeData() {
            // Entry state at the start and after every tag, comment or doctype. On text it opens a
            // text builder without consuming, so handleData() reads the first character.
            val c = peek()
            when {
                // Inside title, style or script, a '<' that does not begin the matching closing
                // tag falls through to text.
                c == '<' && !isInsideRawText() -> {
                    setState(State.TAG_OPEN)
                    delegate.markTagStart()
                    consume()
                }
                // After "<pre>" or "<textarea>" the leading newline is dropped. Because tagName
                // survives comments, "<pre><!--x-->\nA" also drops that newline, while after
                // "</pre>" the newline stays as text.
                mode == Mode.PRECOMPILE && c == '\n' -> {
                    // A newline directly after pre/textarea is skipped.
                    val tag = tagName.lowercase()
                    if (tag == "pre" || tag == "textarea") {
                        consume()
                    }
                    setState(State.DATA)
                    delegate.startText()
                }
                else -> {
                    setState(State.DATA)
                    delegate.startText()
                }
            }
        }

        /**
         * Accumulates text until a '<' that opens markup. The pending text is emitted before the
         * '<' is consumed, so the text token's end location falls just before the '<'.
         */
        private fun handleData() {
            val c = peek()
            val tag = tagName
            when {
                c == '<' && !isInsideRawText() -> {
                    delegate.emitText()
                    setState(State.TAG_OPEN)
                    delegate.markTagStart()
                    consume()
                }
                // Inside script and style, '&' stays literal; title still decodes references.
                c == '&' && tag != "script" && tag != "style" -> {
                    consume() // consume '&'
                    // On failure consumeCharacterReference() consumes nothing, so "&foo bar;"
                    // appends "&" and then reads "foo bar;" as ordinary text.
                    val decoded = consumeCharacterReference()
                    delegate.appendText(decoded ?: "&")
                }
                else -> {
                    consume()
                    delegate.appendText(c.toString())
                }
            }
        }

        /**
         * Chooses between a markup declaration, an end tag and a start tag from the character
         * after '<'; a start tag may begin with a letter, '@' or ':'.
         */
        private fun handleTagOpen() {
            val c = consume()
            when {
                c == '!' -> setState(State.MARKUP_DECLARATION_OPEN)
                c == '/' -> setState(State.END_TAG_OPEN)
                // tagName is cleared before the first character goes both into it and into the
                // delegate's new start tag.
                c.isTagNameStart() -> {
                    setState(State.TAG_NAME)
                    tagName = ""
                    delegate.startStartTag()
                    appendTagName(c)
                }
                else -> {
                    // Not a tag name start; the character is dropped and the state is kept.
                }
            }
        }

        /**
         * Mirrors handleTagOpen() for end tags. startEndTag() gives the collector a name builder,
         * and appendTagName() is routed there because no start tag is pending at this point.
         */
        private fun handleEndTagOpen() {
            val c = consume()
            when {
                c.isTagNameStart() -> {
                    setState(State.END_TAG_NAME)
                    tagName = ""
                    delegate.startEndTag()
                    appendTagName(c)
                }
                else -> {
                    // Not a tag name start; the character is dropped and the state is kept.
                }
            }
        }

        /**
         * A start-tag name runs until whitespace, '/' or '>'; any other character, including '<'
         * or a quote, becomes part of the name.
         */
        private fun handleTagName() {
            val c = consume()
            when {
                c.isWhitespace() -> setState(State.BEFORE_ATTRIBUTE_NAME)
                c == '/' -> setState(State.SELF_CLOSING_START_TAG)
                c == '>' -> {
                    delegate.emitTag()
                    setState(State.BEFORE_DATA)
                }
                else -> appendTagName(c)
            }
        }

        /**
         * Whitespace or '/' after an end-tag name reuses the start-tag attribute states, which
         * consume any attributes that follow. tagName is cleared on each exit, so later text is
         * not treated as raw text or as pre content.
         */
        private fun handleEndTagName() {
            val c = consume()
            when {
                c.isWhitespace() -> {
                    setState(State.BEFORE_ATTRIBUTE_NAME)
                    tagName = ""
                }
                c == '/' -> {
                    setState(State.SELF_CLOSING_START_TAG)
                    tagName = ""
                }
                c == '>' -> {
                    delegate.emitTag()
                    setState(State.BEFORE_DATA)
                    tagName = ""
                }
                else -> appendTagName(c)
            }
        }

        /**
         * Skips whitespace before an attribute. Any other character is left unread for
         * handleAttributeName(), after startAttribute() has opened fresh name and value builders.
         */
        private fun handleBeforeAttributeName() {
            val c = peek()
            when {
                c.isWhitespace() -> consume()
                c == '/' -> {
                    setState(State.SELF_CLOSING_START_TAG)
                    consume()
                }
                c == '>' -> {
                    consume()
                    delegate.emitTag()
                    setState(State.BEFORE_DATA)
                }
                // A leading '=' becomes the first character of the name, so "<a =b>" yields the
                // attribute ("=b", ""). TokenCollector ignores the parseError call.
                c == '=' -> {
                    delegate.parseError("attribute name cannot start with equals sign")
                    setState(State.ATTRIBUTE_NAME)
                    delegate.startAttribute()
                    consume()
                    delegate.appendAttributeName(c.toString())
                }
                else -> {
                    setState(State.ATTRIBUTE_NAME)
                    delegate.startAttribute()
                }
            }
        }

        /**
         * Builds the attribute name one character at a time. A '/' or '>' ends a valueless
         * attribute, which is stored with an empty value, so "<input disabled/>" gives
         * ("disabled", "") and selfClosing true.
         */
        private fun handleAttributeName() {
            val c = peek()
            when {
                c.isWhitespace() -> {
                    setState(State.AFTER_ATTRIBUTE_NAME)
                    consume()
                }
                c == '/' -> {
                    delegate.markAttributeValue(false)
                    delegate.finishAttribute()
                    consume()
                    setState(State.SELF_CLOSING_START_TAG)
                }
                c == '=' -> {
                    setState(State.BEFORE_ATTRIBUTE_VALUE)
                    consume()
                }
                c == '>' -> {
                    delegate.markAttributeValue(false)
                    delegate.finishAttribute()
                    consume()
                    delegate.emitTag()
                    setState(State.BEFORE_DATA)
                }
                // Quotes and '<' are reported as errors and still kept in the name.
                c == '"' || c == '\'' || c == '<' -> {
                    delegate.parseError("$c is not a valid character within attribute names")
                    consume()
                    delegate.appendAttributeName(c.toString())
                }
                else -> {
                    consume()
                    delegate.appendAttributeName(c.toString())
                }
            }
        }

        /**
         * Whitespace after a name may be followed by '='. Any other character closes the previous
         * attribute with an empty value and starts the next, so "<x a b>" gives ("a", "") and then
         * ("b", "").
         */
        private fun handleAfterAttributeName() {
            val c = peek()
            when {
                c.isWhitespace() -> consume()
                c == '/' -> {
                    delegate.markAttributeValue(false)
                    delegate.finishAttribute()
                    consume()
                    setState(State.SELF_CLOSING_START_TAG)
                }
                c == '=' -> {
                    consume()
                    setState(State.BEFORE_ATTRIBUTE_VALUE)
                }
                c == '>' -> {
                    delegate.markAttributeValue(false)
                    delegate.finishAttribute()
                    consume()
                    delegate.emitTag()
                    setState(State.BEFORE_DATA)
                }
                else -> {
                    delegate.markAttributeValue(false)
                    delegate.finishAttribute()
                    setState(State.ATTRIBUTE_NAME)
                    delegate.startAttribute()
                    consume()
                    delegate.appendAttributeName(c.toString())
                }
            }
        }

        /**
         * Decides how the value is quoted once '=' has been read. "a=>" closes the tag with ("a",
         * ""), and the first character of an unquoted value is consumed and appended here.
         */
        private fun handleBeforeAttributeValue() {
            val c = peek()
            when {
                c.isWhitespace() -> consume()
                c == '"' -> {
                    setState(State.ATTRIBUTE_VALUE_DOUBLE_QUOTED)
                    delegate.markAttributeValue(true)
                    consume()
                }
                c == '\'' -> {
                    setState(State.ATTRIBUTE_VALUE_SINGLE_QUOTED)
                    delegate.markAttributeValue(true)
                    consume()
                }
                c == '>' -> {
                    delegate.markAttributeValue(false)
                    delegate.finishAttribute()
                    consume()
                    delegate.emitTag()
                    setState(State.BEFORE_DATA)
                }
                else -> {
                    setState(State.ATTRIBUTE_VALUE_UNQUOTED)
                    delegate.markAttributeValue(false)
                    consume()
                    delegate.appendAttributeValue(c.toString())
                }
            }
        }

        /**
         * Everything up to the matching quote is value text, including '>' and whitespace. The
         * closing quote stores the attribute at once, so handleAfterAttributeValueQuoted() has
         * nothing left to finish.
         */
        private fun handleAttributeValueDoubleQuoted() {
            when (val c = consume()) {
                '"' -> {
                    delegate.finishAttribute()
                    setState(State.AFTER_ATTRIBUTE_VALUE_QUOTED)
                }
                '&' -> {
                    // consume() above has already taken the '&', so the reference is read from the
                    // next character; "a&#38;b" gives "a&b".
                    val decoded = consumeCharacterReference()
                    delegate.appendAttributeValue(decoded ?: "&")
                }
                else -> delegate.appendAttributeValue(c.toString())
            }
        }

        private fun handleAttributeValueSingleQuoted() {
            when (val c = consume()) {
                '\'' -> {
                    delegate.finishAttribute()
                    setState(State.AFTER_ATTRIBUTE_VALUE_QUOTED)
                }
                '&' -> {
                    val decoded = consumeCharacterReference()
                    delegate.appendAttributeValue(decoded ?: "&")
                }
                else -> delegate.appendAttributeValue(c.toString())
            }
        }

        /**
         * An unquoted value ends at whitespace, '/' or '>'; quotes and '=' are kept as value text.
         */
        private fun handleAttributeValueUnquoted() {
            val c = peek()
            when {
                c.isWhitespace() -> {
                    delegate.finishAttribute()
                    consume()
                    setState(State.BEFORE_ATTRIBUTE_NAME)
                }
                c == '/' -> {
                    delegate.finishAttribute()
                    consume()
                    setState(State.SELF_CLOSING_START_TAG)
                }
                // The '&' is consumed here first because this state peeks rather than consumes.
                c == '&' -> {
                    consume()
                    val decoded = consumeCharacterReference()
                    delegate.appendAttributeValue(decoded ?: "&")
                }
                c == '>' -> {
                    delegate.finishAttribute()
                    consume()
                    delegate.emitTag()
                    setState(State.BEFORE_DATA)
                }
                else -> {
                    consume()
                    delegate.appendAttributeValue(c.toString())
                }
            }
        }

        /**
         * After a closing quote, a character other than whitespace, '/' or '>' is left unread and
         * starts a new attribute, so a="1"b="2" yields two attributes.
         */
        private fun handleAfterAttributeValueQuoted() {
            val c = peek()
            when {
                c.isWhitespace() -> {
                    consume()
                    setState(State.BEFORE_ATTRIBUTE_NAME)
                }
                c == '/' -> {
                    consume()
                    setState(State.SELF_CLOSING_START_TAG)
                }
                c == '>' -> {
                    consume()
                    delegate.emitTag()
                    setState(State.BEFORE_DATA)
                }
                else -> setState(State.BEFORE_ATTRIBUTE_NAME)
            }
        }

        /**
         * Only "/>" sets the self-closing flag. A '/' not followed by '>' is ignored, and the next
         * character is reread as a possible attribute.
         */
        private fun handleSelfClosingStartTag() {
            if (peek() == '>') {
                consume()
                delegate.setSelfClosing()
                delegate.emitTag()
                setState(State.BEFORE_DATA)
                // Clearing tagName means "<script/>" or "<pre/>" does not switch the following
                // text into raw-text or newline handling.
                tagName = ""
            } else {
                setState(State.BEFORE_ATTRIBUTE_NAME)
            }
        }

        /**
         * Reads the character after "<!". A "--" starts a comment and a DOCTYPE in any case starts
         * doctype skipping; other characters are dropped while this state is kept.
         */
        private fun handleMarkupDeclarationOpen() {
            val c = consume()
            when {
                // The bounds check guards peek(), which would throw at the end of input.
                c == '-' && position < input.length && peek() == '-' -> {
                    consume()
                    setState(State.COMMENT_START)
                    delegate.startComment()
                }
                // The current character plus up to six upcoming ones are compared in uppercase, so
                // "doctype" and "DocType" both match. Near the end of input the shorter substring
                // simply fails to match.
                c.uppercaseChar().toString() + input.substring(
                    position,
                    minOf(position + 6, input.length),
                ).uppercase() == "DOCTYPE" -> {
                    // The match proved that six more characters exist, so these consumes cannot
                    // run past the end.
                    repeat(6) { consume() }
                    setState(State.DOCTYPE)
                }
                else -> {
                    // Unknown markup declaration; the character is dropped and the state is kept.
                }
            }
        }

        /**
         * Reached right after "<!--"; a '>' here, as in "<!-->", emits an empty comment.
         */
        private fun handleCommentStart() {
            val c = consume()
            when {
                c == '-' -> setState(State.COMMENT_START_DASH)
                c == '>' -> {
                    delegate.emitComment()
                    setState(State.BEFORE_DATA)
                }
                else -> {
                    delegate.appendComment(c.toString())
                    setState(State.COMMENT)
                }
            }
        }

        /**
         * One dash has been seen after "<!--". A second dash moves straight to COMMENT_END, so
         * "<!---->" is an empty comment; otherwise the held dash is written back with the
         * character.
         */
        private fun handleCommentStartDash() {
            val c = consume()
            when {
                c == '-' -> setState(State.COMMENT_END)
                c == '>' -> {
                    delegate.emitComment()
                    setState(State.BEFORE_DATA)
                }
                else -> {
                    delegate.appendComment("-$c")
                    setState(State.COMMENT)
                }
            }
        }

        /**
         * A dash is held back, not appended, until the next characters show whether it begins
         * "-->".
         */
        private fun handleComment() {
            val c = consume()
            when {
                c == '-' -> setState(State.COMMENT_END_DASH)
                else -> delegate.appendComment(c.toString())
            }
        }

        /**
         * Two dashes are held here. A '>' ends the comment, and each extra '-' releases one dash,
         * so "<!-- a --->" gives " a -". Any other character releases both dashes together with
         * itself.
         */
        private fun handleCommentEnd() {
            val c = consume()
            when {
                c == '>' -> {
                    delegate.emitComment()
                    setState(State.BEFORE_DATA)
                }
                c == '-' -> delegate.appendComment("-")
                else -> {
                    delegate.appendComment("--$c")
                    setState(State.COMMENT)
                }
            }
        }

        /**
         * One dash is held inside a comment. A second dash moves to COMMENT_END; anything else is
         * written back as the dash plus that character, so "<!-- a-b -->" keeps "a-b".
         */
        private fun handleCommentEndDash() {
            val c = consume()
            when {
                c == '-' -> setState(State.COMMENT_END)
                else -> {
                    delegate.appendComment("-$c")
                    setState(State.COMMENT)
                }
            }
        }

        /**
         * Doctype states only consume characters up to the closing '>' and record nothing. In this
         * state every character up to the first whitespace after DOCTYPE is skipped.
         */
        private fun handleDoctype() {
            val c = consume()
            if (c.isWhitespace()) {
                setState(State.BEFORE_DOCTYPE_NAME)
            }
        }

        /**
         * The first non-whitespace character, which starts the name, is consumed and dropped here.
         */
        private fun handleBeforeDoctypeName() {
            val c = consume()
            when {
                c.isWhitespace() -> Unit
                else -> setState(State.DOCTYPE_NAME)
            }
        }

        /**
         * The name's characters are discarded; whitespace or '>' ends the name.
         */
        private fun handleDoctypeName() {
            val c = consume()
            when {
                c.isWhitespace() -> setState(State.AFTER_DOCTYPE_NAME)
                c == '>' -> {
                    delegate.emitDoctype()
                    setState(State.BEFORE_DATA)
                }
                else -> Unit
            }
        }

        private fun handleAfterDoctypeName() {
            val c = consume()
            when {
                c.isWhitespace() -> Unit
                c == '>' -> {
                    delegate.emitDoctype()
                    setState(State.BEFORE_DATA)
                }
                else -> {
                    // PUBLIC and SYSTEM are matched case-insensitively from this character plus
                    // the next five, and on a match those five are consumed. Any other character
                    // is dropped while this state is kept.
                    val keyword = c.uppercaseChar().toString() +
                        input.substring(position, minOf(position + 5, input.length)).uppercase()
                    val isPublic = keyword == "PUBLIC"
                    val isSystem = keyword == "SYSTEM"
                    if (isPublic || isSystem) {
                        repeat(5) { consume() }
                    }
                    when {
                        isPublic -> setState(State.AFTER_DOCTYPE_PUBLIC_KEYWORD)
                        isSystem -> setState(State.AFTER_DOCTYPE_SYSTEM_KEYWORD)
                    }
                }
            }
        }

        /**
         * After PUBLIC, whitespace leads toward an optional system id and a quote opens the public
         * id, whose text the quoted states skip.
         */
        private fun handleAfterDoctypePublicKeyword() {
            val c = peek()
            when {
                c.isWhitespace() -> {
                    setState(State.BETWEEN_DOCTYPE_PUB_AND_SYS)
                    consume()
                }
                c == '"' -> {
                    setState(State.DOCTYPE_PUBLIC_ID_DOUBLE_QUOTED)
                    consume()
                }
                c == '\'' -> {
                    setState(State.DOCTYPE_PUBLIC_ID_SINGLE_QUOTED)
                    consume()
                }
                c == '>' -> {
                    consume()
                    delegate.emitDoctype()
                    setState(State.BEFORE_DATA)
                }
                else -> Unit
            }
        }

        /**
         * A '>' inside the quoted id ends the whole doctype, as it does in the other quoted id
         * states.
         */
        private fun handleDoctypePublicIdDoubleQuoted() {
            when (consume()) {
                '"' -> setState(State.AFTER_DOCTYPE_PUBLIC_ID)
                '>' -> {
                    delegate.emitDoctype()
                    setState(State.BEFORE_DATA)
                }
                else -> Unit
            }
        }

        private fun handleDoctypePublicIdSingleQuoted() {
            when (consume()) {
                '\'' -> setState(State.AFTER_DOCTYPE_PUBLIC_ID)
                '>' -> {
                    delegate.emitDoctype()
                    setState(State.BEFORE_DATA)
                }
                else -> Unit
            }
        }

        /**
         * After the public id, a quote may open the system id directly, without whitespace in
         * between.
         */
        private fun handleAfterDoctypePublicId() {
            val c = consume()
            when {
                c.isWhitespace() -> setState(State.BETWEEN_DOCTYPE_PUB_AND_SYS)
                c == '>' -> {
                    delegate.emitDoctype()
                    setState(State.BEFORE_DATA)
                }
                c == '"' -> setState(State.DOCTYPE_SYSTEM_ID_DOUBLE_QUOTED)
                c == '\'' -> setState(State.DOCTYPE_SYSTEM_ID_SINGLE_QUOTED)
                else -> Unit
            }
        }

        private fun handleBetweenDoctypePublicAndSystem() {
            val c = consume()
            when {
                c.isWhitespace() -> Unit
                c == '>' -> {
                    delegate.emitDoctype()
                    setState(State.BEFORE_DATA)
                }
                c == '"' -> setState(State.DOCTYPE_SYSTEM_ID_DOUBLE_QUOTED)
                c == '\'' -> setState(State.DOCTYPE_SYSTEM_ID_SINGLE_QUOTED)
                else -> Unit
            }
        }

        /**
         * After SYSTEM the transitions match those after PUBLIC, but a quote opens the system id;
         * whitespace reuses the state between the two ids.
         */
        private fun handleAfterDoctypeSystemKeyword() {
            val c = peek()
            when {
                c.isWhitespace() -> {
                    setState(State.BETWEEN_DOCTYPE_PUB_AND_SYS)
                    consume()
                }
                c == '"' -> {
                    setState(State.DOCTYPE_SYSTEM_ID_DOUBLE_QUOTED)
                    consume()
                }
                c == '\'' -> {
                    setState(State.DOCTYPE_SYSTEM_ID_SINGLE_QUOTED)
                    consume()
                }
                c == '>' -> {
                    consume()
                    delegate.emitDoctype()
                    setState(State.BEFORE_DATA)
                }
                else -> Unit
            }
        }

        private fun handleDoctypeSystemIdDoubleQuoted() {
            when (consume()) {
                '"' -> setState(State.AFTER_DOCTYPE_SYSTEM_ID)
                '>' -> {
                    delegate.emitDoctype()
                    setState(State.BEFORE_DATA)
                }
                else -> Unit
            }
        }

        private fun handleDoctypeSystemIdSingleQuoted() {
            when (consume()) {
                '\'' -> setState(State.AFTER_DOCTYPE_SYSTEM_ID)
                '>' -> {
                    delegate.emitDoctype()
                    setState(State.BEFORE_DATA)
                }
                else -> Unit
            }
        }

        /**
         * Only '>' leaves this state; every other character is skipped.
         */
        private fun handleAfterDoctypeSystemId() {
            val c = consume()
            when {
                c.isWhitespace() -> Unit
                c == '>' -> {
                    delegate.emitDoctype()
                    setState(State.BEFORE_DATA)
                }
                else -> Unit
            }
        }

        /**
         * Emits pending text only in DATA; BEFORE_DATA has not opened a text builder yet, so there
         * is nothing to flush there.
         */
        private fun flushText() {
            if (state == State.DATA) {
                delegate.emitText()
                setState(State.BEFORE_DATA)
            }
        }

        /**
         * Returns true while the last start tag was title, style or script and the upcoming
         * characters are not exactly its lowercase closing tag. With tagName "style" and input at
         * "</style>" it returns false, so the '<' opens the end tag. "</STYLE>" or "</style >"
         * stays text, and close to the end of input the shorter substring never matches.
         */
        private fun isInsideRawText(): Boolean {
            val tag = tagName
            return when {
                tag == "title" && input.substring(position, minOf(position + 8, input.length)) != "</title>" -> true
                tag == "style" && input.substring(position, minOf(position + 8, input.length)) != "</style>" -> true
                tag == "script" && input.substring(position, minOf(position + 9, input.length)) != "</script>" -> true
                else -> false
            }
        }

        /**
         * Keeps the local tagName, which the raw-text and newline rules read, in step with the
         * name the delegate builds.
         */
        private fun appendTagName(c: Char) {
            tagName += c
            delegate.appendTagName(c.toString())
        }

        /**
         * Advances one character and updates the location. A newline moves to the next line at
         * column 0, and anything else adds one column, so after "ab\nc" the position is 2:1.
         */
        private fun consume(): Char {
            val c = peek()
            position += 1
            if (c == '\n') {
                line += 1
                column = 0
            } else {
                column += 1
            }
            return c
        }

        /**
         * Throws at the end of input; callers rely on feed()'s loop condition or on explicit
         * bounds checks.
         */
        private fun peek(): Char = input[position]

        /**
         * Decodes a reference that starts at position, just after the '&', and consumes it
         * together with its ';' only on success.
         */
        private fun consumeCharacterReference(): String? {
            // The search runs to the next ';' anywhere ahead, so for "&amp x;" the candidate is
            // "amp x", which fails the anchored patterns.
            val endIndex = input.indexOf(';', position)
            if (endIndex == -1) return null
            val entity = input.substring(position, endIndex)
            // Returning before any consume() leaves the text for the caller to read as ordinary
            // characters.
            val decoded = entityParser.decodeEntity(entity) ?: return null
            // Going through consume() keeps line and column in step with position.
            repeat(entity.length) { consume() }
            // Consume semicolon.
            consume()
            return decoded
        }

        /**
         * Converts "\r\n" and a lone "\r" to "\n"; the regex matches a CR with an optional
         * following LF.
         */
        private fun normalizeNewlines(raw: String): String = raw.replace("\r\n?".toRegex(), "\n")

        /**
         * Character.isLetter accepts any Unicode letter, not only ASCII.
         */
        private fun Char.isTagNameStart(): Boolean {
            // Letters, '@' and ':' may start a tag name.
            return this == '@' || this == ':' || Character.isLetter(this)
        }

        /**
         * Recognizes only tab, LF, form feed and space. Inside this class this member extension
         * takes precedence over Kotlin's Char.isWhitespace, so other Unicode spaces count as
         * ordinary characters.
         */
        private fun Char.isWhitespace(): Boolean = this == '\t' || this == '\n' || this == '\u000C' || this == ' '
    }

    /**
     * Collects tokens from the tokenizer's callbacks. At most one start tag, end-tag name, text,
     * comment and attribute is pending at a time; each is created by a start call and cleared when
     * its token or attribute is finished.
     */
    private class TokenCollector(
        private val includeLocations: Boolean,
    ) : TokenizerDelegate {
        /**
         * Finished tokens in source order. reset() does not clear this list; each tokenize() call
         * uses a new collector.
         */
        private val tokens = mutableListOf<TokenData>()
        private var locProvider: LocProvider? = null

        /**
         * Where the next token starts: the tokenizer's position at the moment the previous token,
         * or a doctype, was finished.
         */
        private var startLine = 1
        private var startColumn = 0

        /**
         * Non-null only between startStartTag() and emitTag(). Its presence tells appendTagName(),
         * finishAttribute() and setSelfClosing() that a start tag is being built.
         */
        private var startTag: MutableStartTag? = null
        private var endTagName: StringBuilder? = null

        private var text: StringBuilder? = null
        private var comment: StringBuilder? = null

        private var attributeName: StringBuilder? = null
        private var attributeValue: StringBuilder? = null

        fun getTokens(): List<TokenData> = tokens

        fun setLocProvider(provider: LocProvider?) {
            locProvider = provider
        }

        /**
         * Called right after a token is appended. The last token is replaced with a copy whose
         * span runs from the stored start to the tokenizer's current position, and that position
         * then becomes the next start. The start moves even when locations are turned off.
         */
        private fun attachLocation() {
            if (includeLocations) {
                val lastIndex = tokens.lastIndex
                if (lastIndex >= 0) {
                    val provider = locProvider ?: return
                    val loc = LocInfo(
                        startLine = startLine,
                        startColumn = startColumn,
                        endLine = provider.getLine(),
                        endColumn = provider.getColumn(),
                    )
                    tokens[lastIndex] = tokens[lastIndex].withLocation(loc)
                }
            }
            val provider = locProvider
            if (provider != null) {
                startLine = provider.getLine()
                startColumn = provider.getColumn()
            }
        }

        /**
         * Token classes are immutable data classes, so attaching a location goes through copy();
         * the when must list every TokenData subclass.
         */
        private fun TokenData.withLocation(locInfo: LocInfo): TokenData = when (this) {
            is TokenData.StartTag -> copy(loc = locInfo)
            is TokenData.EndTag -> copy(loc = locInfo)
            is TokenData.Chars -> copy(loc = locInfo)
            is TokenData.Comment -> copy(loc = locInfo)
        }

        /**
         * Emits the pending start tag if there is one, otherwise the pending end tag. With
         * neither, it returns before attachLocation(), so the location start does not move. The
         * attribute list is copied with toList() before it is stored.
         */
        override fun emitTag() {
            val tag = startTag
            if (tag != null) {
                startTag = null
                tokens += TokenData.StartTag(
                    tagName = tag.getNameBuilder().toString(),
                    attributes = tag.getAttributes().toList(),
                    selfClosing = tag.isSelfClosing(),
                )
            } else {
                val name = endTagName?.toString() ?: return
                endTagName = null
                tokens += TokenData.EndTag(name)
            }
            attachLocation()
        }

        override fun startText() {
            text = StringBuilder()
        }

        /**
         * Stores the pending attribute on the pending start tag and clears it. With no pending
         * name the call does nothing, so a second call after a quoted value was already stored has
         * no effect. A bare attribute stores "".
         */
        override fun finishAttribute() {
            val name = attributeName ?: return
            val value = attributeValue?.toString().orEmpty()
            attributeName = null
            attributeValue = null
            // With no start tag pending, as inside an end tag, the attribute is dropped.
            startTag?.getAttributes()?.add(name.toString() to value)
        }

        /**
         * parseError, markTagStart and markAttributeValue are callbacks this collector does not
         * use.
         */
        override fun parseError(message: String) {}

        override fun appendAttributeValue(value: String) {
            attributeValue?.append(value)
        }

        override fun markTagStart() {}

        override fun appendComment(value: String) {
            comment?.append(value)
        }

        override fun markAttributeValue(isQuoted: Boolean) {}

        override fun appendTagName(value: String) {
            val tag = startTag
            if (tag != null) {
                tag.getNameBuilder().append(value)
            } else {
                endTagName?.append(value)
            }
        }

        override fun startStartTag() {
            startTag = MutableStartTag()
        }

        override fun startComment() {
            comment = StringBuilder()
        }

        override fun emitText() {
            // When no text builder is open, nothing is emitted.
            val textValue = text?.toString() ?: return
            text = null
            tokens += TokenData.Chars(textValue)
            attachLocation()
        }

        override fun startAttribute() {
            attributeName = StringBuilder()
            attributeValue = StringBuilder()
        }

        override fun appendAttributeName(value: String) {
            attributeName?.append(value)
        }

        /**
         * A doctype produces no token; only attachLocation() runs, so the next token's start
         * follows the doctype.
         */
        override fun emitDoctype() {
            attachLocation()
        }

        override fun emitComment() {
            val commentValue = comment?.toString() ?: return
            comment = null
            tokens += TokenData.Comment(commentValue)
            attachLocation()
        }

        override fun appendText(value: String) {
            text?.append(value)
        }

        override fun setSelfClosing() {
            startTag?.setSelfClosing(true)
        }

        /**
         * Clears every pending builder and the location start, but not the finished tokens.
         */
        override fun reset() {
            startTag = null
            endTagName = null
            text = null
            comment = null
            attributeName = null
            attributeValue = null
            startLine = 1
            startColumn = 0
        }

        override fun startEndTag() {
            endTagName = StringBuilder()
        }

        /**
         * Mutable form of a start tag while it is parsed; emitTag() turns it into an immutable
         * StartTag.
         */
        private class MutableStartTag {
            private val nameBuilder = StringBuilder()
            private var selfClosing = false
            private val attributes = mutableListOf<Pair<String, String>>()

            fun getNameBuilder(): StringBuilder = nameBuilder

            fun setSelfClosing(value: Boolean) {
                selfClosing = value
            }

            fun isSelfClosing(): Boolean = selfClosing

            fun getAttributes(): MutableList<Pair<String, String>> = attributes
        }
    }

    /**
     * Callbacks the tokenizer drives. Start calls open a pending item, append calls extend it, and
     * the emit calls and finishAttribute close it. TokenCollector is the implementation that
     * tokenize() uses.
     */
    private interface TokenizerDelegate {
        fun emitTag()

        fun startText()

        fun finishAttribute()

        fun parseError(message: String)

        fun appendAttributeValue(value: String)

        fun markTagStart()

        fun appendComment(value: String)

        fun markAttributeValue(isQuoted: Boolean)

        fun appendTagName(value: String)

        fun startStartTag()

        fun startComment()

        fun emitText()

        fun startAttribute()

        fun appendAttributeName(value: String)

        fun emitDoctype()

        fun emitComment()

        fun appendText(value: String)

        fun setSelfClosing()

        fun reset()

        fun startEndTag()
    }
}
