/*
 * Lists the seven viewer color themes, from WHITE to DARK_GREEN.
 */
package com.naver.series.domain.model.viewer.common

enum class ViewerThemeType {
    WHITE, BROWN, BLACK, LIGHT_GRAY, DARK_GRAY, LIGHT_GREEN, DARK_GREEN
}
