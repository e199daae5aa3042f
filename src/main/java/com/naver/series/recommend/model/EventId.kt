/*
 * A Parcelable event key mapped to JSON, where chatSequence may be omitted and then defaults to
 * null.
 */
package com.naver.series.recommend.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class EventId(
    val eventNo: Long,
    val chatSequence: Long? = null
): Parcelable
