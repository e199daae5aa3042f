/*
 * Serves entries of an opened EPUB by path and patches some of them on the way. A file ending in
 * .opf is read as UTF-8 text, gets an empty metadata element if it has none, and loses the slashes
 * inside item id and itemref idref values. A .jpg, .jpeg or .png entry is decoded, subsampled
 * against the current reader view size, and re-encoded at quality 100. Any other entry is returned
 * as its raw stream. setEPubEntryFileReader must be called before any lookup, or every path yields
 * null, and any exception while processing is logged and also yields null.
 */
package com.cymenix.android.epubreader.internal.core.file.provider

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.cymenix.android.epubreader.internal.core.EPubReaderLogger
import com.cymenix.android.epubreader.internal.core.file.processor.decompressor.EPubEntryFileReader
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderViewSize
import kotlinx.coroutines.flow.StateFlow
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlin.math.min
import kotlin.math.roundToInt

internal class ContentFileProvider(
    private val logger: EPubReaderLogger,
    private val readerViewSizeFlow: StateFlow<EPubReaderViewSize>,
) {
    /**
     * Stays null until setEPubEntryFileReader is called, and each later call replaces it.
     */
    private var epubEntryFileReader: EPubEntryFileReader? = null

    fun getInputStreamByPath(path: String): InputStream? {
        return openProcessedStream(path)
    }

    private fun openProcessedStream(path: String): InputStream? {
        return try {
            // A missing reader short-circuits the whole chain to null.
            epubEntryFileReader?.byteStream(path)?.let { inputStream ->
                when {
                    // The path regexes are applied with matches, so the whole path must fit and
                    // extensions are case-sensitive: "OEBPS/content.opf" is patched, while
                    // "content.OPF" falls through to the raw stream.
                    opfRegex.matches(path) -> {
                        // Insert an empty metadata section when the opf file has none.
                        inputStream.readBytes().toString(Charsets.UTF_8).let { content ->
                            inputStream.close()

                            if (content.contains("<metadata").not()) {
                                logger.w("miss metadata in opf file")
                                // Only the first "<manifest" gets the element in front of it; an
                                // opf with neither element passes through this step unchanged.
                                content.replaceFirst("<manifest", "<metadata />\n<manifest")
                            } else {
                                content
                            }.removeIdSlashes().byteInputStream()
                        }
                    }
                    jpegRegex.matches(path) -> {
                        val bytes = inputStream.use { it.readBytes() }
                        // The view size is read at call time, so images fetched after a resize are
                        // sampled against the new bounds; if decoding returns null, the original
                        // bytes are served untouched.
                        decodeSampledBitmap(bytes.inputStream(), readerViewSizeFlow.value.widthPx, readerViewSizeFlow.value.heightPx)?.let { decodedBitmap ->
                            Bitmap.createScaledBitmap(
                                decodedBitmap,
                                decodedBitmap.width,
                                decodedBitmap.height,
                                true
                            )?.let { scaledBitmap ->
                                val stream = ByteArrayOutputStream()
                                // Re-encoding at quality 100 means the served stream can be larger
                                // than the entry's original bytes.
                                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                stream.toByteArray().inputStream()
                            }
                        } ?: bytes.inputStream()
                    }
                    // Same pipeline as the JPEG branch, except the result is re-encoded as PNG.
                    pngRegex.matches(path) -> {
                        val bytes = inputStream.use { it.readBytes() }
                        decodeSampledBitmap(bytes.inputStream(), readerViewSizeFlow.value.widthPx, readerViewSizeFlow.value.heightPx)?.let { decodedBitmap ->
                            Bitmap.createScaledBitmap(
                                decodedBitmap,
                                decodedBitmap.width,
                                decodedBitmap.height,
                                true
                            )?.let { scaledBitmap ->
                                val stream = ByteArrayOutputStream()
                                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                stream.toByteArray().inputStream()
                            }
                        } ?: bytes.inputStream()
                    }
                    else -> inputStream
                }
            }
        } catch (e: Exception) {
            // Read, decode and patch failures all end here as a warning and a null stream instead
            // of propagating to the caller.
            logger.w(e.message)
            null
        }
    }

    /**
     * Picks the decode divisor from the bounds-only pass. Example: a 4000×3000 image
     * (width×height) with a 1080×1920 request gives min(round(3000/1920)=2, round(4000/1080)=4) =
     * 2. Because of the rounding, a ratio below 1.5 still gives 1.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int,
    ): Int {
        val (height, width) = options.run { outHeight to outWidth }
        return when {
            // A failed bounds decode leaves both out dimensions at -1, which lands in this branch
            // and yields 1.
            height <= reqHeight && width <= reqWidth -> 1
            else -> min(
                (height.toFloat() / reqHeight).roundToInt(),
                (width.toFloat() / reqWidth).roundToInt(),
            )
        }
    }

    private fun decodeSampledBitmap(
        inputStream: InputStream,
        reqWidth: Int,
        reqHeight: Int,
    ): Bitmap? {
        // Read the whole stream into memory so it can be decoded twice.
        var output = ByteArray(0)
        // The array grows to twice the running total whenever it overflows. For example, 1024-byte
        // reads give a size of 2048 after the first read, no growth on the second read, and 6144
        // on the third. currentTotal, not output.size, marks the real data length.
        val buffer = ByteArray(1024)
        var bytesRead: Int
        var currentTotal = 0

        return try {
            while (inputStream.read(buffer).also { numOfBytes -> bytesRead = numOfBytes } > -1) {
                // A zero-byte read is skipped without ending the loop; only -1 ends it.
                if (bytesRead != 0) {
                    val newTotal = currentTotal + bytesRead
                    if (newTotal > output.size) {
                        val newOutput = ByteArray(2 * newTotal)
                        System.arraycopy(output, 0, newOutput, 0, currentTotal)
                        output = newOutput
                    }
                    System.arraycopy(buffer, 0, output, currentTotal, bytesRead)
                    currentTotal = newTotal
                }
            }

            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // This first pass only fills outWidth and outHeight and allocates no pixels, so
            // calculateInSampleSize can size the real decode.
            BitmapFactory.decodeByteArray(output, 0, currentTotal, options)

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            // The second pass decodes pixels at the chosen inSampleSize. It returns null if the
            // bytes are not a decodable image, which sends the caller back to the raw bytes.
            BitmapFactory.decodeByteArray(output, 0, currentTotal, options)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Applies to every matching tag anywhere in the document, not just inside the manifest. href
     * and other attributes keep their slashes; only the captured id or idref text has its slashes
     * removed.
     */
    private fun String.removeIdSlashes(): String {
        return replace(itemRegex) { itemResult ->
            idAttributeRegex.replace(itemResult.value) { idAttributeResult ->
                idAttributeResult.value.replace("/", "")
            }
        }.replace(itemrefRegex) { itemResult ->
            idrefAttributeRegex.replace(itemResult.value) { idAttributeResult ->
                idAttributeResult.value.replace("/", "")
            }
        }
    }

    fun setEPubEntryFileReader(reader: EPubEntryFileReader) {
        this@ContentFileProvider.epubEntryFileReader = reader
    }

    companion object {
        // only pattern like id="..." will be converted
        // for example: <item properties="cover-image" id="cover" href="xxx.jpeg" media-type="image/jpeg"></item> - convert id="cover" to id="cover"
        //              <item id="chapter/chapter1.xhtml" href="xxx.xhtml" media-type="application/xhtml+xml"></item> - convert id="chapter/chapter1.xhtml" to id="chapterchapter1.xhtml"
        //              <text>this is text</text> - nothing converted
        //              <text id='99999'>this is text</text> - nothing converted
        //              <text>id="cover" this is text</text> - nothing converted

        private val itemRegex = """<item[^>]*?id=(["'])?((?:.(?!\1|>))*.?)\1?""".toRegex()
        private val idAttributeRegex = """id=(["'])?((?:.(?!\1|>))*.?)\1""".toRegex()
        private val itemrefRegex = """<itemref[^>]*?idref=(["'])?((?:.(?!\1|>))*.?)\1?""".toRegex()
        private val idrefAttributeRegex = """idref=(["'])?((?:.(?!\1|>))*.?)\1""".toRegex()
        /**
         * These three decide the branch in openProcessedStream; the opf check is tested first,
         * then JPEG, then PNG.
         */
        private val opfRegex = Regex("^.*\\.opf")
        private val jpegRegex = Regex("^.*\\.(jpg|jpeg)")
        private val pngRegex = Regex("^.*\\.(png)")
    }
}
