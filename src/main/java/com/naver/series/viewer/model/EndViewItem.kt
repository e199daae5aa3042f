/*
 * Lists the kinds of items shown on the end view as subclasses of one sealed type, each a data
 * holder that Moshi can read and write through its own adapter. @Keep on every class keeps the
 * classes and their names through code shrinking, which reflective constructor lookup depends on.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.recommend.AirsItemToItemContentsVO
import com.naver.series.data.model.recommend.AirsUserToItemContentsVO
import com.naver.series.data.model.recommend.RemindItemVO
import com.squareup.moshi.JsonClass
import com.naver.series.data.model.recommend.RecommendInfo

@Keep
sealed class EndViewItem {
    @Keep
    @JsonClass(generateAdapter = true)
    data class Remind(
        val data: List<RemindItemVO>?,
        val title: String?
    ) : EndViewItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class Meta(
        val data: MetaItem
    ) : EndViewItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class RelatedContents(
        val data: List<RelatedContentsItem>
    ) : EndViewItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class Ad(
        val data: Map<String, String>
    ) : EndViewItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class AirsItemToContentsList(
        val data: List<AirsItemToItemContentsVO>,
        val title: String,
        val description: String,
        val contentsNo: Int,
        val recommendInfo: RecommendInfo?,
        val information: String
    ) : EndViewItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class AuthorOtherContents(
        val data: List<ContentsVO>,
        val title: String
    ) : EndViewItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class AirsUserToContentsList(
        val data: List<AirsUserToItemContentsVO>,
        val description: String,
        val information: String
    ) : EndViewItem()

    /**
     * Has no properties, so it carries only its type.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    class Undefined : EndViewItem()
}
