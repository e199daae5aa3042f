/*
 * Exposes the logged-in user's ID as a flow through the single-state repository contract.
 */
package com.naver.series.data.login.repository

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.login.SeriesLoginManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class LoggedInUserIDRepository @Inject constructor(
    private val seriesLoginManager: SeriesLoginManager
) : SingleStateRepository<Unit, String?> {

    /**
     * Each collection calls getUserId once and emits that one value, so later login changes are
     * not pushed and the flow must be collected again.
     */
    override fun listen(): Flow<String?> = flow {
        emit(seriesLoginManager.getUserId())
    }

    /**
     * No input changes state here, so control does nothing.
     */
    override suspend fun control(input: Unit) { }
}
