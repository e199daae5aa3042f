/*
 * Serializable list of free box contents with a hasMore flag; hasMoreText, title and boldTitle may
 * be null.
 */
package com.naver.series.data.model.network.freebox

import com.naver.series.data.model.network.shared.freebox.FreeBoxContentsResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetGnbsFreeBoxLnbsComponentsContentsResponse(
    val contentsList: List<FreeBoxContentsResponse>,
    val hasMore: Boolean,
    val hasMoreText: String?,
    val title: String?,
    val boldTitle: String?
)
