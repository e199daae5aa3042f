/*
 * Holds three comment counts. Moshi reads them through CommentCountJsonAdapter, and Android can
 * pass them in a Parcel.
 */
package com.naver.series.comment.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CommentCount(
        val comment: Int,
        val total: Int,
        val reply: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * createFromParcel reads the values in the same order: comment, total, reply. Changing either
     * order swaps the values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(comment)
        writeInt(total)
        writeInt(reply)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentCount> = object : Parcelable.Creator<CommentCount> {
            override fun createFromParcel(parcel: Parcel) = CommentCount(parcel.readInt(), parcel.readInt(), parcel.readInt())
            // newArray gives a null-filled array of the requested size.
            override fun newArray(size: Int) = arrayOfNulls<CommentCount>(size)
        }
    }
}
