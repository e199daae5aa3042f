/*
 * Marks which of the two settings columns a menu belongs to.
 */
package com.naver.series.feature.viewer.common.setting

enum class SettingColumn {
    LEFT,
    RIGHT,
}
