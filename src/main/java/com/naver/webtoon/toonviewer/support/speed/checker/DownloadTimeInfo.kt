/*
 * Timing record for one download: final state, running averages, start and stop dates, elapsed
 * time and its SpeedRange bucket, written by Gson.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

import com.google.gson.annotations.SerializedName

import java.util.Date

class DownloadTimeInfo {
    @SerializedName("state")
    private lateinit var state: DownloadState

    @SerializedName("averageTime")
    private lateinit var averageTime: AverageTime

    /**
     * When DownloadTimeCheckInfo writes this record, its Gson formats these dates through
     * DateJsonSerializer.
     */
    @SerializedName("startTime")
    private lateinit var startTime: Date

    @SerializedName("stopTime")
    private lateinit var stopTime: Date

    // 다운로드에 걸린 시간
    @SerializedName("downloadTime")
    private var downloadTime: Long = 0

    @SerializedName("downloadTimeRange")
    private lateinit var downloadTimeRange: SpeedRange
}
