/*
 * Holds a popup image's url, width and height, and each field defaults to null when absent.
 */
package com.naver.series.data.model.network.freebox

import kotlinx.serialization.Serializable

@Serializable
data class GiftBoxPopupImageResponse(
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
