/*
 * Carries a tag's number, name and optional integration log list, and is made Parcelable with
 * Parcelize and mapped to JSON by Moshi.
 */
package com.naver.series.data.model.database.contentshome

import android.os.Parcelable

import com.naver.series.data.model.database.analytics.IntegrationLogEntity
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class TagItemEntity(
    val tagSequence: Int,
    val tagName: String,
    val integrationLogList: List<IntegrationLogEntity>?
) : Parcelable
