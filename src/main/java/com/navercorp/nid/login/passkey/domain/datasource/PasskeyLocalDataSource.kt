/*
 * Declares the device-side passkey operations: a support check, building a credential option and a
 * creation request from request JSON, running androidx.credentials get and create calls with an
 * activity context, and reporting whether authentication succeeded.
 */
package com.navercorp.nid.login.passkey.domain.datasource

import android.content.Context
import android.content.pm.PackageManager
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import org.json.JSONException

internal interface PasskeyLocalDataSource {
    fun isPasskeySupported(): Boolean
    /**
     * Declares NameNotFoundException and JSONException, so Java callers must treat both as checked
     * exceptions.
     */
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    suspend fun getCredential(activityContext: Context, credentialRequest: GetCredentialRequest): GetCredentialResponse
    /**
     * Declares only NameNotFoundException; unlike getCredential, it lists no JSONException.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    suspend fun createCredential(activityContext: Context, createPublicKeyCredentialRequest: CreatePublicKeyCredentialRequest): CreatePublicKeyCredentialResponse
    fun buildCredentialOption(requestJson: String, clientDataHash: ByteArray?): CredentialOption
    fun buildCreateRequest(requestJson: String): CreatePublicKeyCredentialRequest
    fun reportAuthResult(isSuccess: Boolean)
}
