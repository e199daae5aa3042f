/*
 * Summarises one content's scraps: title, author, thumbnail, and counts of highlights, memos and
 * bookmarks.
 */
package com.naver.series.domain.model.scrap

data class ViewerScrapContents(
    val title: String,
    val authorName: String?,
    val thumbnailUrl: String?,
    val contentsNo: Int,
    val highlightCount: Int,
    val memoCount: Int,
    val bookmarkCount: Int
)
