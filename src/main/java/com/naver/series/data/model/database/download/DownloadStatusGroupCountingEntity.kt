/*
 * Pairs a status string with an integer count, as one row of a per-status tally.
 */
package com.naver.series.data.model.database.download

data class DownloadStatusGroupCountingEntity(
    val status:String,
    val count:Int
)
