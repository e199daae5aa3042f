/*
 * Turns a stored scrap-contents row into its domain model by copying the title, author, thumbnail,
 * contents number and the highlight, memo and bookmark counts unchanged.
 */
package com.naver.series.data.mapper.scrap

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.scrap.ViewerScrapContentsEntity
import com.naver.series.domain.model.scrap.ViewerScrapContents
import javax.inject.Inject

/**
 * Has no scope annotation, so the injector may supply a new instance each time one is requested.
 */
class ViewerScrapContentsMapper @Inject constructor() : Mapper<ViewerScrapContentsEntity, ViewerScrapContents> {
    override fun map(from: ViewerScrapContentsEntity): ViewerScrapContents =
        ViewerScrapContents(
            title = from.title,
            authorName = from.authorName,
            thumbnailUrl = from.thumbnailUrl,
            contentsNo = from.contentsNo,
            highlightCount = from.highlightCount,
            memoCount = from.memoCount,
            bookmarkCount = from.bookmarkCount
        )
}
