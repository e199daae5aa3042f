/*
 * Keeps the comic viewer settings in a private SharedPreferences file, exposing each as a
 * read/write property whose getter supplies a default when nothing is stored. Status bar,
 * brightness and auto-brightness are also offered as LiveData built by PreferencesSources over the
 * same prefs, with the same defaults. reset removes every global key so the getters fall back to
 * their defaults, while view modes stored per contents number under generated keys are left in
 * place.
 */
package com.naver.series.viewer.comic

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.comicviewer.api.ViewMode
import com.naver.series.SeriesApplication
import com.naver.series.common.preferences.PreferencesSources
import com.naver.series.extension.applyValue
import com.naver.series.extension.viewerComicScreenOrientationPhone
import com.naver.series.extension.viewerComicScreenOrientationTablet
import com.naver.series.extension.isTablet

object ComicViewerSettingsPreference {
    /**
     * Opened on first use of this object, which needs SeriesApplication.context to be set by then.
     */
    private val prefs =
        SeriesApplication.context.getSharedPreferences("ComicViewerSettings", Context.MODE_PRIVATE)
    private val preferenceSources = PreferencesSources(prefs)

    private const val KEY_NIGHT_MODE = "KEY_NIGHT_MODE"
    private const val KEY_PREVIEW_COMMENT = "KEY_PREVIEW_COMMENT"
    private const val KEY_SCREEN_ORIENTATION = "KEY_SCREEN_ORIENTATION"
    private const val FLAG_SHOW_STATUS_BAR = "SHOW_STATUS_BAR"
    private const val FLAG_BRIGHTNESS_VALUE = "KEY_BRIGHTNESS_VALUE"
    private const val FLAG_BRIGHTNESS_AUTO = "KEY_BRIGHTNESS_AUTO"
    private const val FLAG_VOLUME_MOVE = "KEY_VOLUME_MOVE"

    val showStatusBarLiveData: LiveData<Boolean>
        get() = preferenceSources.getBooleanSharedPreference(FLAG_SHOW_STATUS_BAR, false)
    val brightnessLiveData: LiveData<Float>
        get() = preferenceSources.getFloatSharedPreference(FLAG_BRIGHTNESS_VALUE, 50f)
    val brightnessAutoLiveData: LiveData<Boolean>
        get() = preferenceSources.getBooleanSharedPreference(FLAG_BRIGHTNESS_AUTO, true)

    /**
     * The KEY_VIEWER_TYPE_ keys are not removed, so per-content view modes survive a reset.
     */
    fun reset() {
        prefs.edit {
            remove(KEY_NIGHT_MODE)
            remove(FLAG_BRIGHTNESS_VALUE)
            remove(FLAG_BRIGHTNESS_AUTO)
            remove(FLAG_VOLUME_MOVE)
            remove(FLAG_SHOW_STATUS_BAR)
            remove(KEY_SCREEN_ORIENTATION)
            remove(KEY_PREVIEW_COMMENT)
        }
    }

    var nightMode: Boolean
        get() = prefs.getBoolean(KEY_NIGHT_MODE, false)
        set(value) {
            prefs.edit { putBoolean(KEY_NIGHT_MODE, value) }
        }

    var brightnessValue: Float
        get() = prefs.getFloat(FLAG_BRIGHTNESS_VALUE, 50f)
        set(value) {
            prefs.edit { putFloat(FLAG_BRIGHTNESS_VALUE, value) }
        }

    var isBrightnessAuto: Boolean
        get() = prefs.getBoolean(FLAG_BRIGHTNESS_AUTO, true)
        set(value) {
            prefs.edit { putBoolean(FLAG_BRIGHTNESS_AUTO, value) }
        }

    var isVolumeKeyMove: Boolean
        get() = prefs.getBoolean(FLAG_VOLUME_MOVE, false)
        set(value) {
            prefs.edit { putBoolean(FLAG_VOLUME_MOVE, value) }
        }

    var isShowStatusBar: Boolean
        get() = prefs.getBoolean(FLAG_SHOW_STATUS_BAR, false)
        set(value) {
            // Written through the applyValue extension instead of an edit block like the other
            // setters.
            prefs.applyValue(FLAG_SHOW_STATUS_BAR, value)
        }

    /**
     * Read again each time no orientation is stored, so a remote config change applies until the
     * user picks one or after a reset.
     */
    private val defaultScreenOrientation: Int
        get() = if (SeriesApplication.context.isTablet()) {
            FirebaseRemoteConfig.getInstance().viewerComicScreenOrientationTablet
        } else {
            FirebaseRemoteConfig.getInstance().viewerComicScreenOrientationPhone
        }

    var screenOrientation: Int
        get() = prefs.getInt(KEY_SCREEN_ORIENTATION, defaultScreenOrientation)
        set(value) {
            prefs.edit { putInt(KEY_SCREEN_ORIENTATION, value) }
        }

    var previewComment: Boolean
        get() = prefs.getBoolean(KEY_PREVIEW_COMMENT, true)
        set(value) {
            prefs.edit { putBoolean(KEY_PREVIEW_COMMENT, value) }
        }

    /**
     * For contents number 123 the key is "KEY_VIEWER_TYPE_123".
     */
    private fun getViewerModeKey(contentsNo: Int) = "KEY_VIEWER_TYPE_$contentsNo"

    fun setViewerMode(contentsNo: Int, viewMode: ViewMode) {
        // Stores the enum name, which getViewerMode turns back into a ViewMode through
        // ViewMode.getType.
        prefs.edit { putString(getViewerModeKey(contentsNo), viewMode.name) }
    }

    fun getViewerMode(contentsNo: Int): ViewMode =
        ViewMode.getType(prefs.getString(getViewerModeKey(contentsNo), ""))

    /**
     * Uses a null default to tell a never-set mode from a stored one, which getViewerMode cannot
     * show because it always returns a mode.
     */
    fun hasHistoryOfSettingViewMode(contentsNo: Int): Boolean = prefs.getString(getViewerModeKey(contentsNo), null) != null

    /**
     * Exposes the raw prefs, so writes made through it bypass these properties.
     */
    val preference: SharedPreferences
        get() {
            return prefs
        }

    val all: MutableMap<String, *>
        get() = prefs.all
}
