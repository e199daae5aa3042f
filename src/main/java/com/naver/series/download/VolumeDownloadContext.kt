/*
 * Pairs a download request with its download record and lets the pair travel through a Parcel. The
 * Parcel constructor reads the two parcelables in the same order that writeToParcel writes them,
 * and CREATOR routes unparcelling to that constructor. Equality and hashing cover both fields.
 * isComplete exposes only whether the held record has COMPLETE status.
 */
package com.naver.series.download

import android.os.Parcel
import android.os.Parcelable
import com.naver.series.download.model.Download
import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.download.model.DownloadStatus

class VolumeDownloadContext(
    val request: DownloadRequest,
    private val downloadState: Download
) :
    Parcelable {

    /**
     * Both reads use !!, so a parcel holding null for either field throws here instead of building
     * a partial context.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DownloadRequest::class.java.classLoader)!!,
        parcel.readParcelable(Download::class.java.classLoader)!!
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(request, flags)
        parcel.writeParcelable(downloadState, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VolumeDownloadContext) return false
        if (request != other.request) return false
        if (downloadState != other.downloadState) return false
        return true
    }

    override fun hashCode(): Int {
        // This uses the usual 31-multiplier combination, so it stays consistent with equals, which
        // compares the same two fields.
        var result = request.hashCode()
        result = 31 * result + downloadState.hashCode()
        return result
    }

    override fun toString(): String {
        return "VolumeDownloadContext(req=$request, downloadState=$downloadState)"
    }

    /**
     * downloadState is private, so this status check is the only view of it from outside the
     * class.
     */
    fun isComplete() = downloadState.status == DownloadStatus.COMPLETE

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VolumeDownloadContext> {
            override fun createFromParcel(parcel: Parcel): VolumeDownloadContext {
                return VolumeDownloadContext(parcel)
            }

            override fun newArray(size: Int): Array<VolumeDownloadContext?> {
                return arrayOfNulls(size)
            }
        }
    }
}
