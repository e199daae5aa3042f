/*
 * Records one user's cfi string for a given contents and volume number, stamped with an updateTime
 * Long.
 */
package com.naver.series.data.model.viewer.speechhistory

import androidx.annotation.Keep

@Keep
data class SpeechHistoryVO(
    val userID: String,
    val contentsNo: Int,
    val volumeNo: Int,
    val cfi: String,
    val updateTime: Long
)
