/*
 * Builds and sends the trusted-environment verification request. It gathers the login cookie, the
 * user agent, the stored phone number and whether the id is restorable. It then serializes these,
 * together with the device id, as JSON. That JSON is signed with the session key and encrypted
 * with an IV taken from the signature. The body carries only ciphertext c and signature h, while
 * session key, level and svc go to the repository as separate arguments.
 */
package com.navercorp.nid.login.ure.domain.usecase

import com.navercorp.nid.core.ext.toRequestBody
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.ure.domain.repository.NidUreRepository
import com.navercorp.nid.login.ure.domain.vo.NidFactorList
import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult
import com.navercorp.nid.utils.NidUserAgent
import org.json.JSONObject

class NidValidateUserEnvironment(private val repository: NidUreRepository) : ValidateUserEnvironment {

    suspend fun validateUserEnvironment(
        deviceId: String,
        id: String,
        sessionKey: String,
        level: String,
        svc: String
    ): NidVerificationRequestResult {

        val cookie = NidCookieManager.getInstance().getNidCookie(true)
        val userAgent = NidUserAgent.Factory.create()
        val phoneNumber = repository.getPhoneNumber()
        val bioAuthResults = repository.isRestorable(id)
        val factorList = NidFactorList(
            phoneNumber = phoneNumber,
            deviceId = deviceId,
            restoreViaBST = bioAuthResults
        ).toString()

        // h must be computed before c because encryptWithAes derives its IV from it.
        val h = signWithHmac(factorList, sessionKey)
        val c = encryptWithAes(factorList, sessionKey, h)
        // Produces a body of the form {"c": ciphertext, "h": signature}, with both values URL-safe
        // Base64.
        val requestBody = JSONObject().also {
            it.put("c", c)
            it.put("h", h)
        }.toRequestBody()

        return repository.requestTrustedEnvironment(
            cookie,
            userAgent,
            sessionKey,
            level,
            svc,
            requestBody
        )

    }
}
