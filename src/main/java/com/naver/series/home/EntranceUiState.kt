/*
 * Immutable snapshot of login state that the entrance screen renders from.
 */
package com.naver.series.home

import com.naver.series.domain.model.login.LoginProcessStatus

internal data class EntranceUiState(
        val userId: String?,
        val loginProcessStatus: LoginProcessStatus,
        val didOnceLogin: Boolean
)
