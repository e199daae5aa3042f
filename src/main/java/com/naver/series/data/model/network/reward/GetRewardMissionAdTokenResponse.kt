/*
 * Wraps a reward mission ad token, which is serialized as a bare string.
 */
package com.naver.series.data.model.network.reward

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class GetRewardMissionAdTokenResponse(val token: String)
