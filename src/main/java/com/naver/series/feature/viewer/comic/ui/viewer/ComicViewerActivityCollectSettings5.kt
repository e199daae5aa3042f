package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.feature.viewer.comic.ui.setting.BottomToolbarUiState

internal fun ComicViewerActivity.hasDecoratorContent(state: BottomToolbarUiState): Boolean {
    // True exactly when the decorator reports a current content index.
    return ComicViewerActivity.getSeriesToonViewerDecorator(this).currentContentIndex >= 0
}
