package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.feature.viewer.comic.ui.setting.BottomToolbarUiState

import kotlinx.coroutines.flow.first

// With continue-viewing mode off, the end view runs the action itself once it is done.
internal suspend fun ComicViewerActivity.runEndViewAction(
    action: () -> Unit,
) {
    // Only the first emitted toolbar state is used; later mode changes are ignored.
    eventViewModel.bottomToolbarUiState.first().let {
        // Every status other than OFF runs the action at once.
        if (it.continueViewingMode.status == BottomToolbarUiState.ContinueViewingMode.Status.OFF) {
            seriesToonViewerDecorator
                .scrollToEndViewAndInvoke {
                    action()
                }
        } else action()
    }
}
