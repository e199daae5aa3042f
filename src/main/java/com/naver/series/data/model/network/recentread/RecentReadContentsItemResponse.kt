/*
 * Holds one recently read item as decoded from a network payload by kotlinx.serialization, with
 * the viewing date kept as raw text and the age restriction as a nested response object.
 */
package com.naver.series.data.model.network.recentread

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import kotlinx.serialization.Serializable

/**
 * When their keys are missing, the generated serializer fills the two badge lists with empty lists
 * and the two flags with false; the other properties have no defaults.
 */
@Serializable
data class RecentReadContentsItemResponse(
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
    val propertyBadgeList: List<String> = emptyList(),
    val rightBottomBadgeList: List<String> = emptyList(),
    val stateBadge: String?,
    val viewDate: String,
    val ageRestrictionTypeV2: AgeRestrictionResponse,
    val genreNo: Int,
    val serial: Boolean,
)
