/*
 * Holds one entry of a sub-contents section's componentList. Every field except
 * saleVolumeCountDescription is non-null, so each of those must be present and not null in the
 * JSON.
 */
package com.naver.series.home.novel.storytab.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StoryTabSubContents(

    val componentType: String,
    val contentsNo: Int,
    val contentsTitle: String,
    val thumbnailUrl: String,
    val displayAuthorName: String,

    val serviceType: ServiceType,

    val saleVolumeCountDescription: String?,

    val concern: Boolean,

    val ageRestrictionTypeV2: AgeRestrictionTypeEntity
)
