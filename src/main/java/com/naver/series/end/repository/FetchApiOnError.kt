/*
 * Handles a fetch failure by logging it under the RightsOnlyRepository tag, then posting an error
 * state built from the throwable to networkState.
 */
package com.naver.series.end.repository

import com.naver.series.repository.remote.model.NetworkState
import timber.log.Timber

class FetchApiOnError(
    private val repository: RightsOnlyVolumeRepository
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Timber.tag("RightsOnlyRepository").w(e)
        repository.networkState.postValue(NetworkState.fromError(e))
    }

}
