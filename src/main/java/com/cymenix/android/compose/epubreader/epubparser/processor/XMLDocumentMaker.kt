/*
 * Parses an input stream into a jsoup Document, with the XML parser unless a caller passes another
 * one, and parse only delegates to makeDocument. Any throwable is logged with its stack trace and
 * rethrown wrapped in EPubSchemaFileHandlingException, so callers see one exception type.
 */
package com.cymenix.android.compose.epubreader.epubparser.processor

import android.util.Log

import com.cymenix.android.compose.epubreader.core.decompressor.EPubSchemaFileHandlingException

import java.io.InputStream

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.parser.Parser

object XMLDocumentMaker {
    /**
     * @return `Document` from `InputStream`
     */
    fun parse(inputStream: InputStream, parser: Parser = Parser.xmlParser()): Document = makeDocument(inputStream, parser)

    fun makeDocument(inputStream: InputStream, parser: Parser = Parser.xmlParser()): Document = try {
        // A null charset makes jsoup detect the encoding from the stream itself.
        Jsoup.parse(inputStream, null, "", parser)!!
    } catch (t: Throwable) {
        Log.e(XMLDocumentMaker::class.java.simpleName, t.stackTraceToString())
        throw EPubSchemaFileHandlingException(t)
    }
}
