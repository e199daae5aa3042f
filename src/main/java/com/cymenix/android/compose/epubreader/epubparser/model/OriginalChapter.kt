package com.cymenix.android.compose.epubreader.epubparser.model

import org.jsoup.nodes.Document

/**
 * Chapter 타입의 data class
 * doc        : 원본 문서가 parsing 된 Document 객체
 * idRef      : 원본 문서의 id 값
 * spineIndex : epub 파일로 특정한 각 page(chapter) 의 spine 상 인덱스
 */
data class OriginalChapter(
    private val chapter: Chapter,
    val isCover: Boolean,
    val tocInfo: TocInfo
) {
    /**
     * These values are read once from chapter at construction; generated equals and hashCode use
     * only chapter, isCover and tocInfo.
     */
    val document = chapter.document
    val idRef = chapter.idRef
    private val partIndex = chapter.partIndex
    val spineIndex = chapter.spineIndex
    private val chapterType = chapter.chapterType
    private val isCopyright = chapter.isCopyright
}
