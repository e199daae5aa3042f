/*
 * Holds one content's title, author, thumbnail and its counts of highlights, memos and bookmarks.
 */
package com.naver.series.data.model.database.scrap

import androidx.annotation.Keep

@Keep
data class ViewerScrapContentsEntity(
    val title: String,
    val authorName: String?,
    val thumbnailUrl: String?,
    val contentsNo: Int,
    val highlightCount: Int,
    val memoCount: Int,
    val bookmarkCount: Int
)
