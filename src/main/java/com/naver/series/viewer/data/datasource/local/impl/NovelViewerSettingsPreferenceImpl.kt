/*
 * Persists the novel viewer's reading settings in a private SharedPreferences file named
 * NovelViewerSettings, held by a singleton created on first access. Each property reads its own
 * key with an inline default. Font size, line spacing and paddings fall back to
 * NovelViewerPreset.DEFAULT's 1-based level looked up in NovelViewerSettableDatasetImpl's tables.
 * Writes use apply, so the in-memory value changes at once and the disk write happens later.
 * One-time migrations run in the init block for text alignment, and before viewer type or page
 * effect reads for the legacy viewer type key.
 */
package com.naver.series.viewer.data.datasource.local.impl

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.SeriesApplication
import com.naver.series.common.preferences.PreferencesSources
import com.naver.series.domain.viewer.model.NovelViewerFontFamilyType
import com.naver.series.domain.viewer.model.NovelViewerPageEffect
import com.naver.series.domain.viewer.model.NovelViewerTextAlignType
import com.naver.series.domain.viewer.model.NovelViewerViewerType
import com.naver.series.extension.applyValue
import com.naver.series.extension.viewerNovelScreenOrientationPhone
import com.naver.series.extension.viewerNovelScreenOrientationTablet
import com.naver.series.extension.isTablet
import com.naver.series.viewer.data.datasource.local.NovelViewerSettableDataset
import com.naver.series.viewer.data.datasource.local.NovelViewerSettingsPreference
import com.naver.series.viewer.model.ThemeType
import com.naver.series.viewer.ui.novel.model.NovelViewerPreset

/**
 * Because this is an object, all callers share one preferences handle. SeriesApplication.context
 * must already be set when any member is first touched, since the fields below read it during
 * initialization.
 */
object NovelViewerSettingsPreferenceImpl : NovelViewerSettingsPreference {
    private const val KEY_TEXT_ALIGN_UPDATE = "KEY_TEXT_ALIGN_UPDATE"
    private const val KEY_PRESET = "KEY_PRESET"
    private const val KEY_VIEWER_TYPE = "KEY_VIEWER_TYPE"
    private const val KEY_VIEWER_V2_TYPE = "KEY_VIEWER_V2_TYPE"
    private const val KEY_PAGE_EFFECT = "KEY_PAGE_EFFECT"
    private const val KEY_THEME_TYPE = "KEY_THEME_TYPE"
    private const val KEY_FONT_FAMILY = "KEY_FONT_FAMILY"
    private const val KEY_FONT_SIZE = "KEY_FONT_SIZE"
    private const val KEY_LINE_SPACING = "KEY_LINE_SPACING"
    private const val KEY_NIGHT_MODE = "KEY_NIGHT_MODE"
    private const val KEY_BRIGHTNESS_VALUE = "KEY_BRIGHTNESS_VALUE"
    private const val KEY_BRIGHTNESS_AUTO = "KEY_BRIGHTNESS_AUTO"
    private const val KEY_VOLUME_MOVE = "KEY_VOLUME_MOVE"
    private const val KEY_TEXT_ALIGN = "KEY_TEXT_ALIGN"
    private const val SHOW_STATUS_BAR = "SHOW_STATUS_BAR"
    private const val KEY_HORIZONTAL_PADDING = "KEY_HORIZONTAL_PADDING"
    private const val KEY_VERTICAL_PADDING = "KEY_VERTICAL_PADDING"
    private const val KEY_SCREEN_ORIENTATION = "KEY_SCREEN_ORIENTATION"
    private const val KEY_LANDSCAPE_PAGE_SPREAD = "KEY_LANDSCAPE_PAGE_SPREAD"
    private const val KEY_FONT_SCALE_BY_GESTURE = "KEY_FONT_SCALE_BY_GESTURE"
    private const val KEY_PREVIEW_COMMENT = "KEY_PREVIEW_COMMENT"
    private const val KEY_IS_COVER_PAGE_HIDDEN = "KEY_IS_COVER_PAGE_HIDDEN"

    /**
     * Declared before init because Kotlin runs property initializers and init blocks in
     * declaration order; placed after init, it would still be null when init uses it.
     */
    private val preferences: SharedPreferences =
            SeriesApplication.context.getSharedPreferences("NovelViewerSettings", Context.MODE_PRIVATE)
    /**
     * Built directly rather than injected; its padding tables still check isTablet on every read.
     */
    private val settableDataset: NovelViewerSettableDataset = NovelViewerSettableDatasetImpl(SeriesApplication.context)

