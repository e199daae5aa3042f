/*
 * Wraps an androidx CredentialManager and a stored preference flag behind PasskeyLocalDataSource.
 * The build methods only wrap a request JSON string in credential objects. getCredential and
 * createCredential pass those objects to the credential manager together with an activity context,
 * so the system passkey prompt can appear. reportAuthResult stores whether an attempt succeeded,
 * and isPasskeySupported returns that same stored flag.
 */
package com.navercorp.nid.login.passkey.data.local

import android.content.Context
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.GetPublicKeyCredentialOption
import com.navercorp.nid.login.passkey.domain.datasource.PasskeyLocalDataSource
import com.navercorp.nid.preference.NidLoginPreferenceManager

class GooglePasskeyLocalDataSource(
    private val credentialManager: CredentialManager,
) : PasskeyLocalDataSource {

    override fun isPasskeySupported(): Boolean {
        // Reports the flag that reportAuthResult saved, not a query of the device or of the
        // credential manager.
        return NidLoginPreferenceManager.isPasskeySucceed()
    }

    override suspend fun getCredential(
        activityContext: Context,
        credentialRequest: GetCredentialRequest
    ): GetCredentialResponse {
        // Suspends until the user finishes or dismisses the system prompt; failures arrive as
        // exceptions thrown to the caller.
        return credentialManager.getCredential(
            activityContext,
            credentialRequest
        )
    }

    override fun buildCreateRequest(requestJson: String): CreatePublicKeyCredentialRequest {
        return CreatePublicKeyCredentialRequest(requestJson)
    }

    override fun reportAuthResult(isSuccess: Boolean) {
        NidLoginPreferenceManager.setPasskeySucceed(isSuccess)
    }

    override fun buildCredentialOption(
        requestJson: String,
        clientDataHash: ByteArray?
    ): CredentialOption {
        // A null clientDataHash is passed through as is.
        return GetPublicKeyCredentialOption(
            requestJson = requestJson,
            clientDataHash = clientDataHash,
        )
    }

    override suspend fun createCredential(
        activityContext: Context,
        createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest
    ): CreatePublicKeyCredentialResponse {
        // The manager returns the general create response type, so a response that is not a
        // public-key one makes this cast throw ClassCastException.
        return credentialManager.createCredential(
            context = activityContext,
            request = createPublicKeyCredentialRequest
        ) as CreatePublicKeyCredentialResponse
    }
}
