/*
 * Holds a start and end value as Longs, readable from JSON by Moshi and passable as an Android
 * Parcelable.
 */
package com.naver.series.end.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@Keep
data class LimitOffline(
    val startDate: Long,
    val endDate: Long
) : Parcelable
