/*
 * Carries a content's number and genre number with its serial, buy and hide flags; decoding needs
 * every field, since none has a default.
 */
package com.naver.series.data.model.network.recentread

import kotlinx.serialization.Serializable

@Serializable
data class GetRightsContentsFieldMigrationResponse(
    val contentsNo: Int,
    val serial: Boolean,
    val genreNo: Int,
    val buy: Boolean,
    val hide: Boolean
)
