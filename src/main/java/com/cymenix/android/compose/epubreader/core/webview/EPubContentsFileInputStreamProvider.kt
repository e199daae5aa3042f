package com.cymenix.android.compose.epubreader.core.webview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Size
import com.cymenix.android.compose.epubreader.core.decompressor.EPubEntryFileReader
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.epubparser.processor.XmlLeadingTextPreprocessor
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlin.math.roundToInt

/**
 * Provides preprocessed [InputStream]s for EPUB resources served to [android.webkit.WebView].
 *
 * Resources are normalized by file type as they are served:
 * - XHTML / XML → leading text normalized by [XmlLeadingTextPreprocessor]
 * - OPF → `<metadata />` injected when missing, `/` removed from `id` and `idref` attributes
 * - JPEG / PNG → decoded with subsampling to fit [viewSize] and re-encoded
 *
 * Failures are logged, except for `iBooks display-options` files.
 */
class EPubContentsFileInputStreamProvider {
    /**
     * Reader for resolving entry paths to [InputStream]s.
     * While unset, [openEntryStream] returns `null`.
     */
    internal var entryFileReader: EPubEntryFileReader? = null

    /**
     * Target view size used to subsample JPEG/PNG images.
     * Defaults to (0, 0).
     */
    var viewSize: Size = Size(0, 0)

    /**
     * Opens and preprocesses the resource at [path], returning an [InputStream] suitable
     * for WebView consumption, or `null` if no reader is set, the entry is missing
     * or processing fails.
     *
     * Processing is applied by file type:
     * - XHTML / XML → leading text normalization
     * - OPF → `<metadata />` injection, `/` removal in `id` and `idref` attributes
     * - JPEG / PNG → subsample to [viewSize] and re-encode
     * - All other types → passthrough
     */
    fun openEntryStream(path: String): InputStream? {
        return openPreprocessedStream(path)
    }

    /**
     * Internal implementation of stream preprocessing based on file type.
     */
    private fun openPreprocessedStream(path: String): InputStream? {
        return try {
            // A null reader makes the whole function return null, not just this expression.
            val stream = entryFileReader?.open(path) ?: return null

            // Each regex must match the whole path and is case-sensitive, so an upper-case
            // extension such as .JPG is passed through unprocessed.
            when {
                path.matches(xhtmlOrXmlRegex) -> {
                    val bytes = stream.readBytes()
                    stream.close()
                    val normalized =
                        XmlLeadingTextPreprocessor.normalizeLeadingText(bytes)
                    ByteArrayInputStream(normalized)
                }

                path.matches(opfRegex) -> {
                    var body = String(stream.readBytes(), Charsets.UTF_8)
                    stream.close()

                    // Injection needs a "<manifest" tag. Without one, replaceFirst leaves the body
                    // unchanged and only the warning is emitted.
                    if (!body.contains("<metadata")) {
                        EPubLogger.warn("OPF file has no metadata: path=$path")
                        body = body.replaceFirst("<manifest", "<metadata />\n<manifest")
                    }

                    // This runs on every OPF, so id and idref values lose "/" whether or not
                    // metadata was injected.
                    ByteArrayInputStream(normalizeIdReferences(body).toByteArray(Charsets.UTF_8))
                }

                path.matches(jpegRegex) -> {
                    val bytes = stream.readBytes()
                    stream.close()
                    // 1. Decode with downscaling
                    val originalBitmap = decodeScaledBitmap(
                        stream = ByteArrayInputStream(bytes),
                        reqWidth = viewSize.width,
                        reqHeight = viewSize.height
                    )

                    val migratedThreeTimes = originalBitmap ?: return ByteArrayInputStream(bytes)

                    // 2. Create a filtered bitmap copy at the decoded size
                    val scaledOriginalBitmap = Bitmap.createScaledBitmap(
                        migratedThreeTimes,
                        migratedThreeTimes.width,
                        migratedThreeTimes.height,
                        true
                    ) ?: return ByteArrayInputStream(bytes)

                    val baos = ByteArrayOutputStream()
                    // Quality 100 keeps JPEG re-encoding loss as low as the encoder allows.
                    scaledOriginalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    ByteArrayInputStream(baos.toByteArray())
                }

                path.matches(pngRegex) -> {
                    val bytes = stream.readBytes()
                    stream.close()
                    // 1. Decode with downscaling
                    val originalBitmap = decodeScaledBitmap(
                        stream = ByteArrayInputStream(bytes),
                        reqWidth = viewSize.width,
                        reqHeight = viewSize.height
                    )

                    val migratedThreeTimes = originalBitmap ?: return ByteArrayInputStream(bytes)

                    // 2. Create a filtered bitmap copy at the decoded size
                    val scaledOriginalBitmap = Bitmap.createScaledBitmap(
                        migratedThreeTimes,
                        migratedThreeTimes.width,
                        migratedThreeTimes.height,
                        true
                    ) ?: return ByteArrayInputStream(bytes)

                    val baos = ByteArrayOutputStream()
                    // PNG is lossless, so the encoder ignores the quality argument.
                    scaledOriginalBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    ByteArrayInputStream(baos.toByteArray())
                }

                else -> stream
            }
        } catch (e: Exception) {
            // Failures on iBooks display-options files are swallowed without logging. Both
            // branches yield null.
            if (!path.isAppleDisplayOptions) {
                EPubLogger.error("preProcessingInputStream failed: path=$path, error=${e.message}")
                null
            } else {
                null
            }
        }
    }

