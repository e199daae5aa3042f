/*
 * Carries a serializable list of free-box contents plus optional title texts, with hasMore
 * flagging further items and an optional hasMoreText.
 */
package com.naver.series.data.model.freebox

import kotlinx.serialization.Serializable

@Serializable
data class FreeBoxContentsListVO(
    val contentsList : List<FreeBoxContentsVO>,
    val title: String?,
    val boldTitle: String?,
    val hasMore : Boolean,
    val hasMoreText : String?
)
