package com.naver.webtoon.event

import android.content.Context
import com.naver.webtoon.device.DeviceChecker

/**
 * 이벤트 상태([EventInfo])와 기기 정보를 하나의 문자열로 병합한다
 *
 * @param context 기기 정보 조회에 사용할 [Context]
 * @param deviceId 기기 식별자
 * @return 기기 정보와 이벤트 활성 상태를 포함한 문자열
 */
internal fun EventInfo.buildReport(
    context: Context,
    deviceId: String?,
): String = buildString {
    // Device info comes first, followed by either one error line or one line per event flag.
    appendLine(DeviceChecker.getDeviceInfo(context, deviceId))
    // The final trim removes the trailing newlines left by the nested appendLine calls.
    appendLine(
        when (this@buildReport) {
            is EventInfo.Error -> "Event Load Error : ${this@buildReport.throwable}"
            is EventInfo.Result -> buildString {
                appendLine("hasRedEvent : ${this@buildReport.hasRedEvent}")
                appendLine("hasGreenEvent : ${this@buildReport.hasGreenEvent}")
                appendLine("hasBlueEvent : ${this@buildReport.hasBlueEvent}")
                appendLine("hasPurpleEvent : ${this@buildReport.hasPurpleEvent}")
                appendLine("hasTealEvent : ${this@buildReport.hasTealEvent}")
            }
        },
    )
}.trim()
