package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.core.logger.EPubLogger
import com.cymenix.android.compose.epubreader.epubparser.model.Chapter
import com.cymenix.android.compose.epubreader.epubparser.model.EPubCFI
import com.cymenix.android.compose.epubreader.epubparser.model.OriginalChapter
import com.cymenix.android.compose.epubreader.epubparser.model.Range
import com.cymenix.android.compose.epubreader.epubparser.util.nid
import org.jsoup.nodes.Document

/**
 * CFI(EPubCFI) 관련 유틸리티 모듈입니다.
 *
 * 주요 기능:
 * - Range를 EPubCFI 객체로 변환 (`toCfi`)
 * - 주어진 CFI에서 Range 추출 (`parseRange`)
 * - CFI를 기반으로 챕터 인덱스 추출 및 유효성 검사 (`extractChapterIndex`, `isEpubCfi`)
 * - CFI의 범위 정규화 (`normalize`)
 */
internal object CFIProcessor {

    /**
     * CFI 문자열에서 Range 객체를 생성합니다.
     *
     * @param cfi CFI 문자열 (예: "epubcfi(/6/2!/4/10,/1:0,/3:5)")
     * @param document 해당 CFI가 적용될 Jsoup Document
     * @return 생성된 Range 객체 또는 null (document가 null인 경우)
     */
    fun parseRange(cfi: String, document: Document?) : Range? {
        return if (document == null) null else EPubCFI(cfi).toRange(document)
    }

    /**
     * CFI 문자열이 속한 챕터 인덱스를 찾습니다.
     *
     * 프로세스:
     * 1. CFI에서 spine index(챕터) 추출
     * 2. 원본 문서(OriginalChapter)에서 Range 생성
     * 3. Range의 시작 nid 추출
     * 4. 실제 렌더/레이아웃에서 같은 nid가 포함된 챕터 탐색 후 인덱스 반환
     *
     * @param cfi 대상 CFI 문자열
     * @param chapters 최종 처리된 챕터 리스트
     * @param originalChapters 원본 OriginalChapter 리스트
     * @return 챕터 인덱스, 찾지 못하면 -1
     */
    fun findChapterIndex(cfi: String, chapters: List<Chapter>, originalChapters: List<OriginalChapter>) : Int {
        // The spine index comes from the CFI string alone.
        val spineIndex = extractChapterIndex(cfi)

        val originalChapter = originalChapters.find { it.spineIndex == spineIndex } ?: return -1
        val document = originalChapter.document ?: return -1
        // The range is built against the original document, and only its start nid is carried over
        // to the processed chapters.
        val range = parseRange(cfi, document) ?: return -1
        val startNidInRange = range.resolveNidRange().startNid
        // Several chapters can share a spineIndex. The first one whose content nodes hold the
        // start nid is returned.
        chapters.forEachIndexed { index, chapter ->
            if (chapter.spineIndex == spineIndex) {
                // Without a start nid, the first chapter of that spine item is returned.
                if (startNidInRange == null) return index
                val dom = Dom.getInstance()
                val nodes = dom.allContentNodes(chapter.document.body())
                if (nodes.any { it.nid() == startNidInRange }) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * CFI 문자열에서 챕터 인덱스만 추출합니다.
     *
     * @param cfi CFI 문자열
     * @return EpubCFI 객체의 spineIndex
     */
    fun extractChapterIndex(cfi: String): Int = EPubCFI(cfi).spineIndex

    /**
     * Range를 CFI 문자열로 변환합니다.
     *
     * 프로세스:
     * 1. Range 정규화
     * 2. EPubCFI 객체 생성 후 baseString 필요 시 사용
     *
     * @param range 변환할 Range 객체
     * @param originalDocument 원본 Jsoup Document
     * @param baseString 기준 spine 정보가 포함된 문자열 (예: "epubcfi(/6/2)" )
     * @return EPubCFI 객체
     */
    fun toCfi(range: Range, originalDocument: Document, baseString: String): EPubCFI =
        EPubCFI(range.normalize(originalDocument), baseString)

    /**
     * 입력 객체가 유효한 EPUB CFI 문자열인지 확인합니다.
     *
     * @param str 확인할 객체
     * @return "epubcfi(" 접두사와 ")" 접미사를 가진 문자열이면 true, 아니면 false
     */
    fun isEpubCfi(str: Any?): Boolean =
        str is String && str.startsWith("epubcfi(", true) && str.endsWith(")")

    /**
     * 현재 Range를 원본 문서 기준으로 정규화합니다.
     *
     * 동작:
     * - 원본 문서에서 body 하위 콘텐츠 노드를 탐색
     * - 시작/끝 nid에 해당하는 노드를 새로운 Range에 매핑
     *
     * @param originalDocument 원본 Jsoup Document
     * @return 정규화된 Range 객체
     */
    fun Range.normalize(originalDocument: Document): Range {
        // Only the nodes are remapped by nid. startOffset and endOffset are copied unchanged.
        val normalizeRange = Range(originalDocument)
        val dom = Dom.getInstance()
        val allNodes = dom.allContentNodes(originalDocument.body())

        val nids = resolveNidRange()
        val startNid = nids.startNid
        val endNid = nids.endNid
        allNodes.find { it.nid() == startNid }?.let {
            normalizeRange.setStart(it, startOffset)
        } ?: run {
            // If a nid is not found, that boundary stays as Range(originalDocument) set it, and
            // only a warning is logged.
            EPubLogger.warn("nid=${startNid}인 노드가 원본 문서에 존재하지 않습니다. range=$this")
        }
        allNodes.find { it.nid() == endNid }?.let {
            normalizeRange.setEnd(it, endOffset)
        } ?: run {
            EPubLogger.warn("nid=${endNid}인 노드가 원본 문서에 존재하지 않습니다. range=$this")
        }
        return normalizeRange
    }


    private fun Range.resolveNidRange(): NidRange {
        // If the start node has no nid, startOffset is used as a child index. For example, offset
        // 2 takes the third child's nid, or null if there are fewer children.
        val startSourceNid = startContainer.let { startNode ->
            startNode.nid() ?: if (startNode.childNodeSize() > startOffset) startNode.childNode(startOffset).nid() else null
        }
        // An end node without a nid falls back to the start nid.
        val endSourceNid = endContainer.nid() ?: startSourceNid

        return NidRange(startNid = startSourceNid, endNid = endSourceNid)
    }

    private data class NidRange(
        val startNid: String?,
        val endNid: String?,
    )
}