    /**
     * Forces JUSTIFY once for installs that already stored a preset. The flag is then written even
     * when no preset exists, so new installs and later launches skip the override. Without the
     * flag, a saved preset would overwrite the user's alignment on every start.
     */
    init {
        if (getPreset() != null && !preferences.getBoolean(KEY_TEXT_ALIGN_UPDATE, false)) {
            // Written as the textAlignType setter does; the property is declared below.
            preferences.edit().putString(KEY_TEXT_ALIGN, NovelViewerTextAlignType.JUSTIFY.name).apply()
        }
        preferences.edit()
                .putBoolean(KEY_TEXT_ALIGN_UPDATE, true)
                .apply()
    }

    private val preferencesSources = PreferencesSources(preferences)

    override val all: Map<String, *>
        get() = preferences.all

    override var fontSize: Float
        get() {
            // A stored 0F counts as unset, so saving 0F reads back the default. The fallback
            // treats the preset level as 1-based: a level of 3 maps to index 2, which is 1.00F. A
            // level outside 1..15 throws ArrayIndexOutOfBoundsException.
            return preferences.getFloat(KEY_FONT_SIZE, 0F).takeIf { it != 0F }
                    ?: settableDataset.fontScales[NovelViewerPreset.DEFAULT.fontScaleLevel - 1]
        }
        set(value) {
            preferences.edit()
                    .putFloat(KEY_FONT_SIZE, value)
                    .apply()
        }

    override var lineSpacing: Float
        get() {
            // The same zero-means-unset rule applies here. lineSpaceScales has 7 entries, so a
            // level of 4 gives 1.00F and levels outside 1..7 throw.
            return preferences.getFloat(KEY_LINE_SPACING, 0F).takeIf { it != 0F }
                    ?: settableDataset.lineSpaceScales[NovelViewerPreset.DEFAULT.lineSpaceLevel - 1]
        }
        set(value) {
            preferences.edit()
                    .putFloat(KEY_LINE_SPACING, value)
                    .apply()
        }

    override var themeType: ThemeType?
        get() {
            // Returns null only when nothing was stored; otherwise the text is handed to
            // ThemeType.type for parsing.
            return preferences.getString(KEY_THEME_TYPE, null)?.let {
                ThemeType.type(it)
            }
        }
        set(value) {
            // Stores value.toString(), so a later read gives back the same theme only if
            // ThemeType.type accepts that text.
            preferences.edit()
                    .putString(KEY_THEME_TYPE, value.toString())
                    .apply()
        }

    override var nightMode: Boolean
        get() {
            return preferences.getBoolean(KEY_NIGHT_MODE, false)
        }
        set(value) {
            preferences.edit()
                    .putBoolean(KEY_NIGHT_MODE, value)
                    .apply()
        }

    override var novelViewerFontFamilyType: NovelViewerFontFamilyType
        get() {
            // A missing key is passed as an empty string. When type() finds no match and returns
            // null, the getter falls back to the preset font.
            return NovelViewerFontFamilyType.type(preferences.getString(KEY_FONT_FAMILY, "") ?: "")
                    ?: NovelViewerPreset.DEFAULT.novelViewerFontFamilyType
        }
        set(value) {
            // Saves the fontName rather than the enum name, and the getter hands this same string
            // to type().
            preferences.edit()
                    .putString(KEY_FONT_FAMILY, value.fontName)
                    .apply()
        }

    override var brightnessValue: Float
        get() {
            return preferences.getFloat(KEY_BRIGHTNESS_VALUE, 50F)
        }
        set(value) {
            preferences.edit()
                    .putFloat(KEY_BRIGHTNESS_VALUE, value)
                    .apply()
        }

    override var isBrightnessAuto: Boolean
        get() {
            return preferences.getBoolean(KEY_BRIGHTNESS_AUTO, true)
        }
        set(value) {
            preferences.edit()
                    .putBoolean(KEY_BRIGHTNESS_AUTO, value)
                    .apply()
        }

    override var isVolumeKeyMove: Boolean
        get() {
            return preferences.getBoolean(KEY_VOLUME_MOVE, false)
        }
        set(value) {
            preferences.edit()
                    .putBoolean(KEY_VOLUME_MOVE, value)
                    .apply()
        }

