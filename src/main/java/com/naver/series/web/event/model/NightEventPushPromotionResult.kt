/*
 * Moshi-parsed night push promotion result holding the issue flag, issued count and push settings;
 * @Keep exempts it from shrinking.
 */
package com.naver.series.web.event.model

import androidx.annotation.Keep
import com.naver.series.data.model.notification.PushInfoEntity
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class NightEventPushPromotionResult(
    val issued: Boolean,
    val issuedCount: Int,
    val pushConfig: PushInfoEntity,
)
