/*
 * Loads the saved read position for one episode of a product and exposes it as observable state.
 * Each load cancels the previous one, clears the value to null, then publishes the use case
 * result, so observers see null while a request is pending.
 */
package com.naver.series.viewer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import base.unwrap
import com.naver.series.domain.viewer.model.NovelReadPosition
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import usecase.ProvideNovelReadPositionUseCase

class NovelViewerHistoryViewModel @Inject constructor(
    private val provideNovelReadPositionUseCase: ProvideNovelReadPositionUseCase,
) : ViewModel() {

    private val _history = MutableLiveData<NovelReadPosition?>()
    val history: LiveData<NovelReadPosition?> = _history

    private var historyJob: Job? = null

    fun loadHistory(productId: Int, episodeOrder: Int) {
        // Cancelling first keeps a slower earlier request from overwriting the position for a
        // newer episode.
        historyJob?.cancel()
        historyJob = viewModelScope.launch {
            _history.value = null

            val param = ProvideNovelReadPositionUseCase.Params(
                productId = productId,
                episodeOrder = episodeOrder
            )

            val result = provideNovelReadPositionUseCase.execute(param)
            val readPosition = result.unwrap() as NovelReadPosition?

            _history.value = readPosition
        }
    }
}
