/*
 * Pairs a menu's view id with its home settings column.
 */
package com.naver.series.feature.viewer.common.setting

interface TwoColumnSettingMenu {
    val column: SettingColumn
    val viewId: Int
}
