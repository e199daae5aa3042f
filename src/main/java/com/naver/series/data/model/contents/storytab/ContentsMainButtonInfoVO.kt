/*
 * Holds a serializable button's name, button and font colour strings, a contents number and an
 * optional list of integration log entries.
 */
package com.naver.series.data.model.contents.storytab

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding needs every key to be present, though integrationLogList may
 * be null.
 */
@Serializable
data class ContentsMainButtonInfoVO(
    val buttonName: String,
    val buttonColor: String,
    val fontColor: String,
    val contentsNo: Int,
    val integrationLogList: List<IntegrationLogVO>?
)
