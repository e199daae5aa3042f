/*
 * Pages spread in landscape when landscape spread is on, or when unfolded with unfolded spread on.
 */
package com.naver.series.feature.viewer.common.fold

fun isPageSpread(
        isLandscape: Boolean,
        isBookFoldUnfolded: Boolean,
        landscapePageSpread: Boolean,
        unfoldedPageSpread: Boolean
): Boolean {
    return (landscapePageSpread && isLandscape) || (isBookFoldUnfolded && unfoldedPageSpread)
}