    /**
     * Returns `true` if the path refers to an `iBooks display-options` file.
     */
    private val String.isAppleDisplayOptions get() =
        this.contains("com.apple.ibooks.display-options.xml", true)

    /**
     * Decodes a bitmap from [stream] with a subsample factor derived from
     * [reqWidth] × [reqHeight].
     *
     * Returns `null` if reading or decoding fails.
     */
    private fun decodeScaledBitmap(stream: InputStream, reqWidth: Int, reqHeight: Int): Bitmap? {
        return try {
            // The bounds pass and the decode pass both need the bytes, so the stream is read into a buffer.
            var bytes = ByteArray(0)
            var offset = 0
            val buffer = ByteArray(1024)
            var len: Int
            // A read of 0 bytes is skipped. Only -1 ends the loop.
            while (stream.read(buffer).also { len = it } > -1) {
                if (len != 0) {
                    // Expand buffer if needed (simplistic approach, better to use ByteArrayOutputStream)
                    if (offset + len > bytes.size) {
                        // Capacity is twice the needed size, so a first 1024-byte read allocates
                        // 2048. The array is therefore usually longer than the data, and offset,
                        // not bytes.size, marks the end.
                        val newBytes = ByteArray((offset + len) * 2)
                        System.arraycopy(bytes, 0, newBytes, 0, offset)
                        bytes = newBytes
                    }
                    System.arraycopy(buffer, 0, bytes, offset, len)
                    offset += len
                }
            }

            val options = BitmapFactory.Options().apply {
                val totalCount = offset
                inJustDecodeBounds = true
                // This bounds-only pass fills outWidth and outHeight without allocating pixels.
                // calculateInSampleSize reads those values.
                BitmapFactory.decodeByteArray(bytes, 0, totalCount, this)
                inSampleSize = calculateInSampleSize(this, reqWidth, reqHeight)
                // This must be cleared, or the second decode would again return null with bounds
                // only.
                inJustDecodeBounds = false
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }

            BitmapFactory.decodeByteArray(bytes, 0, offset, options)
        } catch (e: Exception) {
            EPubLogger.error("Image decoding failed: reqWidth=$reqWidth, reqHeight=$reqHeight, error=${e.message}")
            null
        }
    }

    /**
     * Computes `inSampleSize` as the smaller of the rounded height and width ratios
     * to [reqHeight] and [reqWidth], or 1 if the image already fits.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Example: a 4000×3000 image for a 1080×1920 view gives round(3000/1920)=2 and
        // round(4000/1080)=4, so the result is 2.
        val (height: Int, width: Int) = options.outHeight to options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            // With a requested size of 0, the ratio is infinite and roundToInt gives
            // Int.MAX_VALUE. A dimension well under its request rounds to 0, and BitmapFactory
            // treats values below 1 as 1.
            val halfHeight: Int = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val halfWidth: Int = (width.toFloat() / reqWidth.toFloat()).roundToInt()

            // Choose the smaller ratio as inSampleSize value.
            inSampleSize = if (halfHeight < halfWidth) halfHeight else halfWidth
        }

        // The decoder rounds this down to a power of 2, so a ratio of 3 decodes at 2.
        return inSampleSize
    }

    /**
     * Strips "/" from id values in <item> tags and idref values in <itemref> tags, keeping quotes:
     * id="text/ch1" becomes id="textch1". Treating both the same way keeps manifest ids and spine
     * idrefs matching.
     */
    private fun normalizeIdReferences(input: String): String {
        // 1. <item> 태그 내의 id 속성 처리
        var result = input.replace(itemTagRegex) { resultItem ->
            resultItem.value.replace(idAttrRegex) { resultId ->
                resultId.value.replace("/", "")
            }
        }

        // 2. <itemref> 태그 내의 idref 속성 처리
        result = result.replace(itemrefTagRegex) { resultItemRef ->
            resultItemRef.value.replace(idrefAttrRegex) { resultIdRef ->
                resultIdRef.value.replace("/", "")
            }
        }

        return result
    }

    /**
     * Each attribute regex reuses the opening quote as \1, so a value ends at the same quote type
     * it started with.
     */
    companion object {
        /**
         * Matches OPF <item> tags and captures their content.
         */
        private val itemTagRegex = Regex("<item[^>]*?id=([\"'])?((?:.(?!\\1|>))*.?)\\1?")

        /**
         * Matches only the id="..." or id='...' portion, preserving the original quote style.
         */
        private val idAttrRegex = Regex("""id=(["'])?((?:.(?!\1|>))*.?)\1""")

        /**
         * Matches OPF <itemref> tags and captures their content.
         */
        private val itemrefTagRegex = Regex("<itemref[^>]*?idref=([\"'])?((?:.(?!\\1|>))*.?)\\1?")

        /**
         * Matches only the idref="..." or idref='...' portion, preserving the original quote style.
         */
        private val idrefAttrRegex = Regex("""idref=(["'])?((?:.(?!\1|>))*.?)\1""")

        /**
         * Regex for XHTML or XML content.
         */
        private val xhtmlOrXmlRegex = Regex("^.*\\.(xhtml|xml)$")

        /**
         * Regex for OPF package files.
         */
        private val opfRegex = Regex("^.*\\.opf")

        /**
         * Regex for JPEG images.
         */
        private val jpegRegex = Regex("^.*\\.(jpg|jpeg)")

        /**
         * Regex for PNG images.
         */
        private val pngRegex = Regex("^.*\\.(png)")
    }
}
