/*
 * Implements the repository by passing every call through unchanged. The trusted-environment
 * request goes to the remote data source. Phone number, restorability and consent reads and writes
 * go to the local one. It adds no caching, mapping or error handling, so any exception from a data
 * source reaches the caller.
 */
package com.navercorp.nid.login.ure.data.repository

import com.navercorp.nid.login.ure.domain.datasource.local.NidUreLocalDataSource
import com.navercorp.nid.login.ure.domain.datasource.remote.NidUreRemoteDataSource
import com.navercorp.nid.login.ure.domain.repository.NidUreRepository
import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult
import okhttp3.RequestBody

class NidUreRepositoryImpl(
    private val local: NidUreLocalDataSource,
    private val remote: NidUreRemoteDataSource
) : NidUreRepository {

    override suspend fun requestTrustedEnvironment(
        cookie: String?,
        userAgent: String,
        sessionKey: String,
        level: String,
        svc: String,
        requestBody: RequestBody
    ): NidVerificationRequestResult {
        return remote.requestTrustedEnvironment(
            cookie, userAgent, sessionKey, level, svc, requestBody
        )
    }

    override fun getPhoneNumber(): String {
        return local.getPhoneNumber()
    }

    override fun isRestorable(id: String): Boolean {
        return local.isRestorable(id)
    }

    /**
     * The consent value already arrives as a string; SetUreConsentStatus passes "true" or "false"
     * here.
     */
    override fun setConsent(id: String, idNo: String, value: String) {
        return local.setConsent(id, idNo, value)
    }

    override fun getConsent(id: String, idNo: String): Boolean {
        return local.getConsent(id, idNo)
    }

}
