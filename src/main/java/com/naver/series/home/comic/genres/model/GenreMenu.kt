/*
 * Holds one comic genre menu entry, parsed from JSON through Moshi and passed between Android
 * components as a Parcelable. The parcel constructor reads the four fields in exactly the order
 * writeToParcel writes them, so the two must change together or fields will be read into the wrong
 * slots.
 */
package com.naver.series.home.comic.genres.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class GenreMenu(
    val genreNo: Int,
    val genreName: String,
    val serviceType: ServiceType,
    val thumbnail: String
): Parcelable {

    /**
     * A null string read from the parcel becomes empty, and the service type is rebuilt by handing
     * the written name to ServiceType.getType.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        ServiceType.getType(parcel.readString()),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(genreNo)
        parcel.writeString(genreName)
        // Writes the enum name, which the parcel constructor passes back to ServiceType.getType.
        parcel.writeString(serviceType.name)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenreMenu> {
        override fun createFromParcel(parcel: Parcel): GenreMenu {
            return GenreMenu(parcel)
        }

        override fun newArray(size: Int): Array<GenreMenu?> {
            return arrayOfNulls(size)
        }
    }
}
