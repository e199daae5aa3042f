/*
 * Holds one recommended banner issue entry with nine required, non-null fields. It is parcelable
 * so it can travel between Android components, and it carries annotations for both Moshi generated
 * JSON adapters and kotlinx serialization.
 */
package com.naver.series.data.model.network.viewer.end

import android.os.Parcelable

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class ViewerEndRecommendBannerIssueResponse(
    val contentsNo: Int,
    val issueCount: Int,
    val title: String,
    val useType: String,
    val volumeUnitName: String,
    val displayVolumeName: String,
    val free: Boolean,
    val serviceType: String,
    val volumeNo: Int
) : Parcelable
