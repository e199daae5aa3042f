/*
 * Holds one serializable content item with its number, title, thumbnail, author, service type,
 * concern flag, age restriction and optional sale-volume text.
 */
package com.naver.series.data.model.contents.storytab

import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import kotlinx.serialization.Serializable

/**
 * No property has a default, so default kotlinx decoding needs every field present; only
 * saleVolumeCountDescription accepts null.
 */
@Serializable
data class StoryTabSubContentsVO(
    val componentType: String,
    val contentsNo: Int,
    val contentsTitle: String,
    val thumbnailUrl: String,
    val displayAuthorName: String,
    val serviceType: String,
    val saleVolumeCountDescription: String?,
    val concern: Boolean,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity
)
