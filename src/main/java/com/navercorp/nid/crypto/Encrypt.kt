package com.navercorp.nid.crypto

import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec
import javax.crypto.Cipher

/**
 * Encrypts the login credentials with the login server's RSA public key (modulus and exponent in
 * hex). The plain text is the session key, the id and the password, each preceded by one
 * character holding its length; the result is RSA/PKCS#1 v1.5, as lowercase hex.
 */
class Encrypt {

    enum class ENCRYPT_ERROR_TABLE {
        ENCRYPT_SUCCESS,
        ENCRYPT_INVALID_PARAMETER,
        ENCRYPT_FAIL
    }

    class Result(val resultCode: ENCRYPT_ERROR_TABLE, val encryptedValue: String?)

    fun encrypt(sessionKey: String?, id: String?, password: String?, modulusHex: String?, exponentHex: String?): Result {
        if (sessionKey == null || id == null || password == null || modulusHex.isNullOrEmpty() || exponentHex.isNullOrEmpty()) {
            return Result(ENCRYPT_ERROR_TABLE.ENCRYPT_INVALID_PARAMETER, null)
        }
        return try {
            val plain = listOf(sessionKey, id, password).joinToString("") { it.length.toChar() + it }
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(RSAPublicKeySpec(BigInteger(modulusHex, 16), BigInteger(exponentHex, 16)))
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
            val bytes = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
            Result(ENCRYPT_ERROR_TABLE.ENCRYPT_SUCCESS, bytes.joinToString("") { "%02x".format(it) })
        } catch (e: Exception) {
            Result(ENCRYPT_ERROR_TABLE.ENCRYPT_FAIL, null)
        }
    }
}
