/*
 * Encrypts a string with AES-GCM under a key derived by PBKDF2 from a second string. The Base64
 * result goes into a property that anyone can read but only this object can set. Each call draws a
 * fresh salt and IV, so the same inputs give different outputs.
 */
package okhttp3.internal.http3

import java.nio.ByteBuffer
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

object Http3Headers {
    @get:JvmName("a")
    var b: String? = null
        private set

    @OptIn(ExperimentalEncodingApi::class)
    fun b(
        value: String,
        hash: String
    ) {
        // Any exception in the steps below sets the property to null instead of propagating, so a
        // failed call also discards the previous result.
        b =
            try {
                // 1. Salt 생성
                val salt = ByteArray(16)
                SecureRandom().nextBytes(salt)

                // 2. PBKDF2 키 생성
                val password = hash.toCharArray()
                // 10000 iterations with a 256-bit length give a 32-byte key, so the cipher runs as
                // AES-256.
                val pbeKeySpec = PBEKeySpec(password, salt, 10000, 256)
                val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                val key = factory.generateSecret(pbeKeySpec).encoded
                val secretKey = SecretKeySpec(key, "AES")

                // 3. IV (12바이트) 생성
                val iv = ByteArray(12)
                SecureRandom().nextBytes(iv)
                val gcmSpec = GCMParameterSpec(128, iv)

                // 4. 암호화
                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmSpec)
                val encryptedData = cipher.doFinal(value.toByteArray())

                // 5. 결과 합치기 (salt(16) + iv(12) + encrypted)
                val combined = ByteBuffer.allocate(16 + 12 + encryptedData.size)
                // The layout is salt(16), then iv(12), then the ciphertext with its 16-byte GCM
                // tag appended, so a decoder splits the bytes at offsets 16 and 28.
                combined.put(salt)
                combined.put(iv)
                combined.put(encryptedData)

                // 6. Base64로 인코딩
                Base64.encode(combined.array())
            } catch (e: Exception) {
                null
            }
    }
}
