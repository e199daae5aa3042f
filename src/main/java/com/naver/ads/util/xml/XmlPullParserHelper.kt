package com.naver.ads.util.xml

import com.naver.ads.util.StringUtils
import com.naver.ads.util.Validate
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Helper interface for XmlPullParser.
 */
interface XmlPullParserHelper {

    /**
     * Returns whether current parsing location is on start tag.
     */
    val XmlPullParser.isStartTag: Boolean get() = eventType == XmlPullParser.START_TAG

    /**
     * Returns whether current parsing location is on end tag.
     */
    val XmlPullParser.isEndTag: Boolean
        @Throws(XmlPullParserException::class)
        get() = eventType == XmlPullParser.END_TAG

    /**
     * Returns whether current parsing location is on end document.
     */
    val XmlPullParser.isEndDocument: Boolean
        @Throws(XmlPullParserException::class)
        get() = eventType == XmlPullParser.END_DOCUMENT

    /**
     * Gets the value by attribute name.
     *
     * @param attributeName attribute name
     */
    fun XmlPullParser.getStringAttributeValue(attributeName: String): String? {
        for (i in 0 until attributeCount) {
            // Attribute names match case-insensitively, and the first match wins.
            if (getAttributeName(i).equals(attributeName, true)) {
                // The raw value passes through StringUtils.safeTrim before it is returned.
                return StringUtils.safeTrim(getAttributeValue(i))
            }
        }
        // Null only when no attribute has this name.
        return null
    }

    /**
     * Gets the value by attribute name.
     *
     * @param attributeName attribute name
     * @param fallback fallback value
     */
    fun XmlPullParser.getStringAttributeValue(attributeName: String, fallback: String): String {
        // Fallback applies only when the attribute is absent.
        return getStringAttributeValue(attributeName) ?: fallback
    }

    /**
     * Gets the value by attribute name.
     *
     * @param attributeName attribute name
     */
    fun XmlPullParser.getIntegerAttributeValue(attributeName: String): Int? {
        // Null when absent or not an integer, e.g. "12.5" or "abc".
        return getStringAttributeValue(attributeName)?.toIntOrNull()
    }

    /**
     * Gets the value by attribute name.
     *
     * @param attributeName attribute name
     * @param fallback fallback value
     */
    fun XmlPullParser.getIntegerAttributeValue(attributeName: String, fallback: Int): Int {
        // Fallback covers both an absent and an unparsable value.
        return getIntegerAttributeValue(attributeName) ?: fallback
    }

    /**
     * Gets the value by attribute name.
     *
     * @param attributeName attribute name
     */
    fun XmlPullParser.getBooleanAttributeValue(attributeName: String): Boolean? {
        (getStringAttributeValue(attributeName))?.let { value ->
            if (value.equals("true", true)) return true
            // "true"/"false" match in any case; other text falls through to the numeric check.
            if (value.equals("false", true)) return false
            // Positive numbers are true, zero and negatives false: "2" gives true, "0" and "-1"
            // give false. Any other text gives null.
            value.toIntOrNull()?.let { number ->
                return number > 0
            }
        }
        return null
    }

    /**
     * Gets the value by attribute name.
     *
     * @param attributeName attribute name
     * @param fallback fallback value
     */
    fun XmlPullParser.getBooleanAttributeValue(attributeName: String, fallback: Boolean): Boolean {
        // Fallback covers both an absent and an unrecognised value.
        return getBooleanAttributeValue(attributeName) ?: fallback
    }

    /**
     * Gets the value by attribute name.
     *
     * @param attributeName attribute name
     */
    fun XmlPullParser.getFloatAttributeValue(attributeName: String): Float? {
        // Null when absent or not a float, e.g. "abc".
        return getStringAttributeValue(attributeName)?.toFloatOrNull()
    }

    /**
     * Gets the value by attribute name.
     *
     * @param attributeName attribute name
     * @param fallback fallback value
     */
    fun XmlPullParser.getFloatAttributeValue(attributeName: String, fallback: Float): Float {
        return getFloatAttributeValue(attributeName) ?: fallback
    }

    /**
     * Gets the value from the current position and moves to the next tag.
     */
    fun XmlPullParser.getContent(): String? {
        var content: String? = null
        // Only a TEXT event right after the current position counts; an empty element or one that
        // opens with a child gives null, with the parser left on that event.
        if (next() == XmlPullParser.TEXT) {
            content = StringUtils.safeTrim(text)
            // nextTag skips whitespace and throws unless it lands on a start or end tag.
            nextTag()
        }
        return content
    }

    /**
     * Moves the associated reader to the next event and should be closing event. if not throws XmlPullParserException.
     */
    fun XmlPullParser.skipToEndTag() {
        // Starts at 1 because the parser is on a start tag whose end tag is still pending.
        var requiredEndTagsCount = 1
        do {
            next()
            // Reaching end of document while tags are still open means the XML is truncated.
            if (isEndDocument && requiredEndTagsCount > 0) {
                throw XmlPullParserException("XML END tag is missing.")
            }
            if (isStartTag) {
                requiredEndTagsCount++
            } else if (isEndTag) {
                requiredEndTagsCount--
            }
        } while (requiredEndTagsCount != 0)
    }

    /**
     * Moves the parser to the next end tag.
     * Skips the current start tag and automatically moves parser to the matched end tag.
     */
    fun XmlPullParser.skip() {
        // Must be called on a start tag; otherwise Validate.checkState rejects the call.
        Validate.checkState(isStartTag, "Can't skip. expected start tag.")

        skipToEndTag()
    }

    /**
     * Parses the xml elements and invoke the callback lambda of given args. If it couldn't find a matched lambda, it
     * moves to the next end tag.
     */
    fun XmlPullParser.parseElements(vararg pairs: Pair<String, () -> Unit>) {
        // Stops at the first end tag at this level, the enclosing element's end. Each handler must
        // leave the parser on its own element's end tag, or the loop stops early.
        while (next() != XmlPullParser.END_TAG) {
            if (isEndDocument) {
                throw XmlPullParserException("XML END tag is missing.")
            }
            // Text, comments and other non-tag events between children are ignored.
            if (!isStartTag) {
                continue
            }
            // Tag names match case-insensitively; when several pairs share a tag, the first one
            // wins.
            val pair = pairs.firstOrNull { (tag, _) -> name.equals(tag, true) }
            // Unknown child elements are skipped whole, including their nested content.
            pair?.second?.invoke() ?: skip()
        }
    }

    // The same helpers in call form, as fn(xpp, ...).
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getStringAttributeValueOf")
    fun getStringAttributeValue(xpp: XmlPullParser, attributeName: String): String? = xpp.getStringAttributeValue(attributeName)

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getStringAttributeValueOf")
    fun getStringAttributeValue(xpp: XmlPullParser, attributeName: String, fallback: String): String =
        xpp.getStringAttributeValue(attributeName, fallback)

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getIntegerAttributeValueOf")
    fun getIntegerAttributeValue(xpp: XmlPullParser, attributeName: String): Int? = xpp.getIntegerAttributeValue(attributeName)

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("getContentOf")
    fun getContent(xpp: XmlPullParser): String? = xpp.getContent()

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("parseElementsOf")
    fun parseElements(xpp: XmlPullParser, vararg pairs: Pair<String, () -> Unit>) = xpp.parseElements(*pairs)
}
