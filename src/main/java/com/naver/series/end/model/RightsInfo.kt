package com.naver.series.end.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Ignore
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * useType and both dates are required in JSON. The other two are null when absent, and Room
 * ignores brazeEventList.
 */
@JsonClass(generateAdapter = true)
@Parcelize
@Keep
data class RightsInfo(
    val useType: String,
    val rightStartDate: Long,
    val rightEndDate: Long,
    val limitOffline: LimitOffline? = null,
    // The Braze events are not Parcelable; they are written as a raw value.
    @Ignore
    val brazeEventList: @RawValue List<MoshiBrazeEventEntity>? = null
) : Parcelable
