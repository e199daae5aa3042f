/*
 * Holds one story-tab main content item as a kotlinx.serialization data class, with one property
 * per serialized field.
 */
package com.naver.series.data.model.contents.storytab

import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import kotlinx.serialization.Serializable

/**
 * Only saleVolumeCountDescription and trackingInfo accept null; every property lacks a default, so
 * each must be present when decoding.
 */
@Serializable
data class StoryTabMainContentsVO(
    val componentType : String,

    val contentsNo : Int,
    val contentsTitle : String,
    val thumbnailUrl : String,
    val serviceType : String,
    val displayAuthorName : String,
    val saleVolumeCountDescription : String?,
    val concern : Boolean,
    val trackingInfo : Map<String, String>?,
    val ageRestrictionTypeV2 : AgeRestrictionTypeEntity
)
