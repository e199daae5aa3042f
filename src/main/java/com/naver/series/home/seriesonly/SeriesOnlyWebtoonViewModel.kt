package com.naver.series.home.seriesonly

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The paged list of series-only webtoons and its loading state, loaded once per view model.
 */
@HiltViewModel
class SeriesOnlyWebtoonViewModel @Inject constructor(
    repository: SeriesOnlyWebtoonRepository
) : ViewModel() {

    private val result = repository.getSeriesOnlyWebtoons()

    val pagedList = result.pagedList

    val networkState = result.networkState
}
