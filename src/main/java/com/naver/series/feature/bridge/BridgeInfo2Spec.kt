/*
 * Lists the two content choices for a bridge's second info line.
 */
package com.naver.series.feature.bridge

enum class BridgeInfo2Spec {
    STAR_SCORE,
    PROMOTIONAL_TEXT,
}
