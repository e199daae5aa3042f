/*
 * Wraps a downstream collector and passes on only the login states whose process status is no
 * longer NOT_INITIALIZED.
 */
package com.naver.series.data.login.repository

import com.naver.series.domain.model.login.LoginProcessStatus
import com.naver.series.domain.model.login.LoginState
import kotlinx.coroutines.flow.FlowCollector

/**
 * loginProcessStatus 가 NOT_INITIALIZED 인 상태는 내려보내지 않는다.
 */
internal class FilteredLoginStateCollector(private val downstream: FlowCollector<LoginState>) :
    FlowCollector<LoginState> {
    override suspend fun emit(value: LoginState) {
        // A state that is held back is dropped, not kept for later, so the first state downstream
        // receives is the first one that has been initialized.
        if (value.loginProcessStatus == LoginProcessStatus.NOT_INITIALIZED) {
            // 초기화되지 않은 상태는 무시한다.
        } else {
            downstream.emit(value)
        }
    }
}
