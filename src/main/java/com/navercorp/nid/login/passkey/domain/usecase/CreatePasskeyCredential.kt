/*
 * Asks the repository to create a passkey through the platform credential manager for the given
 * activity, then narrows the result to a public-key response. It logs the request, and then the
 * response data and type.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import android.content.Context
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository

internal class CreatePasskeyCredential(
    private val repository: PasskeyRepository,
) {
    suspend fun createPasskeyCredential(activityContext: Context, createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest): CreatePublicKeyCredentialResponse {
        NidNelo.info(TAG, """
            invoke()
            createPublicKeyCredentialRequest: $createPublicKeyCredentialRequest
        """.trimIndent())
        // The unchecked cast throws ClassCastException if the repository returns any other
        // CreateCredentialResponse subtype. The narrowed type exposes registrationResponseJson,
        // which EnrollPasskeyCredentials reads.
        val createPublicKeyCredentialResponse = repository.createPasskeyCredential(activityContext, createPublicKeyCredentialRequest) as CreatePublicKeyCredentialResponse
        NidNelo.info(TAG, """
            invoke()
            createPublicKeyCredentialResponse.data : ${createPublicKeyCredentialResponse.data}
            createPublicKeyCredentialResponse.type : ${createPublicKeyCredentialResponse.type}
        """.trimIndent())
        return createPublicKeyCredentialResponse
    }

    companion object {
        private const val TAG = "CreatePasskeyCredential"
    }
}
