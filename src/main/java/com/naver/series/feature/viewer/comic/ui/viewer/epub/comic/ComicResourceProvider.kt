/*
 * Reads a comic stored as a zip archive with an EPUB layout, and serves its entries and its
 * ordered page list. A successful `load` must come first. It indexes every zip entry by name and
 * finds the OPF path through META-INF/container.xml. If loading fails, it keeps the previous
 * archive. After that, `openStream` returns an entry's bytes by exact name. `images` parses the
 * OPF spine and manifest and pairs each page href with the width and height listed in
 * image_extra_info.json.
 */
package com.naver.series.feature.viewer.comic.ui.viewer.epub.comic

import android.net.Uri
import com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.resource.CursorReader
import com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.resource.ResourceProvider
import com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.zip.CursorZipFileReader
import com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.zip.DecompressException
import com.naver.series.feature.viewer.comic.ui.viewer.epub.internal.zip.EntryInfo
import com.naver.webtoon.toonviewer.resource.image.ImageInfo
import com.naver.webtoon.toonviewer.util.Size
import java.io.InputStream
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * [ComicResourceProvider] parses comic file which is EPUB file with custom meta data.
 */
class ComicResourceProvider : ResourceProvider {

    /**
     * `load` replaces the reader and the entry index together. Using them before any successful
     * `load` throws UninitializedPropertyAccessException.
     */
    private lateinit var zipFileReader: CursorZipFileReader
    private lateinit var entries: MutableMap<String, EntryInfo>
    /**
     * This is assigned last in `load`, because `findOpfPath` reads container.xml through the
     * freshly built entry index.
     */
    private lateinit var opfFilePath: String
    /**
     * Finds the same entry as `entries[entryFilePath]`. Either a missing name or a null stream
     * from the reader becomes a DecompressException.
     */
    private fun openEntry(entryFilePath: String): InputStream {
        val entry = entries.entries.firstOrNull { it.key == entryFilePath }?.value
        val inputStream = entry?.let { zipFileReader.openEntryStream(it) }
        return inputStream ?: throw DecompressException("Can't find opf file. : $entryFilePath")
    }

    /**
     * Expects {"imageInfo":[{"id":…,"width":…,"height":…}, …]}. A later duplicate id overwrites an
     * earlier one, and a missing key makes JSONObject throw JSONException.
     */
    private fun readImageInfo(): Map<String, Size> {
        val json = openEntry("image_extra_info.json").bufferedReader().use { it.readText() }
        val array = JSONObject(json).getJSONArray("imageInfo")

        val imageInfoMap = mutableMapOf<String, Size>()

        for (i in 0 until array.length()) {
            val imageInfoItem = array.getJSONObject(i)
            imageInfoMap[imageInfoItem.getString("id")] = Size(
                imageInfoItem.getInt("width"),
                imageInfoItem.getInt("height")
            )
        }

        return imageInfoMap
    }

