/*
 * Picks one of two reading positions, stores it as the view model's contents key data, then sends
 * a LoadContent event for that position.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import com.naver.series.domain.model.viewer.novel.NovelViewerLastReadLocation
import com.naver.series.feature.viewer.novel.viewmodel.uistate.ViewerSetupEvent

private suspend inline fun confirmSyncLocation(
    isSyncLocation: Boolean,
    localLocation: String,
    remoteLocation: String,
    viewModel: NovelViewerViewModel,
    titleId: Int,
    volumeId: Int,
    isOpenSubscribeEpisode: Boolean,
    isPreview: Boolean
) {
    (if (isSyncLocation) localLocation else remoteLocation).let {
        // The value is wrapped as Local even when it came from remoteLocation.
        val lastReadPoint = NovelViewerLastReadLocation.Local(it)
        // The key data is set before the LoadContent event goes out.
        viewModel.setContentsKeyData(titleId, volumeId, lastReadPoint)
        viewModel.uiEventChannel.send(
            ViewerSetupEvent.LoadContent(
                titleId,
                volumeId,
                it,
                isOpenSubscribeEpisode,
                isPreview
            )
        )
    }
}
