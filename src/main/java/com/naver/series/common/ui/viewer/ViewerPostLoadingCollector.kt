/*
 * Maps each upstream viewer state to a post-loading state for the comic viewer and hands it to the
 * wrapped collector. Only a Loading state does any work: it asks the view model's use cases for
 * the viewer type and a reading start position, then packs both with the target volume number.
 * Every other state is forwarded as null, so downstream gets one emission per upstream value.
 */
package com.naver.series.common.ui.viewer

import com.naver.series.common.ui.viewer.state.ComicViewerPostLoadingUiState
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.model.viewer.common.ComicReadingStartPosition
import com.naver.series.domain.viewer.usecase.GetComicViewerTypeUseCase
import com.naver.series.domain.viewer.usecase.comic.GetComicReadingStartPositionUseCase
import kotlinx.coroutines.flow.FlowCollector

class ViewerPostLoadingCollector<T>(
    private val collector: FlowCollector<ComicViewerPostLoadingUiState?>,
    private val viewModel: ViewerViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val next = when (val viewerUiState = value as ViewerUiState) {
            is ViewerUiState.Loading -> {
                // The viewer type is chosen from the content number together with the fixed-view
                // and scroll-view flags in the loaded data.
                val viewerType = viewModel.getComicViewerTypeUseCase(
                    GetComicViewerTypeUseCase.Params(
                        contentsNo = viewerUiState.contentsNo,
                        viewTypeFixed = viewerUiState.data.viewTypeFixedYn,
                        scrollViewTypeRecommended = viewerUiState.data.scrollViewYn,
                    )
                )
                // This is null when the saved state handle holds nothing under this key, and the
                // choice then falls to the fetched position.
                val readPosition = viewModel.savedStateHandle.get<Int>("readPosition")
                // Next volume starts from the beginning; otherwise a saved local position wins over the fetched one.
                val startPosition = if(viewerUiState.isNextVolumeLoading) {
                    // Example: while the next volume is loading, a saved readPosition of 12 is
                    // ignored and reading starts at page 0, because this check comes first.
                    ComicReadingStartPosition.NoHistory(
                        contentsNo = viewerUiState.contentsNo,
                        volumeNo = viewerUiState.targetVolumeNo,
                        pageNo = 0,
                    )
                } else if(readPosition != null) {
                    ComicReadingStartPosition.LocalHistory(
                        contentsNo = viewerUiState.contentsNo,
                        volumeNo = viewerUiState.targetVolumeNo,
                        pageNo = readPosition,
                    )
                } else {
                    // When the use case yields no data, reading starts at page 0 of the target
                    // volume.
                    viewModel.getReadingStartPositionUseCase.executeSafely(
                        GetComicReadingStartPositionUseCase.Parameters(
                            contentsNo = viewerUiState.contentsNo,
                            volumeNo = viewerUiState.targetVolumeNo
                        )
                    ).dataOrNull ?: ComicReadingStartPosition.NoHistory(
                        contentsNo = viewerUiState.contentsNo,
                        volumeNo = viewerUiState.targetVolumeNo,
                        pageNo = 0
                    )
                }

                ComicViewerPostLoadingUiState(
                    viewerType = viewerType,
                    readingStartPosition = startPosition,
                    targetVolumeNo = viewerUiState.targetVolumeNo,
                )
            }
            else -> null
        }

        collector.emit(next)
    }
}
