/*
 * Declares a Room entity stored in table ViewerSetupModel that Moshi can also convert to and from
 * JSON, with rows identified by contentsNo and volumeNo together. The companion supplies a
 * placeholder made of zeros, nulls, false and empty strings.
 */
package com.naver.series.data.model.database.viewer

import androidx.room.Entity
import com.squareup.moshi.JsonClass

/**
 * Neither key column alone is unique, so two rows may share a contentsNo if their volumeNo
 * differs.
 */
@Entity(
    primaryKeys = ["contentsNo", "volumeNo"],
    tableName = "ViewerSetupModel"
)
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
         * This is a getter, so each read builds a new instance instead of sharing one.
         */
        val defaultValue: ViewerSetupEntity
            get() = ViewerSetupEntity(
                contentsNo = 0,
                volumeNo = 0,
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