    override var textAlignType: NovelViewerTextAlignType
        get() {
            // A missing key passes null to getType, which decides the default alignment.
            return NovelViewerTextAlignType.getType(preferences.getString(KEY_TEXT_ALIGN, null))
        }
        set(value) {
            preferences.edit()
                    .putString(KEY_TEXT_ALIGN, value.name)
                    .apply()
        }

    override var isShowStatusBar: Boolean
        get() = preferences.getBoolean(SHOW_STATUS_BAR, false)
        set(value) {
            preferences.applyValue(SHOW_STATUS_BAR, value)
        }

    override fun getRecentPage(contentsNo: Int, volumeNo: Int): String? {
        // Positions are stored per contents and volume and are not cleared by reset().
        return preferences.getString(getRecentPageKey(contentsNo, volumeNo), null)
    }

    override fun setRecentPage(contentsNo: Int, volumeNo: Int, recentPage: String) {
        preferences.edit()
                .putString(getRecentPageKey(contentsNo, volumeNo), recentPage)
                .apply()
    }

    /**
     * Clears only the display settings. The preset, the migration flag, KEY_VIEWER_V2_TYPE and
     * every recent-page key remain. As a result, viewerType survives a reset while pageEffect
     * returns to SLIDE.
     */
    override fun reset() {
        preferences.edit().apply {
            remove(KEY_THEME_TYPE)
            remove(KEY_FONT_FAMILY)
            remove(KEY_FONT_SIZE)
            remove(KEY_LINE_SPACING)
            remove(KEY_NIGHT_MODE)
            remove(KEY_BRIGHTNESS_VALUE)
            remove(KEY_BRIGHTNESS_AUTO)
            remove(KEY_VOLUME_MOVE)
            remove(KEY_TEXT_ALIGN)
            remove(SHOW_STATUS_BAR)
            remove(KEY_HORIZONTAL_PADDING)
            remove(KEY_VERTICAL_PADDING)
            remove(KEY_SCREEN_ORIENTATION)
            remove(KEY_PAGE_EFFECT)
            remove(KEY_LANDSCAPE_PAGE_SPREAD)
            remove(KEY_FONT_SCALE_BY_GESTURE)
            remove(KEY_PREVIEW_COMMENT)
            remove(KEY_IS_COVER_PAGE_HIDDEN)
        }
                .apply()
    }

    /**
     * Read only by init, to detect installs that already have a saved preset.
     */
    private fun getPreset(): String? {
        return preferences.getString(KEY_PRESET, null)
    }

    override var horizontalPadding: Int
        get() {
            // As with fontSize, 0 means unset. The fallback table is picked by isTablet on each
            // read, so level 2 gives 26 on a phone but 32 on a tablet.
            return preferences.getInt(KEY_HORIZONTAL_PADDING, 0).takeIf { it != 0 }
                    ?: settableDataset.horizontalPaddings[NovelViewerPreset.DEFAULT.horizontalPaddingLevel - 1]
        }
        set(value) {
            preferences.edit()
                    .putInt(KEY_HORIZONTAL_PADDING, value)
                    .apply()
        }

        override var verticalPadding: Int
        get() {
            // The same rule applies, but here level 1 already yields 16 on a phone and 32 on a
            // tablet.
            return preferences.getInt(KEY_VERTICAL_PADDING, 0).takeIf { it != 0 }
                    ?: settableDataset.verticalPaddings[NovelViewerPreset.DEFAULT.verticalPaddingLevel - 1]
        }
        set(value) {
            preferences.edit()
                    .putInt(KEY_VERTICAL_PADDING, value)
                    .apply()
        }

    /*
    * KEY_SCREEN_ORIENTATION preferences key가 없을때는 기기 종류별 원격 설정 기본값을 리턴
    * */
    override var screenOrientation: Int
        get() {
            // The remote-config default is computed on every read, even when a stored value
            // exists, because it is an eagerly evaluated argument to getInt.
            return preferences.getInt(KEY_SCREEN_ORIENTATION, getDefaultScreenOrientation())
        }
        set(value) {
            preferences.edit()
                    .putInt(KEY_SCREEN_ORIENTATION, value)
                    .apply()
        }

