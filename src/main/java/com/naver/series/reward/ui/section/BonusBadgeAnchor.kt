/*
 * Names the top corner, start or end, a bonus badge anchors to.
 */
package com.naver.series.reward.ui.section

internal enum class BonusBadgeAnchor {
    TopStart,
    TopEnd,
}
