/*
 * Holds one recommended issue entry with nine fields that Moshi reads from JSON and that Android
 * can carry through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order and with the same encoding, because a Parcel carries no field names.
 */
package com.naver.series.data.model.viewer.end

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.naver.series.domain.model.common.UseType

/**
 * generateAdapter makes Moshi use ViewerEndRecommendBannerIssueResponseJsonAdapter for this class,
 * and Keep stops the shrinker from removing or renaming it.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ViewerEndRecommendBannerIssueResponse(
    val contentsNo: Int,
    val issueCount: Int,
    val title: String,
    val useType: UseType,
    val volumeUnitName: String,
    val displayVolumeName: String,
    val free: Boolean,
    val serviceType: String,
    val volumeNo: Int
) : Parcelable {
    /**
     * 0 declares that the parcelled content holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contentsNo)
        parcel.writeInt(issueCount)
        parcel.writeString(title)
        // The enum travels as its name string, so the reading side must turn it back with valueOf.
        parcel.writeString(useType.name)
        parcel.writeString(volumeUnitName)
        parcel.writeString(displayVolumeName)
        // The Boolean is stored as an Int, 1 for true and 0 for false; reading treats any non-zero
        // value as true.
        parcel.writeInt(if (free) 1 else 0)
        parcel.writeString(serviceType)
        parcel.writeInt(volumeNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewerEndRecommendBannerIssueResponse> =
            object : Parcelable.Creator<ViewerEndRecommendBannerIssueResponse> {
                // Reads in exactly the order writeToParcel wrote: two Ints, four strings around
                // the enum name, the flag Int, one string, then volumeNo.
                override fun createFromParcel(parcel: Parcel): ViewerEndRecommendBannerIssueResponse =
                    ViewerEndRecommendBannerIssueResponse(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        UseType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        (parcel.readInt() != 0),
                        parcel.readString()!!,
                        parcel.readInt()
                    )

                override fun newArray(size: Int): Array<ViewerEndRecommendBannerIssueResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
