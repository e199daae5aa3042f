/*
 * Pairs one OriginalChapter with the list of Chapter values alongside it.
 */
package com.cymenix.android.compose.epubreader.epubparser.model

data class ChapterBuildResult(
    val originalChapter: OriginalChapter,
    val chapters: List<Chapter>,
)
