/*
 * Forwards each theme type it is invoked with to the activity's handleThemeType, suspending until
 * that call returns.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

class NovelViewerActivityHandleThemeTypeFunction(
    private val activity: NovelViewerActivity,
) {
    suspend operator fun invoke(type: BindableViewerThemeType) {
        activity.handleThemeType(type)
    }
}
