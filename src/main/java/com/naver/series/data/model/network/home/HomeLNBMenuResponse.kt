/*
 * Describes one decoded menu tab, where only three text fields are non-nullable.
 */
package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

/**
 * The nullable fields have no defaults, so kotlinx.serialization requires each key to be present
 * unless explicitNulls is disabled.
 */
@Serializable
data class HomeLNBMenuResponse(
    val lnbType: String,
    val tabName: String,
    val tabType: String,
    val tabSubType: String?,
    val tabSubTypeList: List<String>?,
    val id: String?,
    val tabIconImage: String?,
    val integrationLogList: List<IntegrationLogResponse>?
)
