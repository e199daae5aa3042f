/*
 * Room row recording whether a user holds a license for one volume of a content, keyed by user,
 * content and volume together, with an optional start and end and the time it was checked.
 */
package com.naver.series.data.model.database.contents

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
        tableName = "contentsLicenseCache",
        primaryKeys = ["userId", "contentsNo", "volumeNo"]
)
data class ContentsLicenseCacheEntity(
        val userId: String,
        val contentsNo: Int,
        val volumeNo: Int,
        val hasLicense: Boolean,
        val startDate: String?,
        val endDate: String?,
        val checkDate: Long
)
