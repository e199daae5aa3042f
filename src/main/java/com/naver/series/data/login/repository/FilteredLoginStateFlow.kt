/*
 * A cold Flow that runs every collection of the wrapped flow through FilteredLoginStateCollector.
 */
package com.naver.series.data.login.repository

import com.naver.series.domain.model.login.LoginState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteredLoginStateFlow(private val flow: Flow<LoginState>) :
    Flow<LoginState> {
    override suspend fun collect(collector: FlowCollector<LoginState>) {
        // A new filter is built for each collect call, so collectors share no state.
        flow.collect(
            FilteredLoginStateCollector(collector)
        )
    }
}
