package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.core.decompressor.Decompressor
import com.cymenix.android.compose.epubreader.core.decompressor.InvalidManifestEntryException
import com.cymenix.android.compose.epubreader.core.decompressor.NoSpineEntryException
import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.epubparser.model.ContentPlayOrder
import com.cymenix.android.compose.epubreader.epubparser.model.EPubMetaItem
import java.io.InputStream
import org.jsoup.nodes.Element

/*
 * ControlFileFinder는 EPUB 패키지 내의 OPF 및 NCX 파일을 구문 분석하고 표지 이미지를 찾는 역할을 합니다.
 * OPF 문서에서 메타데이터, 매니페스트, 스파인 정보를 추출하며, NCX 파일에서 콘텐츠 재생
 * 순서와 제목을 파악하여 목차 데이터를 전달합니다.
 *
 * 해석 절차
 * 1) OPF 매니페스트 및 스파인 파싱 - XML 문서를 파싱하여 매니페스트 파일을 등록하고 NCX 파일 경로를 구합니다.
 * 2) NCX 문서 분석 - navPoint를 분석하여 콘텐츠 구조를 탐색합니다.
 * 3) 목차 생성 - playOrder 및 content src 데이터를 기반으로 ContentPlayOrder 객체를 생성해 전달합니다.
 * 4) 결과 반환 - NCX 파일 경로를 반환합니다.
 * 메타데이터와 표지 이미지 경로는 별도 함수로 구합니다.
 */
