/*
 * Carries one content entry's number, title, thumbnail, author, service and age-restriction types,
 * parsed from JSON through Moshi; only saleVolumeCountDescription and trackingInfo may be null,
 * all other fields are required.
 */
package com.naver.series.home.novel.storytab.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class StoryTabMainContents(
    val componentType: String,
    val contentsNo: Int,
    val contentsTitle: String,
    val thumbnailUrl: String,
    val serviceType: ServiceType,
    val displayAuthorName: String,
    val saleVolumeCountDescription: String?,
    val concern: Boolean,
    val trackingInfo: Map<String, String>?,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity
)
