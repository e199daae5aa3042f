/*
 * Holds one home menu tab entry: its name, type and optional subtype.
 */
package com.naver.series.data.model.home

import kotlinx.serialization.Serializable

@Serializable
data class HomeLNBMenuVO(
    val tabName: String,
    val tabType: String,
    val tabSubType: String?
)
