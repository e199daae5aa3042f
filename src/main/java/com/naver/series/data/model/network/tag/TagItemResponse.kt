/*
 * Holds one tag from a network response, with its sequence number, name and optional analytics log
 * list, readable by Moshi or kotlinx.serialization and passable through Android Parcels.
 */
package com.naver.series.data.model.network.tag

import android.os.Parcelable
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class TagItemResponse(
    val tagSequence: Int,
    val tagName: String,
    val integrationLogList: List<IntegrationLogResponse>?
): Parcelable
