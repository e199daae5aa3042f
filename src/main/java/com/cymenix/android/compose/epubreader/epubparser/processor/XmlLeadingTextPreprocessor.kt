package com.cymenix.android.compose.epubreader.epubparser.processor

import java.nio.charset.Charset
import kotlin.text.Charsets
import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Utility to normalize `<body>` prefix/leading text issues in EPUB XHTML files.
 *
 * Some EPUB files contain text placed before the root element or directly after `<body>`.
 * Also handles encoding detection from XML declaration to read files correctly.
 */
internal object XmlLeadingTextPreprocessor {

    // Cached regex patterns
    private val bodyRegex = Regex("<body[^>]*>", RegexOption.IGNORE_CASE)
    private val bodyEndRegex = Regex("</body>", RegexOption.IGNORE_CASE)
    private val encodingRegex = Regex("""encoding\s*=\s*["']([^"']+)["']""", RegexOption.IGNORE_CASE)

    /**
     * Normalizes leading text in EPUB XHTML content by:
     * 1. Detecting correct encoding from BOM or XML declaration
     * 2. Moving text before root element into body
     * 3. Trimming whitespace around the leading text and at the start of the body content
     */
    fun normalizeLeadingText(bytes: ByteArray): ByteArray {
        val charset = detectCharset(bytes)
        val fullSource = runCatching { String(bytes, charset) }
            .getOrElse { String(bytes, Charsets.UTF_8) }

        val xmlStart = findXmlStart(fullSource)
        // Zero means the markup starts at the first character and -1 means there is no '<' at all;
        // either way the input bytes are returned unchanged.
        if (xmlStart <= 0) return bytes

        val bom = if (fullSource.startsWith('\uFEFF')) "\uFEFF" else ""
        val leadingText = fullSource.substring(bom.length, xmlStart).trim()
        // A whitespace-only prefix is not moved, so the original bytes are returned untouched.
        if (leadingText.isEmpty()) return bytes

        val contentAfterLeading = fullSource.substring(xmlStart)
        // Without both an opening `<body ...>` and a later `</body>`, the file is returned as-is.
        val bodyStartMatch = bodyRegex.find(contentAfterLeading) ?: return bytes
        val bodyStartEnd = bodyStartMatch.range.last + 1

        val contentAfterBodyStart = contentAfterLeading.substring(bodyStartEnd)
        val bodyEndMatch = bodyEndRegex.find(contentAfterBodyStart) ?: return bytes

        val bodyContent = contentAfterBodyStart.take(bodyEndMatch.range.first)
        val trimmedBodyContent = bodyContent.trimStart()
        val bodyTag = contentAfterLeading.substring(bodyStartMatch.range.first, bodyStartEnd)
        val bodyEndTag = contentAfterBodyStart.substring(bodyEndMatch.range.first)

        // Example: "Hi<html><body>\n  <p>x</p></body></html>" becomes
        // "<html><body>Hi<p>x</p></body></html>".
        val normalizedBody = bodyTag + leadingText + trimmedBodyContent + bodyEndTag
        val prefix = contentAfterLeading.take(bodyStartMatch.range.first)
        val normalized = bom + prefix + normalizedBody

        // Re-encodes with the same charset used for decoding, falling back to UTF-8 if that
        // throws.
        return runCatching { normalized.toByteArray(charset) }
            .getOrElse { normalized.toByteArray(Charsets.UTF_8) }
    }

    /**
     * Detects character encoding from BOM or XML declaration.
     */
    private fun detectCharset(bytes: ByteArray): Charset {
        // A BOM takes precedence over the declaration, and UTF-8 is used when neither names a
        // charset.
        return detectBomCharset(bytes)
            ?: detectDeclaredCharset(bytes)
            ?: Charsets.UTF_8
    }

    /**
     * Detects encoding from Byte Order Mark (BOM).
     */
    private fun detectBomCharset(bytes: ByteArray): Charset? {
        if (bytes.size < 2) return null

        return when {
            // UTF-8 BOM: EF BB BF
            bytes[0] == 0xEF.toByte() && bytes[1] == 0xBB.toByte() &&
                bytes.size >= 3 && bytes[2] == 0xBF.toByte() -> Charsets.UTF_8

            // UTF-16 LE BOM: FF FE
            bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte() -> Charsets.UTF_16LE

            // UTF-16 BE BOM: FE FF
            bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte() -> Charsets.UTF_16BE

            else -> null
        }
    }

    /**
     * Detects encoding from XML declaration encoding attribute.
     * Example: <?xml version="1.0" encoding="UTF-8"?>
     */
    private fun detectDeclaredCharset(bytes: ByteArray): Charset? {
        // Only the first 512 bytes are scanned, decoded as UTF-8, so a declaration beyond that
        // point is not found.
        val headerLength = minOf(bytes.size, 512)
        val header = String(bytes.copyOf(headerLength), Charsets.UTF_8)

        val declarationEnd = header.indexOf("?>")
        if (declarationEnd < 0) return null

        val declaration = header.substring(0, declarationEnd)
        val encodingMatch = encodingRegex.find(declaration) ?: return null
        val encodingName = encodingMatch.groupValues[1].trim()

        // Unknown or illegal charset names yield null instead of throwing.
        return runCatching { Charset.forName(encodingName) }.getOrNull()
    }

    /**
     * Finds the starting position of actual XML/XHTML content.
     * Skips leading text and finds XML declaration, DOCTYPE, or first element.
     */
    private fun findXmlStart(fullSource: String): Int {
        val xmlDeclaration = fullSource.indexOf("<?xml")
        val doctypeOrComment = fullSource.indexOf("<!")
        val firstElementStart = fullSource.indexOf("<")

        return when {
            // The XML declaration is chosen unless a "<!" appears before it, so "x<!DOCTYPE
            // html><?xml ...>" starts at the DOCTYPE.
            xmlDeclaration >= 0 && (doctypeOrComment < 0 || doctypeOrComment >= xmlDeclaration) ->
                xmlDeclaration
            doctypeOrComment >= 0 && doctypeOrComment == firstElementStart -> doctypeOrComment
            else -> firstElementStart
        }
    }
}
