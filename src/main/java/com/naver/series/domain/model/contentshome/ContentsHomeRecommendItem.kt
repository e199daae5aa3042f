package com.naver.series.domain.model.contentshome

/**
 * Sealed, so an exhaustive when must cover all four kinds. Only ItemToItem carries contentsNo, and
 * AuthorOther has no title.
 */
sealed class ContentsHomeRecommendItem {
    data class ItemToItem(
        val data: List<*>,
        val title: String,
        val description: String,
        val contentsNo: Int
    ) : ContentsHomeRecommendItem()
    data class ReadingToItem(
        val data: List<*>,
        val title: String
    ) : ContentsHomeRecommendItem()
    data class UserToItem(
        val data: List<*>,
        val title: String,
        val description: String
    ) : ContentsHomeRecommendItem()
    data class AuthorOther(
        val data: List<*>
    ) : ContentsHomeRecommendItem()
}
