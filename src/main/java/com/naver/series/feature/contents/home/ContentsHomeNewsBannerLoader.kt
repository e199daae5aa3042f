/*
 * Runs the news banner list use case and logs its error through Timber if there is one; a
 * successful result is not used.
 */
package com.naver.series.feature.contents.home

import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.domain.common.usecase.LoadNewsContentsBannerListUseCase
import timber.log.Timber

private suspend fun loadNewsContentsBanner(loadNewsContentsBannerListUseCase: LoadNewsContentsBannerListUseCase) {
    loadNewsContentsBannerListUseCase.executeSafely(Unit).errorOrNull?.let {
        Timber.e(it)
    }
}
