/*
 * Signs each request with an HMAC-SHA1 over its URL and the service clock's time. It then adds the
 * consumer id, the timestamp and the signature as headers before proceeding. One timestamp feeds
 * both the signature and the x-hmac-msgpad header, so the two always match.
 */
package com.naver.series.core.network.okhttp

import android.util.Base64
import com.naver.series.core.device.clock.ServiceClock
import java.io.IOException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response

class N3RHMACInterceptor(
    private val serviceAccountName: String,
    private val hmacVersion: Int,
    private val hmacKey: String,
    private val serviceClock: ServiceClock
) : Interceptor {
    companion object {
        private const val MAX_PATH_LENGTH = 255
    }

    private fun computeSignature(url: String, timestamp: Long): String {
        // The URL is signed with an http scheme, is cut to 255 characters, and then has the
        // timestamp appended. For example, a 300-character https URL becomes 299 characters after
        // the scheme change, and its first 255 are followed by the millis.
        val input = with(url.replace("https://", "http://")) {
            take(MAX_PATH_LENGTH) + timestamp
        }

        val mac = Mac.getInstance("HmacSHA1")
        val secretKey = SecretKeySpec(hmacKey.toByteArray(charset = Charsets.UTF_8), mac.algorithm)
        mac.init(secretKey)
        val digest = mac.doFinal(input.toByteArray(Charsets.UTF_8))

        // With hmacVersion 2 the result looks like v2: followed by the Base64 digest.
        return Base64.encodeToString(digest, Base64.NO_WRAP).let {
            "v$hmacVersion:$it"
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val timestamp = serviceClock.getCurrentTimeMillis()
            val hashedSign = computeSignature(chain.request().url.toString(), timestamp)
            val request = chain.request().newBuilder()
                .header(
                    "x-consumer-id",
                    "s-android-tech.$serviceAccountName"
                )
                .header("x-hmac-msgpad", timestamp.toString())
                .header("x-hmac-md", hashedSign)
                .build()
            return chain.proceed(request)
        } catch (e: IOException) {
            throw e
        } catch (t: Throwable) {
            throw IOException("N3R Hmac 설정 실패", t)
        }
    }
}
