/*
 * Turns an authentication request into the kind of Credential Manager option that
 * GetPasskeyCredential.getCredential takes, by handing its request JSON to the repository. The
 * call is synchronous. The input and the resulting option are both logged field by field around
 * it.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import androidx.credentials.CredentialOption
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.AuthenticationRequestJson

/**
 * Use case to get public key credential options from authentication request json.
 */
internal class GetPublicKeyCredentialOptions(
    private val repository: PasskeyRepository
) {
    companion object {
        private const val TAG = "GetPublicKeyCredentialOptions"
    }
    
    /**
     * Only requestJson from the input is used to build the option. success and requestId appear
     * only in the log, so an unsuccessful request is still converted.
     */
    fun buildCredentialOptions(
        authenticationRequestJson: AuthenticationRequestJson
    ): CredentialOption {
        NidNelo.info(TAG, """
            invoke()
            authenticationRequestJson.success: ${authenticationRequestJson.success}
            authenticationRequestJson.requestId: ${authenticationRequestJson.requestId}
            authenticationRequestJson.requestJson: ${authenticationRequestJson.requestJson}
        """.trimIndent())
        
        // The second argument is passed as null here, and the option's other settings are whatever
        // the repository returns.
        val passkeyCredentialOption = repository.toCredentialOption(
            authenticationRequestJson.requestJson,
            null
        )
        
        NidNelo.info(TAG, """
            invoke()
            publicKeyCredentialOption.type: ${passkeyCredentialOption.type}
            publicKeyCredentialOption.requestData: ${passkeyCredentialOption.requestData}
            publicKeyCredentialOption.candidateQueryData: ${passkeyCredentialOption.candidateQueryData}
            publicKeyCredentialOption.isSystemProviderRequired: ${passkeyCredentialOption.isSystemProviderRequired}
            publicKeyCredentialOption.isAutoSelectAllowed: ${passkeyCredentialOption.isAutoSelectAllowed}
            publicKeyCredentialOption.allowedProviders: ${passkeyCredentialOption.allowedProviders}
            publicKeyCredentialOption.typePriorityHint: ${passkeyCredentialOption.typePriorityHint}
        """.trimIndent())
        
        return passkeyCredentialOption
    }
}
