/*
 * Serializable gift box contents list with a hasMore flag and three text fields, each of which may
 * be null.
 */
package com.naver.series.data.model.freebox.giftbox

import kotlinx.serialization.Serializable

@Serializable
data class GiftBoxContentsListVO(
    val contentsList: List<GiftBoxContentsVO>,

    val hasMore: Boolean,

    val hasMoreText: String?,

    val title: String?,

    val boldTitle: String?
)
