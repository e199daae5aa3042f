/*
 * Answers the domain's network availability check by delegating each call to the injected
 * NetworkStateChecker, with no caching.
 */
package com.naver.series.data.common.repository

import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.repository.common.NetworkStateRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class NetworkStateRepositoryImpl @Inject constructor(
    private val networkStateChecker: NetworkStateChecker,
) : NetworkStateRepository {

    override fun isNetworkAvailable(): Boolean {
        return networkStateChecker.isConnected()
    }

}
