/*
 * Computes a Base64-encoded SHA digest of the app's own first signing certificate. The certificate
 * is read through the API that matches the OS level, and any failure is rethrown as
 * SignatureNotFoundException.
 */
package com.naver.series.core.device.secure

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest
import javax.inject.Singleton
import kotlin.io.encoding.Base64
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

@Singleton
class PackageSignatureGenerator @Inject constructor(
    @ApplicationContext private val context: Context
) {

    @Throws(SignatureNotFoundException::class)
    fun generateSignatureHash(): String {
        return try {
            val packageManager = context.packageManager
            // Android P and later expose signers through signingInfo; older releases use the
            // signatures array requested with GET_SIGNATURES.
            val signature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
                // Only the first signer is used; an empty array throws here, and that exception is
                // wrapped below.
                packageInfo.signingInfo?.apkContentsSigners?.get(0)
            } else {
                @Suppress("DEPRECATION")
                val packageInfo = packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
                @Suppress("DEPRECATION")
                packageInfo.signatures?.get(0)
            }

            // "SHA" is the standard JCA alias for SHA-1, giving a 20-byte digest.
            val digest = MessageDigest.getInstance("SHA")
            // When no signature is found, the digest of empty input is returned rather than an
            // error.
            signature?.let { digest.update(it.toByteArray()) }
            // 20 bytes encode to 28 Base64 characters, ending in one '=' pad.
            Base64.encode(digest.digest())
        } catch (e: Exception) {
            throw SignatureNotFoundException("Failed to get signature", e)
        }
    }
}
