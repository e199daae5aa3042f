/*
 * Holds the novel viewer's display settings in one private SharedPreferences file. Each setting is
 * exposed as a read/write property, and most are also exposed as LiveData built by
 * PreferencesSources over the same file. Defaults for theme, font family and font size come from a
 * viewer preset. That preset is resolved once per process from Firebase Remote Config JSON and the
 * copy stored under KEY_PRESET. The init block runs a one-time text-alignment change when the
 * object is first used. reset() rewrites the settings but leaves the preset, the migration flag
 * and the per-volume recent-page entries alone.
 */
package com.naver.series.viewer.novel

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.map
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.naver.series.SeriesApplication
import com.naver.series.common.preferences.PreferencesSources
import com.naver.series.extension.applyValue
import com.naver.series.extension.viewerNovelScreenOrientationPhone
import com.naver.series.extension.viewerNovelScreenOrientationTablet
import com.naver.series.extension.isTablet
import com.naver.series.novel.TextAlignType
import com.naver.series.novel.render.EpubViewerType
import com.naver.series.viewer.model.ViewerPreset

object NovelViewerSettingsPreference {

    private const val PREFERENCE_NAME = "NovelViewerSettings"

    private const val KEY_THEME_TYPE = "KEY_THEME_TYPE"
    private const val KEY_FONT_FAMILY = "KEY_FONT_FAMILY"
    private const val KEY_FONT_SIZE = "KEY_FONT_SIZE"
    private const val KEY_LINE_SPACING = "KEY_LINE_SPACING"
    private const val KEY_PRESET = "KEY_PRESET"

    private const val KEY_NIGHT_MODE = "KEY_NIGHT_MODE"
    private const val KEY_VIEWER_TYPE = "KEY_VIEWER_TYPE"

    private const val KEY_BRIGHTNESS_VALUE = "KEY_BRIGHTNESS_VALUE"
    private const val KEY_BRIGHTNESS_AUTO = "KEY_BRIGHTNESS_AUTO"
    private const val KEY_VOLUME_MOVE = "KEY_VOLUME_MOVE"
    private const val KEY_TEXT_ALIGN = "KEY_TEXT_ALIGN"
    private const val KEY_TEXT_ALIGN_UPDATE = "KEY_TEXT_ALIGN_UPDATE"
    private const val KEY_SHOW_STATUS_BAR = "SHOW_STATUS_BAR"
    private const val KEY_SCREEN_ORIENTATION = "KEY_SCREEN_ORIENTATION"

    private val preferences: SharedPreferences =
        SeriesApplication.context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Resolves the preset the first time viewerPreset is read. Example: the remote preset is named
     * B with forceUpdate true and the stored preset is named A, so B's JSON overwrites the stored
     * copy and B is used. Without forceUpdate, or when the names match, the stored preset wins.
     * Only when nothing is stored is the remote JSON saved and used, so later remote presets are
     * ignored unless they force an update. Either side may be null, which leaves the preset null.
     */
    private val viewerPresetLazy = lazy {

        // remote preset
        var remotePresetString = fetchRemotePreset()
        val remotePreset = remotePresetString?.let { Gson().fromJson(it, ViewerPreset::class.java) }

        // saved preset
        val savedPresetString = savedPreset
        val savePreset = savedPresetString?.let { Gson().fromJson(it, ViewerPreset::class.java) }

        val viewerPreset = if (remotePreset?.forceUpdate == true &&
            remotePreset.presetName != savePreset?.presetName
        ) {
            savedPreset = remotePresetString
            remotePreset
        } else {
            savePreset ?: run {
                savedPreset = remotePresetString
                remotePreset
            }
        }
        viewerPreset
    }

    /**
     * Returns the raw JSON of the viewer_preset remote config key; the lazy block above parses it
     * with Gson.
     */
    private fun fetchRemotePreset(): String? = FirebaseRemoteConfig.getInstance()?.getString("viewer_preset")

    /**
     * Has no backing field, so every read goes to SharedPreferences under KEY_PRESET. Writes are
     * asynchronous through apply().
     */
    private var savedPreset: String?
        get() = preferences.getString(KEY_PRESET, null)
        set(value) {
            preferences.edit().putString(KEY_PRESET, value).apply()
        }

    /**
     * Delegates to the lazy block, so the Remote Config read and the Gson parsing happen on first
     * use rather than when the object is created.
     */
    private val viewerPreset by viewerPresetLazy

    private val preferencesSources: PreferencesSources = PreferencesSources(preferences)

    /**
     * Recomputed on every read from the device class and the current remote config values, so each
     * fallback use sees the latest value.
     */
    private val defaultScreenOrientation: Int
        get() =
            if (SeriesApplication.context.isTablet()) {
                FirebaseRemoteConfig.getInstance().viewerNovelScreenOrientationTablet
            } else {
                FirebaseRemoteConfig.getInstance().viewerNovelScreenOrientationPhone
            }

