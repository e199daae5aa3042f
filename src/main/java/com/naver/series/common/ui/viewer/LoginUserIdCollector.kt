/*
 * Turns a stream of login states into a stream of user IDs by forwarding each state's userId,
 * which may be null.
 */
package com.naver.series.common.ui.viewer

import com.naver.series.domain.model.login.LoginState
import kotlinx.coroutines.flow.FlowCollector

/** 로그인 상태마다 사용자 ID를 전달합니다. */
internal class LoginUserIdCollector(
        private val collector: FlowCollector<String?>
) : FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        collector.emit(value.userId)
    }
}
