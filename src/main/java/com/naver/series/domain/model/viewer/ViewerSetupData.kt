/*
 * Holds identifiers, titles, layout flags and the file size of one volume, a subset of the fields
 * ViewerContext carries. Like ViewerContext, it defines value semantics by hand rather than as a
 * data class.
 */
package com.naver.series.domain.model.viewer

class ViewerSetupData(
    val contentsNo: Int,
    val volumeNo: Int,
    val displayVolumeName: String?,
    val subtitle: String?,
    val isScrollViewYn: Boolean,
    val thumbnailUrl: String,
    val isViewTypeFixedYn: Boolean,
    val viewerType: String,
    val mobileFileSize: Long?,
    val volumeUnitName: String,
) {
    /**
     * Compares all ten properties in order and returns false at the first mismatch. Unlike in
     * ViewerContext, volumeUnitName cannot be null here, so a null never meets a string in that
     * check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewerSetupData) return false

        if (contentsNo != other.contentsNo) return false
        if (volumeNo != other.volumeNo) return false
        if (displayVolumeName != other.displayVolumeName) return false
        if (subtitle != other.subtitle) return false
        if (isScrollViewYn != other.isScrollViewYn) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (isViewTypeFixedYn != other.isViewTypeFixedYn) return false
        if (viewerType != other.viewerType) return false
        if (mobileFileSize != other.mobileFileSize) return false
        if (volumeUnitName != other.volumeUnitName) return false

        return true
    }

    /**
     * Uses the same fields in the same order as equals, each step multiplying by 31. Only
     * displayVolumeName, subtitle and mobileFileSize can be null, and each adds 0 when null.
     * Adding a property means updating equals, hashCode and toString together.
     */
    override fun hashCode(): Int {
        var result = contentsNo.hashCode()
        result = 31 * result + volumeNo.hashCode()
        result = 31 * result + (displayVolumeName?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + isScrollViewYn.hashCode()
        result = 31 * result + thumbnailUrl.hashCode()
        result = 31 * result + isViewTypeFixedYn.hashCode()
        result = 31 * result + viewerType.hashCode()
        result = 31 * result + (mobileFileSize?.hashCode() ?: 0)
        result = 31 * result + volumeUnitName.hashCode()
        return result
    }

    /**
     * The flags isScrollViewYn and isViewTypeFixedYn are printed as scrollViewYn and
     * viewTypeFixedYn, matching ViewerContext's output.
     */
    override fun toString(): String {
        return "ViewerSetupData(contentsNo=$contentsNo, volumeNo=$volumeNo, displayVolumeName=$displayVolumeName, subtitle=$subtitle, scrollViewYn=$isScrollViewYn, thumbnailUrl=$thumbnailUrl, viewTypeFixedYn=$isViewTypeFixedYn, viewerType=$viewerType, mobileFileSize=$mobileFileSize, volumeUnitName=$volumeUnitName)"
    }
}
