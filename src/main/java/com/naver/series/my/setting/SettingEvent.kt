/*
 * Events of the setting screen. Its single case asks for the webtoon TTS file-delete snackbar.
 */
package com.naver.series.my.setting

sealed class SettingEvent {

    data object ShowWebtoonTTSFileDeleteSnackBar : SettingEvent()
}
