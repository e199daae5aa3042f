/*
 * Logs each exception it is given, then shows the API error from a SeriesApiException, or a
 * network-error toast for any other exception.
 */
package com.naver.series.end

import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.extension.toastNetworkError
import timber.log.Timber

internal class FavoriteErrorHandler(
    private val fragment: NormalContentsEndFragment
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        Timber.e(e)
        if (e is SeriesApiException) {
            fragment.showApiError(e.apiError)
        } else {
            toastNetworkError(fragment)
        }
    }
}
