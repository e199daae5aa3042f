/*
 * Holds an event number and an optional chat sequence; it can be parcelled and parsed from JSON
 * with Moshi.
 */
package com.naver.series.data.model.network.recommend

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EventIdResponse(
    val eventNo: Long,
    val chatSequence: Long? = null
) : Parcelable
