/*
 * Holds one freebox LNB menu entry that kotlinx.serialization can decode; description and
 * integrationLogList may be null, while the other fields may not.
 */
package com.naver.series.data.model.freebox

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

@Serializable
data class FreeBoxLNBMenuVO(
    val id: Long,

    val title: String,

    val description: String?,

    val type: String,

    val integrationLogList: List<IntegrationLogVO>?
)
