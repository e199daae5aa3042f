/*
 * Receives successful novel viewer UI states from a flow and, for each one, logs a content view
 * event carrying that state's chapter list.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.R
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import kotlinx.coroutines.flow.FlowCollector

internal class SubscribeContentsViewUiStateDistinctCollector<T>(
  private val activity: NovelViewerActivity
) : FlowCollector<NovelViewerUiState.Success> {
    private fun onSuccessState(success: NovelViewerUiState.Success) {
        // When the series name is null, a string resource is used in its place.
        val string = success.seriesName ?: activity.getString(R.string.volume_serial)
        activity.getString(R.string.next_volume_indicator, string)
        activity.getNovelViewerAppsFlyerDispatcher().logContentViewEvent(activity, success.chapterList)
    }

    /**
     * Runs once for every value the flow emits, handing it straight to onSuccessState.
     */
    override suspend fun emit(value: NovelViewerUiState.Success) {
      onSuccessState(value)
    }
}
