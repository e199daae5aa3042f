/*
 * Runs the sign-in step of a passkey flow. It wraps one prepared credential option in a Credential
 * Manager request and passes it, with the activity context, to the repository. The repository's
 * response is returned as is. The option's fields and the response type are logged around the
 * call, while the credential data itself is masked.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository

internal class GetPasskeyCredential(
    private val repository: PasskeyRepository
) {
    
    companion object {
        private const val TAG = "GetPasskeyCredential"
    }
    
    /**
     * activityContext is not read here; it is only forwarded to the repository together with the
     * request.
     */
    suspend fun getCredential(
        activityContext: Context,
        credentialOptions: CredentialOption
    ): GetCredentialResponse {
        NidNelo.info(TAG, """
            invoke()
            credentialOptions.type: ${credentialOptions.type}
            credentialOptions.requestData: ${credentialOptions.requestData}
            credentialOptions.candidateQueryData: ${credentialOptions.candidateQueryData}
            credentialOptions.isSystemProviderRequired: ${credentialOptions.isSystemProviderRequired}
            credentialOptions.isAutoSelectAllowed: ${credentialOptions.isAutoSelectAllowed}
            credentialOptions.allowedProviders: ${credentialOptions.allowedProviders}
            credentialOptions.typePriorityHint: ${credentialOptions.typePriorityHint}
        """.trimIndent())
        
        // GetCredentialRequest takes a list, so the single option becomes a one-element list and
        // no other options are part of this request.
        val getCredentialRequest = GetCredentialRequest(
            credentialOptions = listOf(credentialOptions)
        )
        
        val credentialResponse = repository.getPasskeyCredential(
            activityContext = activityContext,
            credentialRequest = getCredentialRequest
        )
        
        // The credential data holds the signed assertion and is kept out of the log.
        NidNelo.info(TAG, """
            invoke()
            credentialResponse.credential.type: ${credentialResponse.credential.type}
            credentialResponse.credential.data: ***
        """.trimIndent())
        
        return credentialResponse
    }
}
