/*
 * Holds a tag's sequence number and name; Moshi builds it from JSON, and it is written to and read
 * from a Parcel by hand.
 */
package com.naver.series.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TagItem(
    val tagSequence: Int,
    val tagName: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(tagSequence)
            writeString(tagName)
        }
    }

    companion object CREATOR : Parcelable.Creator<TagItem> {
        /**
         * Reads in the same order writeToParcel writes, int then string; the !! throws if the
         * stored name came back null.
         */
        override fun createFromParcel(parcel: Parcel) = TagItem(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<TagItem>(size)
    }
}
