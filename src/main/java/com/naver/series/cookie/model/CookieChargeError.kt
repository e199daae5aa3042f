/*
 * Carries three integer pass counts (usable, needed, deficient). A Moshi adapter is generated for
 * it, and it can be passed between Android components as a Parcel.
 */
package com.naver.series.cookie.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CookieChargeError(
    var usablePassCount: Int,
    val needPassCount: Int,
    var deficientPassCount: Int
) : Parcelable {
    /**
     * Reads the three ints in the same order writeToParcel writes them. Reordering either side
     * would silently swap counts rather than fail.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(usablePassCount)
        dest.writeInt(needPassCount)
        dest.writeInt(deficientPassCount)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CookieChargeError> = object : Parcelable.Creator<CookieChargeError> {
            override fun createFromParcel(source: Parcel): CookieChargeError = CookieChargeError(source)
            override fun newArray(size: Int): Array<CookieChargeError?> = arrayOfNulls(size)
        }
    }
}
