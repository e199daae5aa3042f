/*
 * Holds one volume's data with hand-written value semantics: equality, hash and text form all
 * cover the same eight properties. Two instances with equal fields therefore behave as the same
 * key in hash maps and sets. The @JsonClass annotation asks Moshi codegen for an adapter.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BundleVolumeModel(
        val volumeNo: Int,
        val displayVolumeName: String,
        val thumbnailUrl: String,
        val free: Boolean,
        val mobileDrmFileUrl: String?,
        val mobileFileSize: Long?,
        val subtitle: String?,
        val volumeOrderNo: Int
) {
    /**
     * Checks reference identity first, then compares all eight properties; nullable ones count as
     * equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is BundleVolumeModel && volumeNo == other.volumeNo &&
                displayVolumeName == other.displayVolumeName && thumbnailUrl == other.thumbnailUrl &&
                free == other.free && mobileDrmFileUrl == other.mobileDrmFileUrl &&
                mobileFileSize == other.mobileFileSize && subtitle == other.subtitle &&
                volumeOrderNo == other.volumeOrderNo)
    }

    /**
     * Folds the fields in with a multiplier of 31, starting from volumeNo; a null field adds 0, so
     * it stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = volumeNo
        result = 31 * result + displayVolumeName.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + free.hashCode()
        result = 31 * result + (mobileDrmFileUrl?.hashCode() ?: 0)
        result = 31 * result + (mobileFileSize?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + volumeOrderNo
        return result
    }

    /**
     * Lists every property by name, and null fields print as "null".
     */
    override fun toString(): String {
        return "BundleVolumeModel(volumeNo=$volumeNo, displayVolumeName=$displayVolumeName, " +
                "thumbnailUrl=$thumbnailUrl, free=$free, mobileDrmFileUrl=$mobileDrmFileUrl, " +
                "mobileFileSize=$mobileFileSize, subtitle=$subtitle, volumeOrderNo=$volumeOrderNo)"
    }
}
