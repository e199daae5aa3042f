/*
 * The two kinds of read record, with fromName turning a stored name string back into a constant.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class ReadRecordType {
    READ_RECORD,
    VIEW_POSITION_UPDATE;

    companion object {
        // Unknown names fall back to READ_RECORD
        fun fromName(name: String): ReadRecordType {
            // The match is exact and case-sensitive, so "view_position_update" yields READ_RECORD.
            return values().find { it.name == name } ?: READ_RECORD
        }
    }
}
