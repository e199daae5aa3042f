/*
 * Holds a tag's sequence number, name and optional integration log list, read from JSON and passed
 * between Android components as a Parcelable.
 */
package com.naver.series.data.model.tag

import android.os.Parcelable

import androidx.annotation.Keep

import com.naver.series.data.model.analytics.IntegrationLogVO

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Keep
@Parcelize
data class TagItemVO(
    val tagSequence: Int,
    val tagName: String,
    val integrationLogList: List<IntegrationLogVO>?
) : Parcelable
