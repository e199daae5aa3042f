/*
 * Holds one update-info item under a model key, decoded through kotlinx.serialization.
 */
package com.naver.series.data.model.network.viewer

import kotlinx.serialization.Serializable

@Serializable
data class NovelViewerWebtoonTTSUpdateInfoResponse(
    val model: NovelViewerUpdateInfoItemResponse
)
