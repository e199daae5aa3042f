/*
 * Holds one content entry of a collection as decoded by kotlinx.serialization, carrying title,
 * thumbnail, author, age restriction, volume counts, format flags, badge lists, rank and star
 * score for display.
 */
package com.naver.series.data.model.collection

import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization's default settings, properties without a default, including the
 * nullable synopsis and volumeUnitName, must appear in the input, while defaulted ones fall back
 * when absent; exclusive is a var, so it can change after decoding.
 */
@Serializable
data class ContentsCollectionItemVO(
    val contentsNo: Int,
    val title: String,
    val thumbnail: String,
    val synopsis: String?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val totalVolumeCount: Int = 0,
    val freeVolumeCount: Int = 0,
    val webtoon: Boolean = false,
    val webNovel: Boolean = false,
    val propertyBadgeList: List<String> = listOf(),
    val promotionBadgeList: List<String> = listOf(),
    val seriesWebtoon: Boolean = false,
    val volumeUnitName: String?,
    val editedByAdmin: Boolean = false,

    val freeSerial: Boolean = false,
    val genreName: String? = null,
    val stateBadge: String? = null,
    var exclusive: Boolean = false,
    val extraBadgeList : List<ExtraBadgeEntity> = listOf(),
    val rightBottomBadgeList: List<String> = listOf(),
    val saleVolumeCountDescription: String? = null,
    val rank: Int? = null,
    val starScoreAverage: Float? = null
){

    companion object {

    }
}
