package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.feature.viewer.comic.ui.setting.BottomToolbarUiState

internal fun ComicViewerActivity.hasDecoratorContent(state: BottomToolbarUiState): Boolean {
    // True exactly when the decorator reports non-null current content.
    return ComicViewerActivity.getSeriesToonViewerDecorator(this).getCurrentContent() != null
}
