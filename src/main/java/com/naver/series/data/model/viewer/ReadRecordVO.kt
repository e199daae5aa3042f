/*
 * Serializable read record with an enum type, a string viewDate and a required hidden flag,
 * optionally nesting a ViewPositionVO.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ReadRecordVO(
    val contentsNo: Int,
    val volumeNo: Int,
    val contentsReadRecordType: ReadRecordType,
    val hidden: Boolean,
    val viewDate: String,
    val lastPage: Boolean? = null,
    val viewPosition: ViewPositionVO? = null
)
