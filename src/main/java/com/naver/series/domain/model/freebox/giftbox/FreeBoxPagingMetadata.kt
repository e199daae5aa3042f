/*
 * Holds the optional title, bold title and "has more" text for a paged free box section.
 */
package com.naver.series.domain.model.freebox.giftbox

data class FreeBoxPagingMetadata(
    val title: String?,
    val boldTitle: String?,
    val hasMoreText: String?
)
