/*
 * Finds the OPF file named in META-INF/container.xml, builds a control-file finder for it, and
 * lets that finder write table-of-contents entries into the given repository. If any step throws,
 * every xhtml and html file, sorted by path, becomes the play order instead, so parse returns true
 * on both paths. The finder is kept for later calls to getMetaItem and getVersion, which fall back
 * to defaults until parse has stored one.
 */
package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.core.decompressor.Decompressor
import com.cymenix.android.compose.epubreader.core.decompressor.InvalidManifestEntryException
import com.cymenix.android.compose.epubreader.epubparser.model.ContentPlayOrder
import com.cymenix.android.compose.epubreader.epubparser.model.EPubMetaItem

/**
 * META-INF/container.xml 파일의 내용을 파싱
 */
internal open class SchemaParser : MetadataParser {
    /**
     * Stays null until parse gets past building the finder; a throw before that point leaves it
     * null.
     */
    private var controlFileFinder: ControlFileFinder? = null

    override fun parse(decompressor: Decompressor, fileContainer: FileEntryContainer, tocContainer: MetadataRepository): Boolean {
        try {
            val opfFindr = OPFFileFinder(decompressor, "META-INF/container.xml")
            val opfFilePath = opfFindr.findOpfFilePath()
            val relativePathMaker = RelativePathMaker(opfFilePath)
            val opfFileParser = OPFFileParserImpl(relativePathMaker)
            val controlFindr = ControlFileFinder(decompressor, fileContainer, opfFilePath, opfFileParser, relativePathMaker)
            // Stored before the NCX lookup, so a throw in parseNcxPath still leaves the finder
            // available to getMetaItem and getVersion.
            controlFileFinder = controlFindr

            val findTocFilePath: String = controlFindr.parseNcxPath(tocContainer)
            relativePathMaker.resolvePath(findTocFilePath)
        } catch (e: Exception) {
            // 파싱에 실패하면 xhtml, html 파일들로 재생 순서를 만든다
            addFallbackPlayOrders(decompressor, tocContainer)
            return true
        }

        return true
    }

    private fun addFallbackPlayOrders(decompressor: Decompressor, tocContainer: ContentPlayFlow) {
        // xhtml, html 파일들을 경로 순으로 정렬해 재생 순서대로 기록
        val fileExtensions = arrayOf("xhtml", "html")
        // The fold threads one list through both extensions; appendPaths adds to that list and
        // returns it, so xhtml paths come first until the sort.
        val contentList = fileExtensions.fold(ArrayList<String>()) { list, extension ->
            appendPaths(list, decompressor.filterByExtension(extension))
        }

        // Orders are 1-based: sorted paths a.html and b.xhtml get orders 1 and 2. The sort
        // compares plain strings, so ch10.html comes before ch2.html.
        contentList.sorted().forEachIndexed { index, path ->
            tocContainer.onPlayOrder(
                ContentPlayOrder(
                    order = index + 1,
                    sourceLocation = path,
                ),
            )
        }
    }

    private fun appendPaths(contentList: ArrayList<String>, paths: Array<String>): ArrayList<String> {
        paths.forEach { contentList.add(it) }
        return contentList
    }

    /**
     * The cover is filled in separately from the metadata; with no finder, or a null cover path,
     * it is an empty string.
     */
    @Throws(InvalidManifestEntryException::class)
    fun getMetaItem(): EPubMetaItem = (controlFileFinder?.parseMetadata() ?: EPubMetaItem()).copy(
        cover = controlFileFinder?.findCoverPath().orEmpty(),
    )

    /**
     * Returns 2 when no finder has been stored yet.
     */
    fun getVersion(): Int = controlFileFinder?.parseVersion() ?: 2

    companion object
}
