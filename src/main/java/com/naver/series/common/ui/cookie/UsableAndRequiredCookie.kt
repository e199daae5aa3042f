/*
 * Holds three pass counts and can be passed between Android components as a Parcelable or read and
 * written as JSON through Moshi.
 */
package com.naver.series.common.ui.cookie

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
@Keep
data class UsableAndRequiredCookie(
    val usablePassCount: Int,
    val needPassCount: Int,
    val deficientPassCount: Int,
) : Parcelable