internal class ControlFileFinder(
    decompressor: Decompressor,
    private val fileContainer: FileEntryContainer,
    private val opfFilePath: String,
    private val opfParser: OPFFileParser,
    private val pathMaker: RelativePathMaker,
) : FileFinderInDecompressed(decompressor) {

    /**
     * OPF 문서에서 EPUB 메타데이터를 읽는다.
     */
    @Throws(InvalidManifestEntryException::class)
    fun parseMetadata(): EPubMetaItem {
        val fis = decompressor.openStream(opfFilePath)
        val opfDoc = XMLDocumentMaker.parse(fis)
        return opfParser.parseMetadata(opfDoc)
    }

    /**
     * OPF 파일을 파싱해 NCX 경로를 구하고 NCX를 분석한다.
     * 실패하면 압축 해제된 모든 파일을 등록하고 확장자로 NCX 파일을 찾는다.
     */
    fun parseNcxPath(
        playFlow: MetadataRepository,
    ): String {
        // Only OPF or spine failures reach this fallback, since parseNcxFile catches its own
        // errors; then every archive entry is registered and an ".ncx" file is searched by
        // extension.
        return try {
            parseOpfFile(
                fin = decompressor.openStream(opfFilePath),
                container = fileContainer,
                playFlow = playFlow,
            )
        } catch (e: Exception) {
            addAllDecompressedFiles(
                decompressor = decompressor,
                fileContainer = fileContainer,
            )
            findFileByExtension("ncx")
        }
    }

    fun findCoverPath(): String {
        // Any failure while reading the OPF falls back to findCoverJpg, which may return "".
        return try {
            val fis = decompressor.openStream(opfFilePath)
            val opfDoc = XMLDocumentMaker.parse(fis)
            pathMaker.resolvePath(
                opfParser.findCoverPath(opfDoc, opfParser.getManifestItems(opfDoc))!!,
            )
        } catch (e: Exception) {
            findCoverJpg()
        }
    }

    fun parseVersion(): Int {
        val data = decompressor.openStream(opfFilePath).use { it.readBytes() }
        // Decoding and re-encoding as UTF-8 makes the parsed document and the string passed to
        // countEntries hold the same text.
        val opfStr = data.toString(Charsets.UTF_8)
        val opfDoc = XMLDocumentMaker.parse(
            opfStr.toByteArray(Charsets.UTF_8).inputStream()
        )
        return opfParser.countEntries(opfXMLDocument = opfDoc, opfRawXml = opfStr)
    }

    /**
     * opf file 파싱해 NcxPath로 이동하기 위한 용도
     *
     * @param fin: InputStream
     * @param container: FileEntryContainer
     * @return Location of ncx file in opf file.
     */
    @Throws(InvalidManifestEntryException::class, NoSpineEntryException::class)
    private fun parseOpfFile(
        fin: InputStream,
        container: FileEntryContainer,
        playFlow: MetadataRepository,
    ): String {
        val document = XMLDocumentMaker.parse(fin)
        val items = opfParser.getManifestItems(document)
        // Only manifest items accepted by addFile reach findSpineFilePath; its resolved path is
        // parsed as NCX and returned even when that parsing fails.
        return items.filter { item ->
            container.addFile(
                filePath = pathMaker.resolvePath(item.path),
                properties = item.itemId,
                mediaType = item.mediaType,
            )
        }.let { filtered ->
            opfParser.findSpineFilePath(
                opfXMLDocument = document,
                files = filtered.toTypedArray(),
                playFlow = playFlow,
            ).let(pathMaker::resolvePath).also { spine ->
                parseNcxFile(
                    ncxFilePath = spine,
                    playFlow = playFlow,
                )
            }
        }
    }

    private fun findCoverJpg(): String {
        val files: Array<String> = this.decompressor.filterByExtension("jpg")
        // Case-insensitive substring match, so "Images/MyCover.jpg" qualifies; the first hit wins,
        // and "" means none was found.
        return files.firstOrNull { file ->
            file.lowercase().contains("cover.jpg")
        } ?: ""
    }

    /**
     * Ncx File을 읽고 분석에 들어가기 위한 함수
     */
    private fun parseNcxFile(
        ncxFilePath: String,
        playFlow: MetadataRepository,
    ) {
        try {
            // Read once before the loop, so entries added through onPlayOrder never become match
            // targets.
            val navList: List<ContentPlayOrder> = playFlow.getContentPlayOrders()
            val ncxStream = decompressor.openStream(ncxFilePath)
            val ncxDoc = XMLDocumentMaker.parse(ncxStream)
            // jsoup also returns nested navPoints, in document order, so the index counts every
            // level.
            val navPoints = ncxDoc.getElementsByTag("navPoint")
            navPoints.forEachIndexed { index, navPoint ->
                parseNavPoint(navPoint, index, navList, playFlow)
            }

        } catch (e: Throwable) {
            EPubLogger.warn("NCX 파일 파싱 실패: $ncxFilePath, 에러: $e")
        }
    }

    /**
     * Ncx file 분석으로 Id, Order, Title, location을 확보 후 담당 객체 생성.
     */
    private fun parseNavPoint(
        navPoint: Element,
        index: Int,
        tableOfContents: List<ContentPlayOrder>,
        playFlow: MetadataRepository,
    ) {
        try {
            // A missing, blank or non-numeric playOrder falls back to the 1-based position: index
            // 2 gives 3.
            val playOrder = navPoint.attr("playOrder")
                .takeIf { it.isNotBlank() }
                ?.toIntOrNull() ?: (index + 1)

            val contentElement = navPoint.getElementsByTag("content").firstOrNull() ?: return
            val contentSrc = contentElement.attr("src") ?: return
            val location = pathMaker.resolvePath(contentSrc)
            // The fragment is dropped only for the lookup: "ch1.xhtml#s2" matches "ch1.xhtml",
            // while the stored location keeps "#s2".
            val cleanLocation = location.split("#", limit = 2).firstOrNull() ?: return

            // NavPoints whose file is not in the list are skipped without a log entry.
            val matchingSpine = tableOfContents.firstOrNull { it.sourceLocation == cleanLocation } ?: return
            val id = matchingSpine.idRef ?: return
            val navLabel = navPoint.getElementsByTag("navLabel").firstOrNull()
            val title = navLabel?.getElementsByTag("text")?.firstOrNull()?.text() ?: ""

            playFlow.onPlayOrder(
                ContentPlayOrder(
                    id,
                    playOrder,
                    title,
                    location,
                    true,
                ),
            )
        } catch (e: Throwable) {
            // Caught per navPoint, so one bad entry neither stops the rest nor reaches the catch
            // in parseNcxFile.
            val src = navPoint.getElementsByTag("content").firstOrNull()?.attr("src")
            EPubLogger.warn("NCX 파일 NavPoint 파싱 실패: $src, 인덱스: $index, 에러: $e")
        }
    }

    /**
     * ncxFile 찾기 위한 용도
     */
    private fun addAllDecompressedFiles(
        decompressor: Decompressor,
        fileContainer: FileEntryContainer,
    ) {
        // No manifest data exists on this path, so each entry gets an empty id and media type.
        decompressor.allPaths().forEach { path ->
            fileContainer.addFile(
                filePath = path,
                properties = "",
                mediaType = "",
            )
        }
    }

    companion object
}
