/*
 * Models the recommendation sections of the contents home as a closed set of four variants.
 * Because the class is sealed, a when over it can be exhaustive without an else branch.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.recommend.ItemToItemContents
import com.naver.series.domain.model.recommend.ReadingToItemContents
import com.naver.series.domain.model.recommend.UserToItemContents

sealed class ContentsHomeRecommendItem {
    /**
     * This is the only variant that carries a contentsNo along with its title and description.
     */
    data class ItemToItem(
        val data: List<ItemToItemContents>,
        val title: String,
        val description: String,
        val contentsNo: Int
    ) : ContentsHomeRecommendItem()
    /**
     * This variant has a title but no description.
     */
    data class ReadingToItem(
        val data: List<ReadingToItemContents>,
        val title: String
    ) : ContentsHomeRecommendItem()
    data class UserToItem(
        val data: List<UserToItemContents>,
        val title: String,
        val description: String
    ) : ContentsHomeRecommendItem()
    /**
     * This variant carries only its list, with no title or description.
     */
    data class AuthorOther(
        val data: List<Contents>
    ) : ContentsHomeRecommendItem()
}
