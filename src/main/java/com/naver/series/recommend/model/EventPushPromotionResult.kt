/*
 * Pairs an issued flag with a PushInfo; equality compares both fields.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.naver.series.domain.model.alarm.PushInfo

@Keep
data class EventPushPromotionResult(
    val issued: Boolean,
    val pushConfig: PushInfo
)
