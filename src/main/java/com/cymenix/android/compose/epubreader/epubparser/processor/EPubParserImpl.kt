/*
 * Parses one ePub content file and reports each result through optional callbacks rather than
 * return values. parse opens the archive, then parseEPub reads the metadata and saves the cover,
 * then the table of contents, then the value of schemaParser.getVersion(). The shared schemaParser
 * is filled by each Loader run and read afterwards. Failures go to onError, or are rethrown when
 * onError is null.
 */
package com.cymenix.android.compose.epubreader.epubparser.processor

import android.util.Log
import com.cymenix.android.compose.epubreader.core.decompressor.EPub3ZipFileReader
import com.cymenix.android.compose.epubreader.core.decompressor.EPubEntryFileReader
import com.cymenix.android.compose.epubreader.epubparser.model.ContentPlayOrder
import com.cymenix.android.compose.epubreader.epubparser.model.EPubMetaItem
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/**
 * A null callback means its result is not reported, and the parse that would feed it is skipped.
 */
internal class EPubParserImpl(
    private val onParseMetadata: ((EPubMetaItem) -> Unit)?,
    private val coverImageDir: String?,
    private val onSaveCoverImage: ((EPubMetaItem) -> Unit)?,
    private val onParseTableOfContents: ((List<ContentPlayOrder>) -> Unit)?,
    private val onParseSpineNodeIndex: ((Int) -> Unit)?,
    private val onError: ((Throwable) -> Unit)?,
) : EPubParser {

    /**
     * Shared by every Loader this instance creates, so getMetaItem and getVersion reflect the most
     * recent parseInto call.
     */
    private val schemaParser = SchemaParser()

    override fun parse(contentFile: WebtoonEPubContentsFile) {
        runCatching {
            // A null reader becomes an IllegalStateException naming the file's fingerprint.
            createZipFileReader(contentFile)
                ?.run { parseEPub(this) }
                ?: error("Failed to create zip file reader for ${contentFile.fingerprint}")
        }.onFailure {
            // parseEPub handles its own failures, so this mainly catches reader creation; a null
            // onError rethrows.
            onError?.invoke(it)
                ?: throw it
        }
    }

    /**
     * Turns any constructor exception into a logged null so parse raises one uniform error.
     */
    private fun createZipFileReader(contentFile: WebtoonEPubContentsFile): EPubEntryFileReader? =
        try {
            EPub3ZipFileReader(contentFile)
        } catch (e: Exception) {
            Log.e(EPubParserImpl::class.java.simpleName, "Failed to create zip file reader: ${e.stackTraceToString()}")
            null
        }

    private fun parseMetadata(zipFileReader: EPubEntryFileReader): EPubMetaItem? = try {
        // Runs a full Loader parse into a throwaway repository; only the metadata left on
        // schemaParser is kept.
        Loader(zipFileReader.decompressor, schemaParser).parseInto(tocContainer = MetadataRepositoryImpl())
        schemaParser.getMetaItem()
    } catch (e: Exception) {
        Log.e(EPubParserImpl::class.java.simpleName, "Failed to parse metadata: ${e.stackTraceToString()}")
        null
    }

    private fun parseContent(zipFileReader: EPubEntryFileReader): List<ContentPlayOrder> {
        return try {
            val tocContainer = MetadataRepositoryImpl()
            // This is a second Loader pass when metadata was also requested; parseInto has already
            // assigned play order indices.
            val isParsed = Loader(zipFileReader.decompressor, schemaParser).parseInto(tocContainer)
            if (!isParsed)
                return emptyList()
            tocContainer.getContentPlayOrders()
        } catch (e: Exception) {
            Log.e(EPubParserImpl::class.java.simpleName, "Failed to parse content: ${e.stackTraceToString()}")
            emptyList()
        }
    }

    private fun saveCoverImage(zipFileReader: EPubEntryFileReader, metadata: EPubMetaItem, filesDir: String): String? =
        if (metadata.cover.isNotBlank()) {
            // The file name is the current time in milliseconds, written under filesDir with no
            // extension.
            val coverImagePath = File(filesDir, "${Calendar.getInstance().timeInMillis}")
            try {
                // metadata.cover here is the cover's entry path inside the archive; any read or
                // write error is logged and gives null.
                val imageBytes = zipFileReader.read(metadata.cover)
                FileOutputStream(coverImagePath).use {
                    it.write(imageBytes)
                }
                coverImagePath.path
            } catch (e: Exception) {
                Log.e(EPubParserImpl::class.java.simpleName, "Failed to save cover image: ${e.stackTraceToString()}")
                null
            }
        } else null

    internal fun parseEPub(zipFileReader: EPubEntryFileReader) {
        runCatching {
            // Metadata is parsed only if it will be reported or its cover saved; a failed parse
            // aborts the rest, so no TOC or index callback fires.
            if (onParseMetadata != null || coverImageDir != null) {
                var metadata = parseMetadata(
                    zipFileReader = zipFileReader,
                ) ?: error("Failed to parse metadata")
                coverImageDir?.run {
                    // On success cover becomes the saved file path; onSaveCoverImage runs even
                    // when saving gave null, then receiving the archive entry path unchanged.
                    saveCoverImage(zipFileReader, metadata, this)?.run { metadata = metadata.copy(cover = this) }
                        .also { onSaveCoverImage?.invoke(metadata) }
                }
                onParseMetadata?.invoke(metadata)
            }
            // With a null callback the safe call skips parseContent entirely.
            onParseTableOfContents?.invoke(
                parseContent(zipFileReader = zipFileReader),
            )
            // Reads whatever version the last parse left in schemaParser.
            onParseSpineNodeIndex?.invoke(schemaParser.getVersion())
        }.onFailure {
            onError?.invoke(it)
                ?: throw it
        }
    }
}
