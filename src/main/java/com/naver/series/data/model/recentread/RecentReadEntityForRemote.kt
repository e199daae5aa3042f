/*
 * Describes one recently read content volume in serializable form for remote exchange, with
 * display text, badges, view date and age restriction.
 */
package com.naver.series.data.model.recentread

import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import kotlinx.serialization.Serializable

/**
 * When decoding, exclusive, hiddenYn and both badge lists may be absent and take their defaults;
 * viewDate stays unparsed text.
 */
@Serializable
data class RecentReadEntityForRemote(
    val contentsNo: Int,
    val volumeNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnailUrl: String,
    val squareThumbnailUrl: String?,
    val displayAuthor: String,
    val exclusive: Boolean = false,
    val hiddenYn: Boolean = false,
    val latestVolumeDisplayName: String,
    val propertyBadgeList: List<String> = listOf(),
    val rightBottomBadgeList: List<String> = listOf(),
    val stateBadge: String?,
    val viewDate: String,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
)
