/*
 * Produces the registration request that later steps turn into a passkey creation request. It can
 * come from two sources: fromSdk takes what the repository's checkPasskeySupport returns, and
 * fromWeb asks the repository for registration options using a web session key and the signed-in
 * effective ID. Each method returns the repository's object unchanged when it is usable and
 * otherwise throws a PasskeyException, so callers never receive a failed object.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.passkey.domain.exception.PasskeyErrorType
import com.navercorp.nid.login.passkey.domain.exception.PasskeyException
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson

internal class FetchRegistrationRequestJson(
    private val repository: PasskeyRepository
) {
    companion object {
        private const val TAG = "FetchRegistrationRequestJson"
    }
    
    suspend fun fromSdk(): RegistrationRequestJson {
        NidNelo.info(TAG, "fromSdk()")
        
        val registrationRequestJson = repository.checkPasskeySupport()
        
        NidNelo.info(TAG, """
            fromSdk()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent())
        
        // Only the success flag is checked here, and isSessionExpired plays no part on this path.
        if (registrationRequestJson.success) {
            return registrationRequestJson
        } else {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }
    }
    
    suspend fun fromWeb(sessionKey: String): RegistrationRequestJson {
        // The session key is a credential and is kept out of the log.
        NidNelo.info(TAG, """
            fromWeb()
            sessionKey = ***
        """.trimIndent())
        
        val effectiveId: String? = NidLoginManager.getEffectiveId()
        
        // Fails before any repository call when no effective ID is available, so a null or empty
        // username never reaches the server request.
        if (effectiveId.isNullOrEmpty()) {
            throw PasskeyException.create(PasskeyErrorType.PASSKEY_CREATION_FAILED)
        }
        
        val registrationRequestJson = repository.fetchRegistrationOptions(
            method = "getRegistrationOptions",
            sessionKey = sessionKey,
            username = effectiveId
        )
        
        NidNelo.info(TAG, """
            fromWeb()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent())
        
        // Success is tested first, so a response that is both unsuccessful and session-expired is
        // reported as creation failed, not as session expired.
        return when {
            !registrationRequestJson.success -> {
                throw PasskeyException.create(PasskeyErrorType.PASSKEY_CREATION_FAILED)
            }
            registrationRequestJson.isSessionExpired -> {
                throw PasskeyException.create(PasskeyErrorType.PASSKEY_SESSION_EXPIRED)
            }
            else -> {
                registrationRequestJson
            }
        }
    }
}
