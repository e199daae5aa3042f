/*
 * Defines a closed set of feed item variants that JSON is decoded into. Each variant carries its
 * payload in a property named data, and many also carry a title, moreInfo, scheme or ndsCode.
 * Because the base class is sealed, a when expression over NovelComixItemVO can cover every
 * variant without an else branch. The base type is serialized through NovelComixItemVOSerializer.
 * Each subclass has its own plugin-generated serializer for its own fields.
 */
package com.naver.series.data.model.contents

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.event.EventMoreVO
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.data.model.contents.genre.ExclusiveContentMoreVO
import com.naver.series.data.model.contents.genre.GenreFreeMoreVO
import com.naver.series.data.model.contents.genre.GenreMenuVO
import com.naver.series.data.model.contents.genre.GenreVO
import com.naver.series.data.model.contents.genre.NewWorksMoreVO
import com.naver.series.data.model.contents.genre.TagItemVO
import com.naver.series.data.model.contents.genre.ThemeContentsMoreVO
import com.naver.series.data.model.contents.nonserial.NonSerialRankListByGenreVO
import com.naver.series.data.model.contents.promotion.TimeDealMoreVO
import com.naver.series.data.model.contents.webnovel.WebNovelHomeBannersResultVO
import com.naver.series.data.model.contents.webnovel.WebNovelRankingContentsResultVO
import com.naver.series.data.model.home.AirsNewToItemContentsVO
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The with argument hands the base type to NovelComixItemVOSerializer instead of the plugin's
 * default sealed serializer. dataType is the key the library's polymorphic handling would use to
 * name the subclass.
 */
@Serializable(with = NovelComixItemVOSerializer::class)
@JsonClassDiscriminator("dataType")
sealed class NovelComixItemVO {
    /**
     * Under the default Json configuration, a subclass serializer requires every property that has
     * no default. This includes nullable ones, so a missing key fails decoding rather than
     * becoming null.
     */
    @Serializable
    data class BasicContents(
        val data: ContentsVO
    ) : NovelComixItemVO()

    @Serializable
    data class RankingContents(
        val data: RankedContentsVO
    ) : NovelComixItemVO()

    @Serializable
    data class BannerList(val data: List<BannerVO>) : NovelComixItemVO()

    @Serializable
    data class LegendBanner(val data: List<LegendBannerDataVO>) : NovelComixItemVO()

    @Serializable
    data class WebNovelHomeBannerList(
        val data: WebNovelHomeBannersResultVO
    ) : NovelComixItemVO()

    @Serializable
    data class GenreList(val data: List<GenreVO>) : NovelComixItemVO()

    /**
     * moreInfo here is the only property in the hierarchy with a default. The key may therefore be
     * absent in ThemeList, whereas the nullable moreInfo of the other list variants still has to
     * appear in the input, even as null.
     */
    @Serializable
    data class ThemeList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: ThemeContentsMoreVO? = null
    ) : NovelComixItemVO()

    @Serializable
    data class EventList(
        val title: String,
        val data: List<EventVO>,
        val moreInfo: EventMoreVO?,
        val ndsCode: String?,
        val scheme: String?
    ) : NovelComixItemVO()

    @Serializable
    data class WebNovelRankingBestLeague(
        val data: WebNovelRankingContentsResultVO
    ) : NovelComixItemVO()

    @Serializable
    data class TimeDealList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: TimeDealMoreVO?
    ) : NovelComixItemVO()

    @Serializable
    data class DeadlineList(
        val title: String,
        val data: List<ContentsVO>
    ) : NovelComixItemVO()

    @Serializable
    data class GenreMenuList(
        val data: List<GenreMenuVO>
    ) : NovelComixItemVO()

    @Serializable
    data class ExclusiveSeriesContentsList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: ExclusiveContentMoreVO?
    ) : NovelComixItemVO()

    @Serializable
    data class GenreFreeContentsList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: GenreFreeMoreVO?
    ) : NovelComixItemVO()

    @Serializable
    data class TagList(
        val title: String,
        val data: List<TagItemVO>
    ) : NovelComixItemVO()

    @Serializable
    data class GenreRankList(
        val title: String,
        val data: List<RankedContentsVO>
    ) : NovelComixItemVO()

    /**
     * Unlike most variants, data here is a single object rather than a list.
     */
    @Serializable
    data class NonSerialRankList(
        val data: NonSerialRankListByGenreVO,
        val scheme: String?,
        val title: String
    ) : NovelComixItemVO()

    @Serializable
    data class NewWorksList(
        val title: String,
        val data: List<ContentsVO>,
        val moreInfo: NewWorksMoreVO?
    ) : NovelComixItemVO()

    /**
     * ndsCode is non-null here, unlike in EventList, so a JSON null or a missing value fails
     * decoding of this variant.
     */
    @Serializable
    data class CurationList(
        val backgroundColor: String?,
        val data: List<ContentsVO>,
        val scheme: String?,
        val title: String,
        val ndsCode: String
    ) : NovelComixItemVO()

    @Serializable
    data class NewToItemList(
        val title: String,
        val data: List<AirsNewToItemContentsVO>,
        val ndsCode: String,
        val scheme: String?,
        val integrationLogList: List<IntegrationLogVO>?
    ) : NovelComixItemVO()

    /**
     * Footer, Undefined and Empty are singletons with no properties. An is check or an equality
     * check matches the single instance, and they carry no data payload.
     */
    @Serializable
    object Footer : NovelComixItemVO()

    @Serializable
    object Undefined : NovelComixItemVO()

    @Serializable
    object Empty : NovelComixItemVO()
}
