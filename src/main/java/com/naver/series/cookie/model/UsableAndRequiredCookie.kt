/*
 * Holds three pass counts that travel as JSON through Moshi and between Android components in a
 * Parcel.
 */
package com.naver.series.cookie.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UsableAndRequiredCookie(
    val usablePassCount: Int,
    val needPassCount: Int,
    val deficientPassCount: Int
) : Parcelable {
    /**
     * Writes the counts in declaration order, and the private constructor reads them back in the
     * same order, so changing only one side would swap the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(usablePassCount)
        parcel.writeInt(needPassCount)
        parcel.writeInt(deficientPassCount)
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UsableAndRequiredCookie> = object : Parcelable.Creator<UsableAndRequiredCookie> {
            override fun createFromParcel(parcel: Parcel): UsableAndRequiredCookie = UsableAndRequiredCookie(parcel)

            override fun newArray(size: Int): Array<UsableAndRequiredCookie?> = arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        usablePassCount = parcel.readInt(),
        needPassCount = parcel.readInt(),
        deficientPassCount = parcel.readInt()
    )
}
