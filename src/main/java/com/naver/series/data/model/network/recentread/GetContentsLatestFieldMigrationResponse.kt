/*
 * Carries a content's number, service type, serial flag, genre number and thumbnail URL; decoding
 * needs every field, since none has a default or accepts null.
 */
package com.naver.series.data.model.network.recentread

import kotlinx.serialization.Serializable

@Serializable
data class GetContentsLatestFieldMigrationResponse(
    val contentsNo: Int,
    val serviceType: String,
    val serial: Boolean,
    val genreNo: Int,
    val thumbnailUrl: String
)