    /**
     * Chooses between the tablet and phone orientation values exposed on the FirebaseRemoteConfig
     * instance.
     */
    private fun getDefaultScreenOrientation(): Int {
        return if (SeriesApplication.context.isTablet()) {
            FirebaseRemoteConfig.getInstance().viewerNovelScreenOrientationTablet
        } else {
            FirebaseRemoteConfig.getInstance().viewerNovelScreenOrientationPhone
        }
    }

    override var viewerType: NovelViewerViewerType
        get() {
            // Migration must run first so that any legacy value is copied into KEY_VIEWER_V2_TYPE
            // before it is read.
            migrateViewerType()

            // A missing key yields PAGE. valueOf throws IllegalArgumentException if the stored
            // text is not a NovelViewerViewerType name.
            return NovelViewerViewerType.valueOf(preferences.getString(KEY_VIEWER_V2_TYPE, NovelViewerViewerType.PAGE.name) ?: NovelViewerViewerType.PAGE.name)
        }
        set(value) {
            preferences.edit()
                    .putString(KEY_VIEWER_V2_TYPE, value.name)
                    .apply()
        }

    override var pageEffect: NovelViewerPageEffect
        get() {
            // Runs the same migration, since legacy values such as "curl" also set the page
            // effect.
            migrateViewerType()

            // A missing key yields SLIDE, and an unknown stored name makes valueOf throw.
            return NovelViewerPageEffect.valueOf(preferences.getString(KEY_PAGE_EFFECT, NovelViewerPageEffect.SLIDE.name) ?: NovelViewerPageEffect.SLIDE.name)
        }
        set(value) {
            preferences.edit()
                    .putString(KEY_PAGE_EFFECT, value.name)
                    .apply()
        }

    override var isCoverPageHidden: Boolean
        get() {
            return preferences.getBoolean(KEY_IS_COVER_PAGE_HIDDEN, false)
        }
        set(value) {
            preferences.edit()
                    .putBoolean(KEY_IS_COVER_PAGE_HIDDEN, value)
                    .apply()
        }

    override var landscapePageSpread: Boolean
        get() {
            return preferences.getBoolean(KEY_LANDSCAPE_PAGE_SPREAD, true)
        }
        set(value) {
            preferences.edit()
                    .putBoolean(KEY_LANDSCAPE_PAGE_SPREAD, value)
                    .apply()
        }

    override var fontScaleByGesture: Boolean
        get() {
            return preferences.getBoolean(KEY_FONT_SCALE_BY_GESTURE, false)
        }
        set(value) {
            preferences.edit()
                    .putBoolean(KEY_FONT_SCALE_BY_GESTURE, value)
                    .apply()
        }

    override var previewComment: Boolean
        get() = preferences.getBoolean(KEY_PREVIEW_COMMENT, true)
        set(value) {
            preferences.edit()
                    .putBoolean(KEY_PREVIEW_COMMENT, value)
                    .apply()
        }

    /**
     * Splits the legacy single-string setting into separate viewer type and page effect keys; for
     * example, "curl" becomes PAGE plus CURL. It assigns through the property setters, not the
     * getters, so it never calls itself. Because apply updates memory immediately, the caller's
     * read right afterwards sees the new values.
     */
    private fun migrateViewerType() {
        // An empty or missing legacy value means there is nothing to migrate, so every call after
        // the first costs only this read.
        preferences.getString(KEY_VIEWER_TYPE, "")?.takeIf { it.isNotEmpty() }?.let {
            when (it) {
                "scroll" -> {
                    viewerType = NovelViewerViewerType.SCROLL
                }
                "page" -> {
                    viewerType = NovelViewerViewerType.PAGE
                    pageEffect = NovelViewerPageEffect.SLIDE
                }
                "curl" -> {
                    viewerType = NovelViewerViewerType.PAGE
                    pageEffect = NovelViewerPageEffect.CURL
                }
                "noeffect" -> {
                    viewerType = NovelViewerViewerType.PAGE
                    pageEffect = NovelViewerPageEffect.NONE
                }
            }

            // The key is removed even for unrecognized values, which write nothing and leave the
            // defaults in effect.
            preferences.edit()
                    .remove(KEY_VIEWER_TYPE)
                    .apply()
        }
    }

    private fun getRecentPageKey(contentsNo: Int, volumeNo: Int): String {
        // For example, contents 12 and volume 3 give "12_3_recent_page". These keys share one file
        // with the settings keys.
        return "${contentsNo}_${volumeNo}_recent_page"
    }
}
