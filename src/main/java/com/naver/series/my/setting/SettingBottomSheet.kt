/*
 * Names the bottom sheets of the setting screen. VIDEO_AUTO_PLAY is its only entry.
 */
package com.naver.series.my.setting

enum class SettingBottomSheet {
    VIDEO_AUTO_PLAY
}
