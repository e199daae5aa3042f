/*
 * Lists the four sides LEFT, RIGHT, TOP and BOTTOM.
 */
package com.naver.series.common.ui.common

enum class HitZoneType {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
