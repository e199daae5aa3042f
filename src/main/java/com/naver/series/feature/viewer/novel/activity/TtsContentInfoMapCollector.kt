/*
 * Maps each upstream Success UI state to a TtsContentInfo snapshot of its contents, volume and
 * viewer data, emitting one result for every value received.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState
import kotlinx.coroutines.flow.FlowCollector

class TtsContentInfoMapCollector<T>(
	private val collector: FlowCollector<NovelViewerActivity.TtsContentInfo?>,
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		// A null value yields a null emission; a value of any other type throws
		// ClassCastException.
		val uiState = value as NovelViewerUiState.Success?

		val ttsContentInfo = uiState?.let {
			NovelViewerActivity.TtsContentInfo(
				contentsNo = it.contentsNo,
				volumeNo = it.volumeNo,
				volumeName = it.contentsTitle,
				savedVolumeName = it.viewerData.displayVolumeName,
				savedEpisode = it.contentsSubtitle,
				authorName = it.contentsTitle,
				contentsList = it.contentsList,
				contentsTitle = it.seriesName,
				contentsSubtitle = it.contentsSubtitle,
				isFreeOnPeriod = it.viewerData.isSerial,
				ageRestrict = it.ageRestriction,
				pageCountForDailyMission = it.pageCount,
				isEnd = it.isEndReached,
			)
		}

		// Emits even when the result is null, so the downstream collector sees every upstream
		// update.
		collector.emit(ttsContentInfo)
	}
}
