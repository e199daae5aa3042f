/*
 * Fetches the reward floating banner once through the view model's use case and emits it to the
 * collector; any failure is logged and emitted as null instead.
 */
package com.naver.series.feature.home.recommend

import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.model.reward.RewardFloatingBanner
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class RewardEntryCollectBlock(
    private val model: RecommendHomeViewModel
) : suspend (FlowCollector<RewardFloatingBanner?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<RewardFloatingBanner?>) {
        try {
            val result = model.getRewardFloatingBannerUseCase.executeSafely(Unit)
            // A stored exception is rethrown so it reaches the catch below; otherwise requireData
            // unwraps the success value.
            val data = result.exceptionOrNull()?.let { throw it } ?: result.requireData()
            collector.emit(data)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e)
            collector.emit(null)
        }
    }
}
