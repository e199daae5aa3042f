/*
 * Relays deep link URIs from handleDeepLink to observers through a shared flow. The flow replays
 * the most recent URI to each new collector.
 */
package com.naver.series.data.common.repository

import com.naver.series.domain.repository.common.DeepLinkRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Singleton
class DeepLinkRepositoryImpl @Inject constructor() : DeepLinkRepository {

    private val deepLinkFlow = MutableSharedFlow<String>(replay = 1)

    override fun handleDeepLink(deepLinkUri: String) {
        // When no collector is active, the emit succeeds and the URI becomes the replayed value.
        deepLinkFlow.tryEmit(deepLinkUri)
    }

    override fun observeDeepLink(): SharedFlow<String> {
        return deepLinkFlow
    }
}
