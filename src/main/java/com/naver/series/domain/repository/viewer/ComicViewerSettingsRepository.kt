/*
 * Comic viewer settings: on/off toggles, brightness, orientation, page and touch layout setters, a
 * viewer type per contents, reset and cache clear. Reads come through one Flow of combined
 * ComicViewerSettings and a raw map of every stored entry.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.ComicViewerSettings
import com.naver.series.domain.model.viewer.ComicViewerType
import kotlinx.coroutines.flow.Flow

interface ComicViewerSettingsRepository {
    fun setTapToTurnEnabled(enable: Boolean)

    fun setFullScreenEnabled(enable: Boolean)

    fun setVolumeKeyNavigationEnabled(enable: Boolean)

    fun setKeepScreenOn(enable: Boolean)

    fun setAutoHideToolbarEnabled(enable: Boolean)

    /**
     * The Boolean is nullable, so there are three possible results: true, false and null.
     */
    fun isPageSwipeEnabled(): Boolean?

    fun setComicViewerType(contentsNo: Int, viewMode: ComicViewerType)

    /**
     * The viewer type is keyed by contentsNo, and the result may be null.
     */
    fun getComicViewerType(contentsNo: Int): ComicViewerType?

    fun setScreenBrightness(brightness: Float)

    fun setScreenOrientation(orientation: Int)

    fun setPageTransitionType(transitionType: Int)

    fun setSplitPagesEnabled(pageType: Boolean)

    fun setDoublePageSpreadEnabled(splitPages: Boolean)

    fun setTouchSectionLayout(touchSection: Int)

    /**
     * Resetting the settings and clearing the cache are separate calls with no arguments.
     */
    fun resetComicViewerSettings()

    fun clearComicViewerCache()

    fun listenSettings(): Flow<ComicViewerSettings>

    /**
     * Values come through a star projection, so callers must cast each entry to its type.
     */
    fun getAll(): Map<String, *>
}