    init {
        // TextAlign 디폴트값 변경 작업
        // savedPreset 값이 있다면 사용자가 이전에 사용했다는 뜻이므로 조건 추가
        if (savedPreset != null && !preferences.getBoolean(KEY_TEXT_ALIGN_UPDATE, false)) {
            // Written as the textAlignType setter does; the property is declared below.
            preferences.edit().putString(KEY_TEXT_ALIGN, TextAlignType.JUSTIFY.name).apply()
        }
        // Set unconditionally, so the JUSTIFY write above happens at most once per install. Users
        // with no stored preset at that moment keep the LEFT default.
        preferences.edit { putBoolean(KEY_TEXT_ALIGN_UPDATE, true) }
    }

    val preference
        get() = preferences

    /**
     * Contains every key in the file, including the recent-page entries, not just the viewer
     * settings.
     */
    val all
        get() = preferences.all

    var textAlignType: TextAlignType
        get() = TextAlignType.getType(preferences.getString(KEY_TEXT_ALIGN, null))
        set(value) {
            preferences.edit().putString(KEY_TEXT_ALIGN, value.name).apply()
        }

    /**
     * Each access builds a new mapped LiveData. An absent key maps from LEFT, which is the same
     * value reset() writes.
     */
    val textAlign
        get() = (preferencesSources.getStringSharedPreference(
                KEY_TEXT_ALIGN,
                TextAlignType.LEFT.name
            )).map {
            TextAlignType.getType(it)
        }

    fun getRecentPage(contentsNo: Int, volumeNo: Int): String? {
        return preferences.getString(recentPageKey(contentsNo, volumeNo), null)
    }

    fun setRecentPage(contentsNo: Int, volumeNo: Int, recentPage: String) {
        preferences.edit { putString(recentPageKey(contentsNo, volumeNo), recentPage) }
    }

    /**
     * Example: contentsNo 12 and volumeNo 3 give the key 12_3_recent_page. These keys live in the
     * settings file but reset() does not clear them.
     */
    fun recentPageKey(contentsNo: Int, volumeNo: Int): String =
        "${contentsNo}_${volumeNo}_recent_page"

    val viewerTypeLiveData
        get() = preferencesSources.getStringSharedPreference(
            KEY_VIEWER_TYPE,
            ""
        ).map {
            EpubViewerType.type(it)
        }

    /**
     * Uses the preset theme only while KEY_THEME_TYPE is absent. Reading this triggers preset
     * resolution if it has not happened yet.
     */
    val viewerTheme: LiveData<ThemeType>
        get() = (preferencesSources.getStringSharedPreference(
                KEY_THEME_TYPE,
                viewerPreset?.theme ?: ThemeType.WHITE.name
            )).map {
            ThemeType.type(it)
        }

    /**
     * Shares its default chain with viewerTheme and themeTypeLiveData: the stored name first, then
     * the preset theme, then WHITE.
     */
    var themeType: ThemeType
        get() = ThemeType.type(preferences.getString(KEY_THEME_TYPE, viewerPreset?.theme ?: ThemeType.WHITE.name)
            ?: ThemeType.WHITE.name)
        set(value) {
            preferences.edit { putString(KEY_THEME_TYPE, value.toString()) }
        }

    /**
     * The default of 50 matches brightnessValue and the value reset() writes.
     */
    val brightnessLiveData: LiveData<Float>
        get() = preferencesSources.getFloatSharedPreference(KEY_BRIGHTNESS_VALUE, 50f)

    val brightnessAutoLiveData: LiveData<Boolean>
        get() = preferencesSources.getBooleanSharedPreference(KEY_BRIGHTNESS_AUTO, true)

    val showStatusBarLiveData: LiveData<Boolean>
        get() = preferencesSources.getBooleanSharedPreference(KEY_SHOW_STATUS_BAR, false)

    /**
     * JvmName fixes the Java getter name as getIsNightModeLiveData.
     */
    @get:JvmName("getIsNightModeLiveData")
    val isNightModeLiveData: LiveData<Boolean>
        get() = preferencesSources.getBooleanSharedPreference(KEY_NIGHT_MODE, false)

    var nightMode: Boolean
        get() = preferences.getBoolean(KEY_NIGHT_MODE, false)
        set(value) {
            preferences.edit().putBoolean(KEY_NIGHT_MODE, value).apply()
        }

    /**
     * Emits the stored value unchanged, so 0 means unset. The fallback to the preset or 1.3 exists
     * only in fontSize.
     */
    val fontSizeLiveData: LiveData<Float>
        get() = preferencesSources.getFloatSharedPreference(KEY_FONT_SIZE, 0F)

