/*
 * Holds a nullable contentsNo and isDiscount pair that both Moshi and kotlinx.serialization can
 * read and write.
 */
package com.naver.series.data.model.database.contentshome

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class RelatedContentsInfoEntity(
    val contentsNo: Int?,
    val isDiscount: Boolean?
)
