/*
 * Pairs a content number with a concern flag, and can be written to a Parcel.
 */
package com.naver.series.freebox.hourlyfree.model

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ConcernResult(
    val contentsNo: Int,
    val concern: Boolean
) : Parcelable
