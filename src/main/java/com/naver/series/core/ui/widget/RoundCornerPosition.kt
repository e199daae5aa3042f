/*
 * Names which view corners get rounded; declaration order doubles as the XML attribute index.
 */
package com.naver.series.core.ui.widget

enum class RoundCornerPosition {
    ALL,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    RIGHT_BOTTOM,
    LEFT_BOTTOM,
    RIGHT_TOP,
    LEFT_TOP
}