    var fontSize: Float
        get() {
            // 0 works as an unset marker. Because reset() writes 0F, the preset size takes over
            // again, or 1.3 when there is no preset.
            return preferences.getFloat(KEY_FONT_SIZE, 0F).run {
                if(this != 0F) this else (viewerPreset?.fontSize ?: 1.3F)
            }
        }
        set(value) {
            preferences.edit().putFloat(KEY_FONT_SIZE, value).apply()
        }

    /**
     * With no preset and no stored font, an empty name is passed to FontFamilyType.type.
     */
    val fontTypeLiveData: LiveData<FontFamilyType>
        get() = preferencesSources.getStringSharedPreference(
            KEY_FONT_FAMILY,
            viewerPreset?.fontFamily ?: ""
        ).map {
            FontFamilyType.type(it)
        }

    var fontFamilyType: FontFamilyType
        get() = FontFamilyType.type(
            preferences.getString(KEY_FONT_FAMILY, viewerPreset?.fontFamily ?: "")
                ?: ""
        )
        set(value) {
            preferences.edit().putString(KEY_FONT_FAMILY, value.fontName).apply()
        }

    val lineSpacingLiveData: LiveData<Float>
        get() = preferencesSources.getFloatSharedPreference(KEY_LINE_SPACING, 1F)

    var lineSpacing: Float
        get() = preferences.getFloat(KEY_LINE_SPACING, 1F)
        set(value) {
            preferences.edit().putFloat(KEY_LINE_SPACING, value).apply()
        }

    val themeTypeLiveData: LiveData<ThemeType>
        get() = preferencesSources.getStringSharedPreference(
            KEY_THEME_TYPE,
            viewerPreset?.theme ?: ThemeType.WHITE.name
        ).map {
            ThemeType.type(it)
        }

    /**
     * When nothing has been chosen, the empty string is passed to EpubViewerType.type. reset()
     * writes that same empty string.
     */
    var viewerType: EpubViewerType
        get() = EpubViewerType.type(preferences.getString(KEY_VIEWER_TYPE, "") ?: "")
        set(value) {
            preferences.edit().putString(KEY_VIEWER_TYPE, value.name).apply()
        }

    var brightnessValue: Float
        get() = preferences.getFloat(KEY_BRIGHTNESS_VALUE, 50F)
        set(value) {
            preferences.edit().putFloat(KEY_BRIGHTNESS_VALUE, value).apply()
        }

    var isBrightnessAuto: Boolean
        get() = preferences.getBoolean(KEY_BRIGHTNESS_AUTO, true)
        set(value) {
            preferences.edit().putBoolean(KEY_BRIGHTNESS_AUTO, value).apply()
        }

    val volumeKeyMoveLiveData
        get() = preferencesSources.getBooleanSharedPreference(KEY_VOLUME_MOVE, false)

    var isVolumeKeyMove: Boolean
        get() = preferences.getBoolean(KEY_VOLUME_MOVE, false)
        set(value) {
            preferences.edit().putBoolean(KEY_VOLUME_MOVE, value).apply()
        }

    var isShowStatusBar: Boolean
        get() = preferences.getBoolean(KEY_SHOW_STATUS_BAR, false)
        set(value) {
            preferences.applyValue(KEY_SHOW_STATUS_BAR, value)
        }

    /**
     * Writes all defaults in a single edit that is applied asynchronously. putString with null
     * removes the key, so theme and font family fall back to the preset again. Alignment becomes
     * LEFT rather than the migrated JUSTIFY. Orientation is stored as a fixed number instead of
     * being removed.
     */
    fun reset() {
        preferences.edit {
            putString(KEY_THEME_TYPE, null)
            putString(KEY_FONT_FAMILY, null)
            putFloat(KEY_FONT_SIZE, 0F)
            putFloat(KEY_LINE_SPACING, 1F)
            putBoolean(KEY_NIGHT_MODE, false)
            putString(KEY_VIEWER_TYPE, "")
            putFloat(KEY_BRIGHTNESS_VALUE, 50F)
            putBoolean(KEY_BRIGHTNESS_AUTO, true)
            putBoolean(KEY_VOLUME_MOVE, false)
            putString(KEY_TEXT_ALIGN, TextAlignType.LEFT.name)
            putBoolean(KEY_SHOW_STATUS_BAR, false)
            putInt(KEY_SCREEN_ORIENTATION, defaultScreenOrientation)
        }
    }

    /**
     * Falls back to defaultScreenOrientation only while the key is absent. After reset() the value
     * stays at whatever the default was when reset ran.
     */
    var screenOrientation: Int
        get() = preferences.getInt(KEY_SCREEN_ORIENTATION, defaultScreenOrientation)
        set(value) {
            preferences.edit().putInt(KEY_SCREEN_ORIENTATION, value).apply()
        }

    /**
     * Reading this triggers preset resolution. Returns "default" when neither the remote nor the
     * stored preset gave a preset.
     */
    val presetName: String
        get() = viewerPreset?.presetName ?: "default"
}
