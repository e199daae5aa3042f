/*
 * Signs each outgoing request with HMAC-SHA256. intercept reads the time from the provider and
 * signs the full URL followed by that time. It then adds key-id, signature and timestamp headers
 * before proceeding.
 */
package com.telribex.notice.api

import androidx.annotation.VisibleForTesting
import java.io.IOException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import okio.ByteString.Companion.toByteString

internal class NFrontHMACInterceptor(
  private val keyId: String,
  private val hmacKey: String,
  private val currentTimeProvider: WebtoonNoticeCurrentTimeProvider,
) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    try {
      val unixTimestamp = currentTimeProvider.getCurrentTime()
      val signature = generateSignature(chain.request().url.toString(), unixTimestamp)
      return chain.proceed(
        chain.request().newBuilder()
          .addHeader("n-hmac-key-id", keyId)
          .addHeader("n-hmac-signature", signature)
          .addHeader("n-hmac-timestamp", unixTimestamp.toString())
          .build()
      )
    } catch (e: IOException) {
      throw e
    } catch (e: Exception) {
      throw IOException("NFront Hmac failed.", e)
    }
  }
  @VisibleForTesting
  internal fun generateSignature(url: String, timestamp: Long): String {
    val data = "$url$timestamp"

    val mac = Mac.getInstance(ALGORITHM)
    mac.init(SecretKeySpec(hmacKey.toByteArray(), mac.algorithm))

    val digest = mac.doFinal(data.toByteArray())
    val signature = digest.toByteString()

    return signature.base64()
  }

  companion object {
    private const val ALGORITHM = "HmacSHA256"
  }
}
