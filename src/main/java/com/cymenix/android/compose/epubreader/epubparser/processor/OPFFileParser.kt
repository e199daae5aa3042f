package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.core.decompressor.InvalidManifestEntryException
import com.cymenix.android.compose.epubreader.core.decompressor.NoSpineEntryException
import com.cymenix.android.compose.epubreader.epubparser.model.EPubMetaItem
import com.cymenix.android.compose.epubreader.epubparser.model.FileItem
import java.io.FileNotFoundException
import org.jsoup.nodes.Document

/**
 * Each method takes an already parsed OPF Document. Declared failures are
 * InvalidManifestEntryException for manifest and metadata, NoSpineEntryException for spine, and
 * FileNotFoundException for cover. findCoverPath may also return null.
 */
interface OPFFileParser {

    /**
     * OPF XML Document에서 파일 목록을 획득합니다.
     *
     * @param opfXMLDocument OPF 문서 객체.
     * @return 책의 파일 목록 객체의 어레이.
     */
    @Throws(InvalidManifestEntryException::class)
    fun getManifestItems(opfXMLDocument: Document): Array<FileItem>

    /**
     * 전자책의 엔트리 개수를 계산합니다.
     *
     * @param opfXMLDocument OPF 문서 객체.
     * @param opfRawXml OPF 파일의 원본 XML 문자열.
     * @return 총 엔트리 개수.
     */
    fun countEntries(opfXMLDocument: Document, opfRawXml: String): Int


    /**
     * 전자책의 커버 이미지 파일 경로를 반환합니다.
     *
     * @param opfXMLDocument OPF XMLDocument.
     * @param files XML Document에서 파싱된 파일 아이템 리스트.
     * @return 전자책의 커버 이미지 경로.
     */
    @Throws(FileNotFoundException::class)
    fun findCoverPath(opfXMLDocument: Document, files: Array<FileItem>): String?

    /**
     * OPF 파일에서 메타 아이템을 파싱 합니다.
     *
     * @param opfXMLDocument OPF 파일의 XMLDocument.
     * @return opf 파일에서 파싱한 메타 아이템.
     */
    @Throws(InvalidManifestEntryException::class)
    fun parseMetadata(opfXMLDocument: Document): EPubMetaItem

    /**
     * 스파인(spine) 파일 경로를 반환합니다.
     *
     * @param opfXMLDocument OPF 파일의 XMLDocument.
     * @return opf 파일에서 파싱한 스파인(spine) 파일 경로.
     */
    @Throws(NoSpineEntryException::class)
    fun findSpineFilePath(opfXMLDocument: Document, files: Array<FileItem>, playFlow: ContentPlayFlow) : String

    /**
     * An empty companion object lets extension functions be called as OPFFileParser members.
     */
    companion object
}
