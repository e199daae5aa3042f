/*
 * Keeps comic viewer preferences in one private SharedPreferences file named ComicViewerSettings,
 * shared by every caller of the singleton. Each setter writes a single key inside an edit block,
 * and the viewer type is stored under a separate key for each content number. listenSettings turns
 * every change to the file into a full ComicViewerSettings object. It fills missing or wrongly
 * typed values with defaults, some of which depend on whether the device is a tablet.
 */
package com.naver.series.data.viewer.repository

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import androidx.core.content.edit
import com.naver.series.core.preference.util.observeAll
import com.naver.series.domain.model.viewer.ComicViewerSettings
import com.naver.series.domain.model.viewer.ComicViewerType
import com.naver.series.domain.repository.viewer.ComicViewerSettingsRepository
import com.naver.series.extension.android.getBooleanOrNull
import com.naver.series.extension.android.isTablet
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class ComicViewerSettingsRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : ComicViewerSettingsRepository {

    /**
     * Opened with the application context, and every method reads or writes through this one
     * instance.
     */
    private val comicViewerSettingsPreference: SharedPreferences =
        context.getSharedPreferences("ComicViewerSettings", Context.MODE_PRIVATE)

    /**
     * Builds a separate key for each work, so content number 42 gives "KEY_VIEWER_TYPE_42" and
     * each work keeps its own viewer type.
     */
    private fun viewerTypeKey(contentsNo: Int) = "${KEY_VIEWER_TYPE}_${contentsNo}"

    /**
     * Used only when no orientation is stored: tablets get an unspecified orientation, and phones
     * fall back to portrait.
     */
    private fun defaultOrientation(): Int =
        if (context.isTablet()) {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    /**
     * Stored under KEY_BRIGHTNESS_AUTO, which listenSettings reads back as useSystemBrightness,
     * treating a missing value as true.
     */
    override fun setTapToTurnEnabled(enable: Boolean) {
        comicViewerSettingsPreference.edit {
            putBoolean(KEY_BRIGHTNESS_AUTO, enable)
        }
    }

    override fun setFullScreenEnabled(enable: Boolean) {
        comicViewerSettingsPreference.edit {
            putBoolean(KEY_NIGHT_MODE, enable)
        }
    }

    override fun setVolumeKeyNavigationEnabled(enable: Boolean) {
        comicViewerSettingsPreference.edit {
            putBoolean(KEY_VOLUME_MOVE, enable)
        }
    }

    override fun setKeepScreenOn(enable: Boolean) {
        comicViewerSettingsPreference.edit {
            putBoolean(KEY_OPTIMAL_WIDTH, enable)
        }
    }

    override fun setAutoHideToolbarEnabled(enable: Boolean) {
        comicViewerSettingsPreference.edit {
            putBoolean(KEY_PREVIEW_COMMENT, enable)
        }
    }

    /**
     * The nullable result lets callers tell a key that was never written apart from a stored
     * false.
     */
    override fun isPageSwipeEnabled(): Boolean? {
        return comicViewerSettingsPreference.getBooleanOrNull(KEY_SHOW_STATUS_BAR)
    }

    /**
     * Saves the enum by its constant name, so renaming a ComicViewerType constant makes older
     * stored values read back as SCROLL.
     */
    override fun setComicViewerType(contentsNo: Int, viewMode: ComicViewerType) {
        comicViewerSettingsPreference.edit {
            putString(viewerTypeKey(contentsNo), viewMode.name)
        }
    }

    /**
     * Returns null only when nothing is stored for the content, because runCatching catches a
     * failure in valueOf.
     */
    override fun getComicViewerType(contentsNo: Int): ComicViewerType? {
        // an unknown stored value falls back to SCROLL
        return comicViewerSettingsPreference.getString(viewerTypeKey(contentsNo), null)
            ?.let { runCatching { ComicViewerType.valueOf(it) }.getOrDefault(ComicViewerType.SCROLL) }
    }

    /**
     * Written as a Float because listenSettings casts it back to Float, and any other type would
     * be replaced by the default of 50.
     */
    override fun setScreenBrightness(brightness: Float) {
        comicViewerSettingsPreference.edit {
            putFloat(KEY_BRIGHTNESS_VALUE, brightness)
        }
    }

    override fun setScreenOrientation(orientation: Int) {
        comicViewerSettingsPreference.edit {
            putInt(KEY_SCREEN_ORIENTATION, orientation)
        }
    }

    override fun setPageTransitionType(transitionType: Int) {
        comicViewerSettingsPreference.edit {
            putInt(KEY_PAGE_TRANSITION_TYPE, transitionType)
        }
    }

    override fun setSplitPagesEnabled(pageType: Boolean) {
        comicViewerSettingsPreference.edit {
            putBoolean(KEY_SPLIT_PAGES_IN_LANDSCAPE, pageType)
        }
    }

    override fun setDoublePageSpreadEnabled(splitPages: Boolean) {
        comicViewerSettingsPreference.edit {
            putBoolean(KEY_SPLIT_PAGES_WHEN_UNFOLDED, splitPages)
        }
    }

    override fun setTouchSectionLayout(touchSection: Int) {
        comicViewerSettingsPreference.edit {
            putInt(KEY_TOUCH_SECTION, touchSection)
        }
    }

    override fun resetComicViewerSettings() {
        comicViewerSettingsPreference.edit {
            remove(KEY_SHOW_STATUS_BAR)
        }
    }

    /**
     * Removes every key in settingKeys in a single edit. The per-content viewer type keys and
     * SHOW_STATUS_BAR are not in that list, so they survive.
     */
    override fun clearComicViewerCache() {
        comicViewerSettingsPreference.edit {
            settingKeys.forEach { remove(it) }
        }
    }

    /**
     * Each map emitted by observeAll becomes a complete settings object. An as? cast gives null on
     * a type mismatch, so a wrongly typed value gets the same default as a missing one.
     * transitionType and touchSection have no default and stay null. For example, a phone with
     * nothing stored gets SCREEN_ORIENTATION_PORTRAIT, splitPagesInLandscape false and brightness
     * 50.
     */
    override fun listenSettings(): Flow<ComicViewerSettings> {
        return comicViewerSettingsPreference.observeAll().map { map ->
            ComicViewerSettings(
                useSystemBrightness = map[KEY_BRIGHTNESS_AUTO] as? Boolean ?: true,
                brightness = map[KEY_BRIGHTNESS_VALUE] as? Float ?: 50f,
                useVolumeMove = map[KEY_VOLUME_MOVE] as? Boolean ?: false,
                useNightMode = map[KEY_NIGHT_MODE] as? Boolean ?: false,
                screenOrientation = map[KEY_SCREEN_ORIENTATION] as? Int ?: defaultOrientation(),
                previewComment = map[KEY_PREVIEW_COMMENT] as? Boolean ?: true,
                transitionType = map[KEY_PAGE_TRANSITION_TYPE] as? Int,
                splitPagesInLandscape = map[KEY_SPLIT_PAGES_IN_LANDSCAPE] as? Boolean ?: context.isTablet(),
                touchSection = map[KEY_TOUCH_SECTION] as? Int,
                splitPagesWhenUnfolded = map[KEY_SPLIT_PAGES_WHEN_UNFOLDED] as? Boolean ?: false,
                optimalWidth = map[KEY_OPTIMAL_WIDTH] as? Boolean ?: false
            )
        }
    }

    /**
     * Returns the raw contents of the file, including the per-content viewer type entries that
     * listenSettings ignores.
     */
    override fun getAll(): Map<String, *> {
        return comicViewerSettingsPreference.all
    }

    companion object {
        private const val KEY_BRIGHTNESS_AUTO = "KEY_BRIGHTNESS_AUTO"
        private const val KEY_BRIGHTNESS_VALUE = "KEY_BRIGHTNESS_VALUE"
        private const val KEY_VOLUME_MOVE = "KEY_VOLUME_MOVE"
        private const val KEY_NIGHT_MODE = "KEY_NIGHT_MODE"
        private const val KEY_VIEWER_TYPE = "KEY_VIEWER_TYPE"
        private const val KEY_SCREEN_ORIENTATION = "KEY_SCREEN_ORIENTATION"
        private const val KEY_PREVIEW_COMMENT = "KEY_PREVIEW_COMMENT"
        private const val KEY_PAGE_TRANSITION_TYPE = "KEY_PAGE_TRANSITION_TYPE"
        private const val KEY_SPLIT_PAGES_IN_LANDSCAPE = "KEY_SPLIT_PAGES_IN_LANDSCAPE"
        private const val KEY_TOUCH_SECTION = "KEY_TOUCH_SECTION"
        private const val KEY_SPLIT_PAGES_WHEN_UNFOLDED = "KEY_SPLIT_PAGES_WHEN_UNFOLDED"
        private const val KEY_OPTIMAL_WIDTH = "KEY_OPTIMAL_WIDTH"

        /**
         * Only these keys are cleared by clearComicViewerCache, so any new setting key must be
         * added here for that method to remove it.
         */
        private val settingKeys = listOf(
            KEY_BRIGHTNESS_AUTO,
            KEY_BRIGHTNESS_VALUE,
            KEY_VOLUME_MOVE,
            KEY_NIGHT_MODE,
            KEY_SCREEN_ORIENTATION,
            KEY_PREVIEW_COMMENT,
            KEY_PAGE_TRANSITION_TYPE,
            KEY_SPLIT_PAGES_IN_LANDSCAPE,
            KEY_TOUCH_SECTION,
            KEY_SPLIT_PAGES_WHEN_UNFOLDED,
            KEY_OPTIMAL_WIDTH,
        )

        /**
         * This key is not in settingKeys, so clearComicViewerCache leaves it in place, while
         * resetComicViewerSettings removes this key only.
         */
        private const val KEY_SHOW_STATUS_BAR = "SHOW_STATUS_BAR"
    }
}
