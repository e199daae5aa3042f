/*
 * Signs each request with an HMAC-SHA256 over the full URL followed by the service clock's millis.
 * It sends the key id, the signature and the timestamp as headers. The URL is used whole, with no
 * scheme change or length cut.
 */
package com.naver.series.core.network.okhttp

import android.util.Base64
import com.naver.series.core.device.clock.ServiceClock
import java.io.IOException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response

class NFrontHMACInterceptor(
    private val keyId: String,
    private val hmacKey: String,
    private val serviceClock: ServiceClock
) : Interceptor {
    companion object

    private fun computeSignature(url: String, timestamp: Long): String {
        val input = "$url$timestamp"

        val mac = Mac.getInstance("HmacSHA256")
        val secretKey = SecretKeySpec(hmacKey.toByteArray(charset = Charsets.UTF_8), mac.algorithm)
        mac.init(secretKey)
        val digest = mac.doFinal(input.toByteArray(Charsets.UTF_8))

        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            // One timestamp is read and reused for both the signature and the header so they
            // agree.
            val timestamp = serviceClock.getCurrentTimeMillis()
            val hashedSign = computeSignature(chain.request().url.toString(), timestamp)
            val request = chain.request().newBuilder()
                .header("n-hmac-key-id", keyId)
                .header("n-hmac-signature", hashedSign)
                .header("n-hmac-timestamp", timestamp.toString())
                .build()
            return chain.proceed(request)
        } catch (e: IOException) {
            throw e
        } catch (t: Throwable) {
            throw IOException("NFront Hmac 설정 실패", t)
        }
    }
}