    /**
     * Returns the spine idrefs in document order and the manifest map from id to href. The entry
     * is read fully into memory, and its stream is closed before parsing starts.
     */
    private fun parseOpf(filePath: String): Pair<List<String>, Map<String, String>> {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setInput(openEntry(filePath).use { it.readBytes() }.inputStream(), null)
        var parserEventType = parser.eventType
        // Each flag is set on its start tag and cleared on the matching end tag, so item and
        // itemref count only inside manifest and spine. For example, itemref idref="p1" within
        // spine, plus item id="p1" href="img/1.jpg" within manifest, yields ([p1],
        // {p1=img/1.jpg}).
        var isManifest = false
        var isSpine = false
        val spine = mutableListOf<String>()
        val manifest = mutableMapOf<String, String>()
        while (parserEventType != XmlPullParser.END_DOCUMENT) {
            if (parserEventType == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "manifest" -> {
                        isManifest = true
                    }
                    "spine" -> {
                        isSpine = true
                    }
                    "item" -> {
                        if (isManifest) {
                            manifest[parser.getAttributeValue(null, "id")] = parser.getAttributeValue(null, "href")
                        }
                    }
                    "itemref" -> {
                        if (isSpine) {
                            val spineIdRef: String = parser.getAttributeValue(null, "idref")
                            spine.add(spineIdRef)
                        }
                    }
                }
            }
            if (parserEventType == XmlPullParser.END_TAG) {
                when (parser.name) {
                    "manifest" -> {
                        isManifest = false
                    }
                    "spine" -> {
                        isSpine = false
                    }
                }
            }
            parserEventType = parser.next()
        }
        return spine to manifest
    }

    /**
     * Returns the full-path attribute of the first rootfile start tag. A document without any
     * rootfile ends in IllegalStateException.
     */
    private fun findOpfPath(): String {
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setInput(openEntry("META-INF/container.xml").use { it.readBytes() }.inputStream(), null)
        var parserEventType = parser.eventType
        while (parserEventType != XmlPullParser.END_DOCUMENT) {
            when (parserEventType) {
                XmlPullParser.START_TAG -> {
                    when (parser.name) {
                        "rootfile" -> {
                            return parser.getAttributeValue(null, "full-path")
                        }
                    }
                }
            }
            parserEventType = parser.next()
        }
        throw IllegalStateException("Can't find root file path")
    }

    /**
     * Looks up the exact stored entry name, with no path normalisation. An unknown name raises
     * DecompressException.
     */
    override fun openStream(path: String): InputStream {
        val entryInfo = entries.get(path)
        return entryInfo?.let { zipFileReader.openEntryStream(it) }
            ?: throw DecompressException("not existing entry: $path")
    }

    /**
     * Swaps in a new archive. The old reader and index stay aside until the new archive is fully
     * indexed and its OPF path is found. On any failure, the new reader is closed, the old state
     * is restored, and the cause is rethrown inside DecompressException.
     */
    fun load(cursorReader: CursorReader) {

        val prevZipFileReader = if (::zipFileReader.isInitialized) zipFileReader else null
        val prevEntries = if (::entries.isInitialized) entries else null

        zipFileReader = CursorZipFileReader(cursorReader)
        entries = mutableMapOf()

        try {
            zipFileReader.makeReady()
            // Reads until `nextEntry` returns null. A later entry with a repeated name replaces
            // the earlier one.
            while (true) {
                val entryInfo = zipFileReader.nextEntry() ?: break
                entries.put(entryInfo.name, entryInfo)
            }
            // If this throws, `opfFilePath` keeps its previous value, which matches the restored
            // reader.
            opfFilePath = findOpfPath()
        } catch (e: Exception) {
            zipFileReader.close()
            prevZipFileReader?.let { zipFileReader = it }
            prevEntries?.let { entries = it }

            throw DecompressException(e)
        }
        // The old reader is closed only after success, so a failed load leaves the old archive
        // readable.
        prevZipFileReader?.close()
    }

    /**
     * Reparses the OPF and the image info on every access. Pages follow spine order, and size is
     * keyed by manifest id, not by href. A spine id without a manifest href is skipped, while a
     * listed page without a size throws RuntimeException. For example, spine [p1, p2] where only
     * p1 is in the manifest gives one ImageInfo.
     */
    val images: List<ImageInfo>
        get() {
            val (spine, manifest) = parseOpf(opfFilePath)
            val imageInfoMap: Map<String, Size> = readImageInfo()
            val imageInfoList = mutableListOf<ImageInfo>()
            spine.forEach { id ->
                val href = manifest[id]
                href?.let {
                    val uri = Uri.parse(it)
                    val size = imageInfoMap[id] ?: throw RuntimeException("ImageInfo size can not be null")
                    imageInfoList.add(ImageInfo(uri, size))
                }
            }
            return imageInfoList
        }

    companion object
}
