/*
 * Domain contract that joins the remote trusted-environment request with local phone,
 * restorability and consent access, so use cases depend on it rather than on data sources.
 */
package com.navercorp.nid.login.ure.domain.repository

import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult
import okhttp3.RequestBody

interface NidUreRepository {

    suspend fun requestTrustedEnvironment(
        cookie: String?,
        userAgent: String,
        sessionKey: String,
        level: String,
        svc: String,
        requestBody: RequestBody
    ): NidVerificationRequestResult


    fun getPhoneNumber(): String

    fun isRestorable(id: String): Boolean

    /**
     * Consent is written as a string but read back as a Boolean by getConsent.
     */
    fun setConsent(id: String, idNo: String, value: String)

    fun getConsent(id: String, idNo: String): Boolean
}
