/*
 * Holds a list of chapters together with a list of original chapters.
 */
package com.cymenix.android.compose.epubreader.epubparser.model

data class ChapterResult(
    val chapters: List<Chapter>,
    val originalChapters: List<OriginalChapter>,
)
