/*
 * Describes how one volume is set up for the viewer, with contentsNo and volumeNo defaulting to 0
 * when not given.
 */
package com.naver.series.data.model.viewer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ViewerSetupEntity(
    val contentsNo: Int = 0,
    val volumeNo: Int = 0,
    val displayVolumeName: String?,
    val subtitle: String?,
    val scrollViewYn: Boolean,
    val thumbnailUrl: String,
    val viewTypeFixedYn: Boolean,
    val viewerType: String,
    val mobileFileSize: Long?,
    val volumeUnitName: String
) {
  companion object {
    /**
     * Builds an instance with both numbers 0, both flags false, nullable fields null and the
     * required strings empty.
     */
    fun empty() = ViewerSetupEntity(
        displayVolumeName = null,
        subtitle = null,
        scrollViewYn = false,
        thumbnailUrl = "",
        viewTypeFixedYn = false,
        viewerType = "",
        mobileFileSize = null,
        volumeUnitName = ""
    )
  }
}
