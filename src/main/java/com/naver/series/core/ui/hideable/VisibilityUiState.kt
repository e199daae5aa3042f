/*
 * Holds a hidden flag plus optional metadata of any type.
 */
package com.naver.series.core.ui.hideable

data class VisibilityUiState<T>(
    val hide: Boolean = false,
    val meta: T? = null,
) {
    /**
     * Derived from hide at construction, so each copy recomputes it.
     */
    val visible = !hide
}
