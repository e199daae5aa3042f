package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.api.LoginRequestReasonForStatistics
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidLogoutResult
import com.navercorp.nid.login.network.repository.putIfNotNull

/**
 * 로그아웃 작업
 *
 */internal class GetLogoutResult(
    private val repository: LoginRepository,
) {
    suspend fun fetchLogoutResult(reason: LoginRequestReasonForStatistics?): NidLogoutResult {
        // LinkedHashMap keeps the parameters in insertion order: svctype, statistics, version.
        val parameters: MutableMap<String, String?> = LinkedHashMap()
        parameters["svctype"] = "131072" // 0x20000
        // A null reason passes null for statistics to putIfNotNull, which then leaves it out.
        parameters.putIfNotNull("statistics", reason?.value)
        parameters["version"] = "2.7"

        return repository.requestLogout(parameters)
    }
}
