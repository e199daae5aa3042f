/*
 * Loads viewer data for one contents volume and publishes it while keeping the network state up to
 * date. The state is set to loading before the use case runs. On success, the data becomes a
 * ContentsViewUiState that is emitted to the LiveData scope and then to the view model's flow. Any
 * other result sets the network state from the result's exception and emits nothing, so observers
 * keep their last value.
 */
package com.naver.series.viewer

import androidx.lifecycle.LiveDataScope
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.viewer.ui.state.ContentsViewUiState
import com.naver.series.viewer.usecase.ProvideContentsViewerDataUseCase

internal suspend fun ViewerViewModel.loadContentsViewUiState(
    scope: LiveDataScope<ContentsViewUiState>,
    key: ViewerContentsKey
) {
    networkState.value = NetworkState.LOADING
    when (val result = provideContentsViewerDataUseCase.invoke(
        ProvideContentsViewerDataUseCase.Parameters(
            key.contentsNo,
            key.volumeNo
        )
    )) {
        is DataResult.Success -> {
            val contentsViewUiState = ContentsViewUiState(result.data)
            networkState.value = NetworkState.LOADED
            scope.emit(contentsViewUiState)
            contentsViewUiStateFlow.emit(contentsViewUiState)
        }
        else -> networkState.value = NetworkState.fromError(result.exception)
    }
}
