/*
 * Extracts dailyFree from a ContentsViewUiState input; the cast to O on return is unchecked, so O
 * must match that field's type.
 */
package com.naver.series.viewer

import androidx.arch.core.util.Function

import com.naver.series.viewer.ui.state.ContentsViewUiState

internal class DailyFreeMap<I, O> : Function<I, O> {
    override fun apply(input: I): O {
        val value = input as ContentsViewUiState
        val dailyFree = value.dailyFree
        @Suppress("UNCHECKED_CAST")
        return dailyFree as O
    }
}
