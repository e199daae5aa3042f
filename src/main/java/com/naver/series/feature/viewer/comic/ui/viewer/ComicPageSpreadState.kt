/*
 * Bundles three boolean flags in a data class, so instances compare by value.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

internal data class ComicPageSpreadState(
    val splitPagesInLandscape: Boolean,
    val splitPagesWhenUnfolded: Boolean,
    val isBookFoldUnfolded: Boolean,
)
