/*
 * Serializable wrapper that carries a single search query string.
 */
package com.cymenix.android.epubreader.internal.data.model.dto

import kotlinx.serialization.Serializable

@Serializable
public data class BridgeSearchParameterDTO(
    val query: String,
)
