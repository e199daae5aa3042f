/*
 * Turns a ContentsViewUiState into a LiveData built from the block that its isConcernBlock()
 * returns; input of any other type fails the cast.
 */
package com.naver.series.viewer

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.naver.series.viewer.ui.state.ContentsViewUiState

internal class ConcernLiveDataMap<I, O> : Function<I, LiveData<*>> {
    override fun apply(input: I): LiveData<*> = liveData(block = (input as ContentsViewUiState).isConcernBlock())
}
