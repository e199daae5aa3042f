/*
 * Takes deep link URI strings through handleDeepLink and exposes a SharedFlow of strings for
 * observers to collect.
 */
package com.naver.series.domain.repository.common

import kotlinx.coroutines.flow.SharedFlow

interface DeepLinkRepository {

    fun observeDeepLink(): SharedFlow<String>

    fun handleDeepLink(deepLinkUri: String)
}
