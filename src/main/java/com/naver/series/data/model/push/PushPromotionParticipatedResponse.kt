/*
 * Serializable response saying whether a promotion was issued, with its pushConfig.
 */
package com.naver.series.data.model.push

import kotlinx.serialization.Serializable

@Serializable
data class PushPromotionParticipatedResponse(
        val issued: Boolean,
        val pushConfig: PushInfoEntity
)
