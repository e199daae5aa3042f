/*
 * Corner choices in declaration order, which is the integer index used by layout attributes.
 */
package com.naver.series.common.widget

enum class RoundCornerPosition {
    ALL, TOP, BOTTOM, LEFT, RIGHT, RIGHT_BOTTOM, LEFT_BOTTOM, RIGHT_TOP, LEFT_TOP
}
