/*
 * Maps login states to user IDs lazily: each collect call wraps the downstream collector in
 * LoginUserIdCollector, then collects upstream.
 */
package com.naver.series.common.ui.viewer

import com.naver.series.domain.model.login.LoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LoginUserIdFlow(
        private val flow: Flow<LoginState>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(LoginUserIdCollector(collector))
    }
}
