/*
 * Records one downloaded volume for a user: file path, bytes received versus expected length,
 * status, storage and timestamp. It can be sent through a Parcel. writeToParcel and the Parcel
 * constructor share one fixed field order. Enums travel by name, and the nullable length travels
 * behind a presence flag. hasLocalFile checks the file system once and caches the answer, and
 * isCompleteButFileMissing combines that cached answer with the status.
 */
package com.naver.series.download.model

import android.os.Parcel
import android.os.Parcelable
import com.naver.series.download.model.DownloadStatus
import com.naver.series.download.DownloadStorage
import java.io.File

data class Download(
    val userId: String,
    val contentsNo: Int,
    val volumeNo: Int,
    var path: String, // OS filesystem path of the downloaded file.
    var downloadLength: Long,
    var contentLength: Long?,
    var status: DownloadStatus,
    val drmType: String?,
    var reqId: Long,
    val downloadSeq: Int,
    var storage: DownloadStorage,
    var timestamp: Long
) : Parcelable {

    /**
     * This is not a constructor property, so it is left out of equals, hashCode, copy and the
     * parcel; a copied or unparcelled instance checks the disk again.
     */
    private var fileExistsCache: Boolean? = null

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        DownloadStatus.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readLong(),
        parcel.readInt(),
        DownloadStorage.valueOf(parcel.readString()!!),
        parcel.readLong()
    )

    fun isCompleteButFileMissing() = status == DownloadStatus.COMPLETE && !hasLocalFile()

    fun hasLocalFile(): Boolean {
        if (fileExistsCache != null) return fileExistsCache!!

        // Only the first call touches the disk; later changes to path or to the file are not seen,
        // because the cached result is kept.
        val cache = File(path).exists()
        fileExistsCache = cache
        return cache
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(contentsNo)
        parcel.writeInt(volumeNo)
        parcel.writeString(path)
        parcel.writeLong(downloadLength)
        // This writes a 0 flag for null, or 1 followed by the value; the Parcel constructor reads
        // the flag before deciding whether to read a long.
        if (contentLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(contentLength!!)
        }
        // Enums are written by name and restored with valueOf, which throws if the name read back
        // is not a constant.
        parcel.writeString(status.name)
        parcel.writeString(drmType)
        parcel.writeLong(reqId)
        parcel.writeInt(downloadSeq)
        parcel.writeString(storage.name)
        parcel.writeLong(timestamp)
    }

    /**
     * The companion is named CREATOR, so it also serves as the Parcelable.Creator that Parcel
     * looks up by that name.
     */
    companion object CREATOR : Parcelable.Creator<Download> {
        override fun createFromParcel(parcel: Parcel): Download {
            return Download(parcel)
        }

        override fun newArray(size: Int): Array<Download?> {
            return arrayOfNulls(size)
        }
    }
}
