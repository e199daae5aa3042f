/*
 * Carries one scrap record, with its book, location, selected text and memo, across Android
 * components through a Parcel. writeToParcel and createFromParcel must handle the fields in the
 * same order with the same types. Nullable Long and Int values get a leading 0/1 flag, while
 * nullable strings rely on the Parcel's own null handling.
 */
package com.naver.series.feature.viewer.novel.scrap

import android.os.Parcel
import android.os.Parcelable
import com.naver.series.domain.model.ServiceType

data class ViewerScrapParcelable(
    val scrapSequence: Long?,
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val serviceType: ServiceType,
    val scrapType: String,
    val uniqueLocation: String,
    val location: String?,
    val cfi: String?,
    val selectedText: String?,
    val selectedType: String,
    val memoText: String?,
    val registerDate: Long?,
    val scrapDate: Long,
    val title: String?,
    val authorName: String?,
    val displayVolumeName: String?,
    val thumbnailUrl: String?,
    val progress: Int,
    val tocIndex: Int?
) : Parcelable {

    /**
     * The field order here must match createFromParcel exactly. Any added, removed or reordered
     * field has to change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a scrapSequence of 42 writes the int 1 and then the long 42, while null
        // writes only the int 0.
        if (scrapSequence == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(scrapSequence)
        }

        parcel.writeString(userId)
        parcel.writeInt(contentsNo)
        parcel.writeInt(volumeNo)
        // The enum is stored by name and rebuilt with valueOf, which throws if the name isn't a
        // ServiceType constant.
        parcel.writeString(serviceType.name)
        parcel.writeString(scrapType)
        parcel.writeString(uniqueLocation)
        // A null string is written as-is and comes back as null from readString.
        parcel.writeString(location)
        parcel.writeString(cfi)
        parcel.writeString(selectedText)
        parcel.writeString(selectedType)
        parcel.writeString(memoText)

        if (registerDate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(registerDate)
        }

        // scrapDate is non-null, so it is written without a flag.
        parcel.writeLong(scrapDate)
        parcel.writeString(title)
        parcel.writeString(authorName)
        parcel.writeString(displayVolumeName)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(progress)

        // The value after the flag is an int, not a long, and it must be read back with readInt.
        if (tocIndex == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(tocIndex)
        }
    }

    /**
     * A return of 0 declares no file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewerScrapParcelable> {
        /**
         * Each argument reads the next value in write order. The !! reads throw if the parcel
         * holds null for a non-null field.
         */
        override fun createFromParcel(parcel: Parcel): ViewerScrapParcelable {
            return ViewerScrapParcelable(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                ServiceType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * The framework fills the array after it is created.
         */
        override fun newArray(size: Int): Array<ViewerScrapParcelable?> {
            return arrayOfNulls(size)
        }
    }
}
