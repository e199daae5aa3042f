/*
 * Holds one front popup banner with its image, link target, exposure window and tracking map,
 * passes it between Android components through Parcel, and uses isAvailable to check whether the
 * current server time falls inside the banner's window.
 */
package com.naver.series.recommend.model

import android.os.Parcel
import android.os.Parcelable

import com.naver.series.common.manager.ServerTimeManager
import com.squareup.moshi.JsonClass

import java.util.HashMap

@JsonClass(generateAdapter = true)
data class FrontPopup(
    val bannerSequence: Int,
    val bannerImageUrl: String,
    val targetType: String,
    val targetValue: String,
    val exposeStartDate: Long,
    val exposeEndDate: Long,
    val trackingInfo: Map<String, String>?
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string becomes an
     * empty string, and trackingInfo is always rebuilt as a map, so a null trackingInfo comes back
     * empty after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        HashMap<String, String>().also { parcel.readMap(it, FrontPopup::class.java.classLoader) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bannerSequence)
        parcel.writeString(bannerImageUrl)
        parcel.writeString(targetType)
        parcel.writeString(targetValue)
        parcel.writeLong(exposeStartDate)
        parcel.writeLong(exposeEndDate)
        parcel.writeMap(trackingInfo.orEmpty())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FrontPopup> {
        override fun createFromParcel(parcel: Parcel): FrontPopup {
            return FrontPopup(parcel)
        }

        override fun newArray(size: Int): Array<FrontPopup?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Both bounds are exclusive. With a start of 1000 and an end of 2000, a time of 1000 or 2000
 * returns false and a time of 1500 returns true.
 */
fun isAvailable(banner: FrontPopup): Boolean {
    val now = ServerTimeManager.getCurrentTimeMillis()
    return banner.exposeStartDate < now && now < banner.exposeEndDate
}
