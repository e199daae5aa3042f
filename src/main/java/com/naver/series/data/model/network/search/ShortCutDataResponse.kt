/*
 * Decodes search shortcut data as two serializable groups of the same shape, one for novels and
 * one for comics.
 */
package com.naver.series.data.model.network.search

import kotlinx.serialization.Serializable

@Serializable
data class ShortCutDataResponse(
    val novel: ShortCutItemsResponse,
    val comic: ShortCutItemsResponse
)
