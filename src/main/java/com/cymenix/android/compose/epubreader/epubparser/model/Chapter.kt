package com.cymenix.android.compose.epubreader.epubparser.model

import org.jsoup.nodes.Document

data class Chapter(
    val idRef: String,
    val document: Document,
    val spineIndex: Int,
    val partIndex: Int,
    val chapterType: ChapterType,
) {
    val isCopyright = chapterType == ChapterType.COPYRIGHT
}
