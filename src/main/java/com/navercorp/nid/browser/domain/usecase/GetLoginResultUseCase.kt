/*
 * Sends the join request through the repository and converts the response with
 * NidWebBrowserMapper. Callers get a LoginResult, a failure-status result when the response is
 * null, or null when the login code is not "Success".
 */
package com.navercorp.nid.browser.domain.usecase

import com.navercorp.nid.browser.data.repository.mapper.NidWebBrowserMapper
import com.navercorp.nid.browser.domain.respository.NidWebBrowserRepository
import com.navercorp.nid.login.api.model.LoginResult

class GetLoginResultUseCase(
    private val nidWebBrowserRepository: NidWebBrowserRepository,
) {
    suspend fun getLoginResult(loginToken: String?): LoginResult? {
        val result = nidWebBrowserRepository.requestJoinXauth(loginToken)
        return NidWebBrowserMapper.toLoginResult(result)
    }
}
