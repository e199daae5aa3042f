/*
 * Event number with an optional chat sequence, readable by Moshi and passable between Android
 * components as a Parcelable.
 */
package com.naver.series.data.model.recommend

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class EventIdVO(
    val eventNo: Long,
    val chatSequence: Long? = null
) : Parcelable
