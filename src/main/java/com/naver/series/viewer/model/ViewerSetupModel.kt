/*
 * Holds one volume's viewer setup as a mutable, Moshi-serializable data class. createDefault
 * builds a placeholder with zero numbers, false flags, empty strings and null optional fields,
 * without needing any JSON.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ViewerSetupModel(
    var contentsNo: Int = 0,
    var volumeNo: Int = 0,
    var displayVolumeName: String?,
    var subtitle: String?,
    var scrollViewYn: Boolean,
    var thumbnailUrl: String,
    var viewTypeFixedYn: Boolean,
    var viewerType: String,
    var mobileFileSize: Long?,
    var volumeUnitName: String
) {
    companion object {
        fun createDefault() = ViewerSetupModel(
            0,
            0,
            null,
            null,
            false,
            "",
            false,
            "",
            null,
            ""
        )
    }
}
