/*
 * Holds one volume's listing fields and its available and expired rights as a plain data class;
 * userId, contentsNo and availableRight stay mutable, while type defaults to EndVolume and
 * viewDate to null.
 */
package com.naver.series.end.model

import androidx.annotation.Keep
import com.naver.series.data.model.end.RightsInfoVO

@Keep
data class TempVolumeModel(
    val uniqueId: Long,
    val sequence: Int,
    var userId: String,
    var contentsNo: Int,
    val volumeNo: Int,
    val thumbnailUrl: String,
    val displayVolumeName: String,
    val subtitle: String?,
    val limitLatestVolume: Boolean,
    val stateBadge: String?,
    val mobileFileSize: Long?,
    val serviceDate: Long,
    val free: Boolean,
    var availableRight: RightsInfoVO?,
    val expiredRight: RightsInfoVO?,
    val type: String = "EndVolume",
    val viewDate: String? = null
)
