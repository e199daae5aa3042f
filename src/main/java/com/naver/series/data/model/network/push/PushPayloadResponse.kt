/*
 * Holds a push notification payload that Gson reads from JSON by the SerializedName keys; being
 * Parcelable, the whole object can travel inside an Intent or Bundle.
 */
package com.naver.series.data.model.network.push

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.TargetType
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming the class and fields that Gson fills by
 * reflection; Parcelize generates the parcel writing and reading from the constructor properties,
 * so nullable values pass through as null.
 */
@Keep
@Parcelize
data class PushPayloadResponse(
    @SerializedName("serviceType")
    val serviceType: ServiceType?,
    @SerializedName("bigPictureUrl")
    val bigPictureUrl: String?,
    @SerializedName("targetType")
    val targetType: TargetType?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("targetKey")
    val targetKey: String?,
    @SerializedName("advertise")
    val advertise: Boolean,
    @SerializedName("footerType")
    val footerType: String?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("trackingSequence")
    val trackingSequence: Long?,
    @SerializedName("transmitSequence")
    val transmitSequence: Long?,
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("history")
    val history: Boolean,
    @SerializedName("platformType")
    val platformType: String?
) : Parcelable
