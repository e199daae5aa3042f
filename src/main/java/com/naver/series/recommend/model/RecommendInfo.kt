/*
 * Holds the identifiers that tag a recommended item. It is read from JSON through a Moshi adapter
 * and passed between Android components as a Parcelable. The parcel constructor reads the fields
 * in the same order that writeToParcel writes them.
 */
package com.naver.series.recommend.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendInfo(
    val itemId: String,
    val itemType: String?,
    val itemNo: String?,
    val userGeneration: Boolean?,
) : Parcelable {

    /**
     * A null itemId in the parcel becomes an empty string. userGeneration comes back as a non-null
     * Boolean, so a null flag that was written as 0 is read back as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
    )

    companion object CREATOR : Parcelable.Creator<RecommendInfo> {

        override fun createFromParcel(parcel: Parcel): RecommendInfo {
            return RecommendInfo(parcel)
        }

        override fun newArray(size: Int): Array<RecommendInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.run {
            writeString(itemId)
            writeString(itemType)
            writeString(itemNo)
            writeInt(if (userGeneration == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
