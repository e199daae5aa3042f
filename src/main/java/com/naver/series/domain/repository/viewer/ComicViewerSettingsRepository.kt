package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.ComicViewerType
import kotlinx.coroutines.flow.Flow

interface ComicViewerSettingsRepository {
    /**
     * The result is a nullable Boolean, so null must be handled separately from false.
     */
    fun isPageSwipeEnabled(): Boolean?

    fun resetComicViewerSettings()

    fun clearComicViewerCache()

    fun setFullScreenEnabled(enable: Boolean)

    /**
     * May return null instead of a Flow.
     */
    fun observeComicViewerSettings(): Flow<Int>?

    fun setKeepScreenOn(enable: Boolean)

    /**
     * The viewer type is kept per contentsNo and is nullable on both read and write.
     */
    fun getComicViewerType(contentsNo: Int): ComicViewerType?

    fun getAll(): Map<String?, ComicViewerType?>?

    fun setScreenOrientation(orientation: Int)

    fun setComicViewerType(contentsNo: Int, viewMode: ComicViewerType?)

    fun setSplitPagesEnabled(splitPages: Boolean)

    fun setDoublePageSpreadEnabled(splitPages: Boolean)

    fun setVolumeKeyNavigationEnabled(enable: Boolean)

    fun setScreenBrightness(brightness: Float)

    fun setTouchSectionLayout(touchSection: Int)

    fun setPageTransitionType(transitionType: Int)

    fun setTapToTurnEnabled(enable: Boolean)

    fun setAutoHideToolbarEnabled(enable: Boolean)
}
