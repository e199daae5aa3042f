/*
 * Keeps the chosen text-to-speech engine and voice as two string properties in their own private
 * SharedPreferences file, separate from the main viewer settings.
 */
package com.naver.series.core.preference.viewer

import android.content.Context
import javax.inject.Singleton
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class NovelViewerTTSSettingPreference @Inject constructor(
    @ApplicationContext private val context: Context
) {
    companion object {
        private const val KEY_SELECTED_ENGINE = "KEY_SELECTED_ENGINE"
        private const val KEY_SELECTED_VOICE = "KEY_SELECTED_VOICE"
    }

    private val preferences = context.getSharedPreferences(
        "NOVEL_VIEWER_TTS_SETTING",
        Context.MODE_PRIVATE
    )

    /**
     * Each delegate takes its String type from the default, which is returned while nothing is
     * stored. Writes use the delegate's default commit flag and no change callback.
     */
    var selectedEngine: String by SelectedEngineDelegate("com.google.android.tts", KEY_SELECTED_ENGINE, preferences = preferences)
    var selectedVoice: String by SelectedVoiceDelegate("ko-kr-x-koc-network", KEY_SELECTED_VOICE, preferences = preferences)

}
