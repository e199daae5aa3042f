/*
 * Default crypto helpers that implementers such as NidValidateUserEnvironment inherit.
 * signWithHmac returns a URL-safe Base64 HMAC-SHA256 of the message, keyed by the session key.
 * encryptWithAes then AES-GCM encrypts the same message.
 */
package com.navercorp.nid.login.ure.domain.usecase

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

interface ValidateUserEnvironment {

    fun signWithHmac(message: String, sessionKey: String): String {
        val keySpec = SecretKeySpec(
            sessionKey.toByteArray(), "HmacSHA256"
        )

        val mac = Mac.getInstance("HmacSHA256")
        mac.init(keySpec)

        val byteMessage = message.toByteArray(StandardCharsets.UTF_8)
        val hash = mac.doFinal(byteMessage)

        // A 32-byte MAC encodes to 44 characters, ending in one '=', and NO_WRAP keeps it on one
        // line.
        return Base64.encodeToString(hash, Base64.NO_WRAP or Base64.URL_SAFE)
    }

    // The key is the session key cut or padded to 32 chars, the IV is the given value cut or padded to 12 chars.
    fun encryptWithAes(message: String, sessionKey: String, iv: String): String {
        // Example: a 40-char key keeps its first 32 chars, and a 10-char key gets 22 '0's
        // appended, so an ASCII key yields 32 bytes, i.e. AES-256.
        val aesKey = if (sessionKey.length > 32) sessionKey.substring(0, 32) else sessionKey.padEnd(32, '0')
        val keySpec = SecretKeySpec(aesKey.toByteArray(StandardCharsets.UTF_8), "AES")
        // With a 44-char h, this keeps its first 12 chars, which gives a 96-bit GCM nonce.
        val ivString = if (iv.length > 12) iv.substring(0, 12) else iv.padEnd(12, '0')
        val ivBytes = ivString.toByteArray(StandardCharsets.UTF_8)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val gcmParameterSpec = GCMParameterSpec(128, ivBytes)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, gcmParameterSpec)
        val encrypted = cipher.doFinal(message.toByteArray(StandardCharsets.UTF_8))
        val encryptedC = Base64.encodeToString(encrypted, Base64.URL_SAFE)
        // URL_SAFE without NO_WRAP inserts line breaks, which this strips.
        return encryptedC.replace("\\s".toRegex(), "")
    }

}
