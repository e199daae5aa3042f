/*
 * Sends each click log straight to the server, without storing it locally. control maps the
 * command to a request and posts it on the IO dispatcher. Any failure is only logged, so the
 * caller never sees an error and nothing is retried.
 */
package com.naver.series.data.airs.repository

import com.naver.series.core.architecture.SingleStateRepository
import com.naver.series.core.coroutine.qualifier.IODispatcher
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.airs.mapper.ControlAirsLogSendClickToNetworkModelMapper
import com.naver.series.domain.logging.airs.model.ControlAirsLog
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import timber.log.Timber

@Singleton
class CommonClickAirsLogRepository @Inject constructor(
        private val seriesApiService: SeriesApiService,
        private val networkModelMapper: ControlAirsLogSendClickToNetworkModelMapper,
        @IODispatcher private val ioDispatcher: CoroutineDispatcher
) : SingleStateRepository<ControlAirsLog.SendClick, Unit> {
    /**
     * Emits no values and completes at once, because this repository keeps no observable state.
     */
    override fun listen(): Flow<Unit> {
        return emptyFlow()
    }

    /**
     * Suspends until the post finishes or fails. Mapping happens inside the try, so a mapping
     * error such as a missing rank is also swallowed here.
     */
    override suspend fun control(input: ControlAirsLog.SendClick) {
        withContext(ioDispatcher) {
            try {
                Timber.v("send click log")
                input.let {
                    networkModelMapper.map(it)
                }.also {
                    seriesApiService.postAirsClickLog(it)
                }
            } catch (exception: Exception) {
                Timber.w(exception)
            }
        }
    }
}
