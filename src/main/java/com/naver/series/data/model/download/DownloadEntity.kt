/*
 * Describes one download entry, keyed by user, contents number and volume number, with mutable
 * progress, status and storage fields. It can be passed between Android components as a
 * Parcelable. writeToParcel and ParcelCreator.createFromParcel must handle the same fields in the
 * same order and with the same types, or later fields are misread. The static CREATOR field is
 * what Android looks up to rebuild instances.
 */
package com.naver.series.data.model.download

import android.os.Parcel
import android.os.Parcelable

data class DownloadEntity(
        val userId: String,
        val contentsNo: Int,
        val volumeNo: Int,
        var path: String,
        var downloadLength: Long,
        var contentLength: Long?,
        var status: String,
        var drmType: String?,
        var reqId: Long,
        var downloadSeq: Int,
        var storage: String,
        var timestamp: Long,
        val failureCause: String?,
        val failureMessage: String?
) : Parcelable {
        /**
         * Because it is declared outside the constructor, this field is left out of equals,
         * hashCode, copy and toString, and writeToParcel never writes it, so a parceled copy comes
         * back with null.
         */
        var marked: Boolean? = null

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                        writeString(userId)
                        writeInt(contentsNo)
                        writeInt(volumeNo)
                        writeString(path)
                        writeLong(downloadLength)
                        // A nullable Long is written as a presence flag and then the value: 1
                        // followed by the length, or just 0 when it is null. createFromParcel
                        // reads the flag to decide whether a long follows.
                        contentLength?.let {
                                writeInt(1)
                                writeLong(it)
                        } ?: writeInt(0)
                        writeString(status)
                        // writeString accepts null, so the nullable drmType and failure strings
                        // need no presence flag.
                        writeString(drmType)
                        writeLong(reqId)
                        writeInt(downloadSeq)
                        writeString(storage)
                        writeLong(timestamp)
                        writeString(failureCause)
                        writeString(failureMessage)
                }
        }


        class ParcelCreator : Parcelable.Creator<DownloadEntity> {
                override fun newArray(size: Int): Array<DownloadEntity?> {
                        return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): DownloadEntity {
                        return DownloadEntity(
                                userId = source.readString()!!,
                                contentsNo = source.readInt(),
                                volumeNo = source.readInt(),
                                path = source.readString()!!,
                                downloadLength = source.readLong(),
                                contentLength = if (source.readInt() == 0) null else source.readLong(),
                                status = source.readString()!!,
                                drmType = source.readString(),
                                reqId = source.readLong(),
                                downloadSeq = source.readInt(),
                                storage = source.readString()!!,
                                timestamp = source.readLong(),
                                failureCause = source.readString(),
                                failureMessage = source.readString()
                        )
                }

        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DownloadEntity> = ParcelCreator()
        }
}
