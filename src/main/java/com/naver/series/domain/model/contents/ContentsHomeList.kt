/*
 * Splits home content items into an initial list and a body list, with a flag for more.
 */
package com.naver.series.domain.model.contents

data class ContentsHomeList(
    val initialList: List<ContentsHomeItem> = emptyList(),
    val bodyList: List<ContentsHomeItem> = emptyList(),
    val hasMore: Boolean = false
)
