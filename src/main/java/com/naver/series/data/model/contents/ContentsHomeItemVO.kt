/*
 * Models each section of a contents home screen as one case of a sealed hierarchy, so a list of
 * sections can be decoded from JSON and then handled with an exhaustive when. Decoding goes
 * through ContentsHomeItemVOSerializer rather than the generated sealed serializer, and "dataType"
 * is named as the discriminator key. Most cases carry their payload in a property named data,
 * often with a title and an optional moreInfo, ndsCode or scheme. Three field-less objects close
 * the set.
 */
package com.naver.series.data.model.contents

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import com.naver.series.data.model.contents.genre.GenreVO
import com.naver.series.data.model.contents.webnovel.WebNovelHomeBannersResultVO
import com.naver.series.data.model.contents.genre.ThemeContentsMoreVO
import com.naver.series.data.model.contents.event.EventMoreVO
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.data.model.contents.webnovel.WebNovelRankingContentsResultVO
import com.naver.series.data.model.contents.promotion.TimeDealMoreVO
import com.naver.series.data.model.contents.genre.ExclusiveContentMoreVO
import com.naver.series.data.model.contents.genre.GenreMenuVO
import com.naver.series.data.model.contents.genre.GenreFreeMoreVO
import com.naver.series.data.model.contents.genre.TagItemVO
import com.naver.series.data.model.contents.nonserial.NonSerialRankListByGenreVO
import com.naver.series.data.model.contents.genre.NewWorksMoreVO
import kotlinx.serialization.SerialName
import com.naver.series.data.model.home.AirsNewToItemContentsVO

/**
 * The with= serializer replaces the generated sealed serializer, so choosing a subclass from JSON
 * depends on ContentsHomeItemVOSerializer. JsonClassDiscriminator only renames the key that
 * generated polymorphic serialization would read, from "type" to "dataType".
 */
@Serializable(with = ContentsHomeItemVOSerializer::class)
@JsonClassDiscriminator("dataType")
sealed class ContentsHomeItemVO {
    /** 일반 콘텐츠 섹션 */
    @Serializable
    data class BasicContents(
        val data: ContentsVO,
    ) : ContentsHomeItemVO()

    /** 랭킹 콘텐츠 섹션 */
    @Serializable
    data class RankingContents(
        val data: RankedContentsVO,
    ) : ContentsHomeItemVO()

    /** 배너 섹션 */
    @Serializable
    data class BannerList(
        val data: List<BannerVO>,
    ) : ContentsHomeItemVO()

    @Serializable
    data class LegendBanner(val data: List<LegendBannerDataVO>) : ContentsHomeItemVO()

    @Serializable
    data class WebNovelHomeBannerList(val data: WebNovelHomeBannersResultVO) : ContentsHomeItemVO()

    @Serializable
    data class GenreList(val data: List<GenreVO>) : ContentsHomeItemVO()

    /**
     * Because moreInfo has a default of null, the JSON may omit it here. Nullable fields without
     * defaults, as in EventList, still need their key present under default Json settings.
     */
    @Serializable
    data class ThemeList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: ThemeContentsMoreVO? = null
    ) : ContentsHomeItemVO()

    /**
     * ndsCode, scheme and moreInfo may be null but have no defaults, so each key must still appear
     * in the JSON.
     */
    @Serializable
    data class EventList(
        val title: String,
        val data: List<EventVO>,
        val moreInfo: EventMoreVO?,
        val ndsCode: String?,
        val scheme: String?
    ) : ContentsHomeItemVO()

    @Serializable
    data class WebNovelRankingBestLeague(
        val data: WebNovelRankingContentsResultVO,
    ) : ContentsHomeItemVO()

    @Serializable
    data class TimeDealList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: TimeDealMoreVO?
    ) : ContentsHomeItemVO()

    @Serializable
    data class DeadlineList(
        val title: String,
        val data: List<ContentsVO>
    ) : ContentsHomeItemVO()

    @Serializable
    data class GenreMenuList(
        val data: List<GenreMenuVO>
    ) : ContentsHomeItemVO()

    @Serializable
    data class ExclusiveSeriesContentsList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: ExclusiveContentMoreVO?
    ) : ContentsHomeItemVO()

    @Serializable
    data class GenreFreeContentsList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: GenreFreeMoreVO?
    ) : ContentsHomeItemVO()

    @Serializable
    data class TagList(
        val title: String,
        val data: List<TagItemVO>
    ) : ContentsHomeItemVO()

    /**
     * Holds a list of RankedContentsVO, whereas RankingContents wraps a single one.
     */
    @Serializable
    data class GenreRankList(
        val title: String,
        val data: List<RankedContentsVO>
    ) : ContentsHomeItemVO()

    /**
     * title is non-null with no default, so a section with a missing or null title fails to
     * decode.
     */
    @Serializable
    data class NonSerialRankList(
        val data: NonSerialRankListByGenreVO,
        val scheme: String?,
        val title: String
    ) : ContentsHomeItemVO()

    /**
     * This is the only subclass given an explicit serial name; the others keep their fully
     * qualified class name. Its payload key is dataList, not data.
     */
    @Serializable
    @SerialName("regularContentsList")
    data class ContentsList(
        val dataList: List<ContentsVO>
    ) : ContentsHomeItemVO()

    @Serializable
    data class NewWorksList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: NewWorksMoreVO?
    ) : ContentsHomeItemVO()

    /**
     * ndsCode is non-null here, unlike in EventList and NewToItemList's scheme, so a curation
     * section lacking it fails to decode.
     */
    @Serializable
    data class CurationList(
        val backgroundColor: String?,
        val data: List<ContentsVO>,
        val scheme: String?,
        val title: String,
        val ndsCode: String
    ) : ContentsHomeItemVO()

    @Serializable
    data class NewToItemList(
        val title: String,
        val data: List<AirsNewToItemContentsVO>,
        val ndsCode: String,
        val scheme: String?
    ) : ContentsHomeItemVO()

    /**
     * As an object with no fields, every reference is the same instance, so an is check and ==
     * match alike.
     */
    @Serializable
    object Footer : ContentsHomeItemVO()

    /**
     * Carries nothing; which JSON maps to it, and to Empty, is decided by the custom serializer.
     */
    @Serializable
    object Undefined : ContentsHomeItemVO()

    @Serializable
    object Empty : ContentsHomeItemVO()
}
