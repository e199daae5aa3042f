/*
 * Holds the text and image references for an offer's list and detail screens, and lets Android
 * pass them between components as a Parcelable. writeToParcel writes the ten fields in declaration
 * order, and Creator reads them back in that same order, so both sides must change together.
 */
package co.vellezo.g.offerwall.core.entity

import android.os.Parcel
import android.os.Parcelable

data class ViewAssets(
    val thumbnailIcon: String,
    val thumbnailFeed: String?,
    val title: String,
    val subtitle: String,
    val navigationTitle: String,
    val detailTitle: String,
    val detailSubtitle: String,
    val detailImage: String?,
    val instructions: String,
    val notice: String,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnailIcon)
        parcel.writeString(thumbnailFeed)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(navigationTitle)
        parcel.writeString(detailTitle)
        parcel.writeString(detailSubtitle)
        parcel.writeString(detailImage)
        parcel.writeString(instructions)
        parcel.writeString(notice)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ViewAssets> {
        override fun createFromParcel(parcel: Parcel): ViewAssets {
            // Only thumbnailFeed and detailImage may be null; every other read uses !!, which
            // throws if the parcel holds null there.
            return ViewAssets(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ViewAssets?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewAssets> = Creator()
    }
}
