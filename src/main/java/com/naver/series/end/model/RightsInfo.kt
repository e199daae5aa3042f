package com.naver.series.end.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Ignore
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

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
    @Ignore
    val brazeEventList: List<MoshiBrazeEventEntity>? = null
) : Parcelable
