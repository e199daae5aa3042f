/*
 * Converts a registration request from FetchRegistrationRequestJson into the create request that
 * Credential Manager uses to make a new passkey. The repository parses the request's
 * publicKeyCredentialRequestOptionsJson. The resulting request is logged with its request JSON,
 * credential data and candidate query data masked, then returned.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import androidx.credentials.CreatePublicKeyCredentialRequest
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.RegistrationRequestJson

/**
 * Use case to get public key credential request from registration request json.
 */
internal class GetPublicKeyCredentialRequest(
    private val repository: PasskeyRepository
) {
    companion object {
        private const val TAG = "GetPublicKeyCredentialRequest"
    }
    
    /**
     * Not a suspend function, so parsing runs synchronously. Any exception from the repository
     * reaches the caller untouched, since nothing here catches it.
     */
    fun buildCreateRequest(registrationRequestJson: RegistrationRequestJson): CreatePublicKeyCredentialRequest {
        NidNelo.info(TAG, """
            invoke()
            registrationRequestJson: $registrationRequestJson
        """.trimIndent())
        
        // Only publicKeyCredentialRequestOptionsJson is read from the input. Its success flag is
        // not checked, so a failed registration request is still passed on for parsing.
        val createPublicKeyCredentialRequestOrThrow = repository.parseCreateRequestJson(
            requestJson = registrationRequestJson.publicKeyCredentialRequestOptionsJson
        )
        
        NidNelo.info(TAG, """
            invoke()
            createPublicKeyCredentialRequest.requestJson : ***
            createPublicKeyCredentialRequest.clientDataHash : ${createPublicKeyCredentialRequestOrThrow.clientDataHash}
            createPublicKeyCredentialRequest.credentialData : ***
            createPublicKeyCredentialRequest.origin : ${createPublicKeyCredentialRequestOrThrow.origin}
            createPublicKeyCredentialRequest.type : ${createPublicKeyCredentialRequestOrThrow.type}
            createPublicKeyCredentialRequest.candidateQueryData : ***
            createPublicKeyCredentialRequest.displayInfo : ${createPublicKeyCredentialRequestOrThrow.displayInfo}
            createPublicKeyCredentialRequest.isAutoSelectAllowed : ${createPublicKeyCredentialRequestOrThrow.isAutoSelectAllowed}
            createPublicKeyCredentialRequest.isSystemProviderRequired : ${createPublicKeyCredentialRequestOrThrow.isSystemProviderRequired}
            createPublicKeyCredentialRequest.preferImmediatelyAvailableCredentials : ${createPublicKeyCredentialRequestOrThrow.preferImmediatelyAvailableCredentials}
        """.trimIndent())
        
        return createPublicKeyCredentialRequestOrThrow
    }
}
