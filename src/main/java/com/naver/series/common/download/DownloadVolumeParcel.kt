/*
 * Carries one downloaded volume's fields through an Android Parcel. The create method copies a
 * VolumeModelEntity into it, writeToParcel flattens the fields in declaration order, and
 * ParcelCreator.createFromParcel reads them back in that exact order, so both sides must be
 * changed together. Each nullable field that is not a String is preceded by an int flag: 1 when a
 * value follows and 0 when it is null.
 */
package com.naver.series.common.download

import android.os.Parcel
import android.os.Parcelable
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.data.model.database.contentshome.VolumeModelEntity

data class DownloadVolumeParcel(
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val thumbnailUrl: String,
    val displayVolumeName: String,
    val subtitle: String?,
    val limitLatestVolume: Boolean?,
    val stateBadge: String?,
    val mobileFileSize: Long?,
    val serviceDate: Long,
    val free: Boolean,
    val volumeIndex: Int,
    val landingType: LastReadLandingType?,
    val volumeOrderNo: Int?,
    val viewDate: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly because writeString accepts null. The Boolean, Long, enum and
     * Int nullables need the flag so the reader knows whether a value follows.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(userId)
            writeInt(contentsNo)
            writeInt(volumeNo)
            writeString(thumbnailUrl)
            writeString(displayVolumeName)
            writeString(subtitle)
            // For example, null writes only 0, true writes 1 then 1, and false writes 1 then 0.
            limitLatestVolume?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            writeString(stateBadge)
            mobileFileSize?.run {
                writeInt(1)
                writeLong(this)
            } ?: writeInt(0)
            writeLong(serviceDate)
            writeInt(if (free) 1 else 0)
            writeInt(volumeIndex)
            // The enum travels as its constant name rather than its ordinal.
            landingType?.run {
                writeInt(1)
                writeString(name)
            } ?: writeInt(0)
            volumeOrderNo?.run {
                writeInt(1)
                writeInt(this)
            } ?: writeInt(0)
            writeString(viewDate)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadVolumeParcel> = ParcelCreator()

        /**
         * Copies the volume's fields so the volume can be passed through a Parcel.
         */
        fun create(source: VolumeModelEntity) = source.run {
            DownloadVolumeParcel(
                userId,
                contentsNo,
                volumeNo,
                thumbnailUrl,
                displayVolumeName,
                subtitle,
                limitLatestVolume,
                stateBadge,
                mobileFileSize,
                serviceDate,
                free,
                volumeIndex,
                landingType,
                volumeOrderNo,
                viewDate
            )
        }
    }

    class ParcelCreator : Parcelable.Creator<DownloadVolumeParcel> {
        override fun newArray(size: Int): Array<out DownloadVolumeParcel?> = arrayOfNulls(size)

        /**
         * Arguments are evaluated left to right, so the reads line up with writeToParcel's order.
         * The non-null String fields are asserted with !!, so a null read in those positions
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): DownloadVolumeParcel = parcel.run {
            DownloadVolumeParcel(
                readString()!!,
                readInt(),
                readInt(),
                readString()!!,
                readString()!!,
                readString(),
                readInt().takeIf { it != 0 }?.run { readInt() != 0 },
                readString(),
                readInt().takeIf { it != 0 }?.run { readLong() },
                readLong(),
                readInt() != 0,
                readInt(),
                readInt().takeIf { it != 0 }?.run {
                    // valueOf throws IllegalArgumentException if the name matches no
                    // LastReadLandingType constant.
                    LastReadLandingType.valueOf(readString()!!)
                },
                readInt().takeIf { it != 0 }?.run { readInt() },
                readString()
            )
        }
    }
}
