/*
 * A set of integer items under a mode, empty and INCLUDE by default.
 */
package com.naver.series.domain.model.locker

data class SelectedContents(
    val mode: SelectMode = SelectMode.INCLUDE,
    val items: Set<Int> = emptySet(),
)
