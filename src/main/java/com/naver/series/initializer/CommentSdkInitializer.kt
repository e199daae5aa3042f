/*
 * Configures the comment SDK's network layer during app startup. It fetches the device ID
 * provider, service clock and key box from the Hilt early entry point, sets the shared
 * CommentNetworkManager.phase to REAL, and then registers an anonymous CommentNetworkManager with
 * CommentSdk. That manager answers each SDK request from the captured objects, the cookie manager
 * or fixed values. The phase is set before the manager is registered.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.core.network.okhttp.NFrontHMACInterceptor
import com.naver.series.core.remote.interceptor.UserAgent
import com.naver.series.di.ApplicationEntryPoint
import com.naver.webtoon.comment.manager.CommentNetworkManager
import com.naver.webtoon.comment.manager.CommentPhase
import com.naver.webtoon.comment.sdk.CommentSdk
import com.navercorp.nid.login.cookie.NidCookieManager
import dagger.hilt.android.EarlyEntryPoints
import okhttp3.Interceptor

/**
 * 댓글 SDK 초기화를 담당하는 Initializer
 * Phase를 REAL로 설정하여 실제 서버와 통신
 */
class CommentSdkInitializer : Initializer<Unit> {

    /**
     * Because MacManagerInitializer is listed here, App Startup runs its create before this
     * initializer's create.
     */
    override fun dependencies(): List<Class<MacManagerInitializer>> {
        return listOf(
            MacManagerInitializer::class.java
        )
    }

    override fun create(context: Context) {
        initializeSdk(context)
    }

    private fun initializeSdk(context: Context) {
        // These three objects are fetched once and captured by the manager object below, so every
        // SDK call uses the same instances.
        val entryPoint = EarlyEntryPoints.get(context, ApplicationEntryPoint::class.java)
        val deviceIDProvider = entryPoint.deviceIDProvider()
        val serviceClock = entryPoint.serviceClock
        val keyBox = entryPoint.seriesKeybox

        // NOTE: Phase를 REAL로 설정 (실제 서버 API 호출)
        CommentNetworkManager.phase = CommentPhase.REAL

        CommentSdk.setNetworkManager(
            object : CommentNetworkManager {
                override fun getWtDevice(): String = deviceIDProvider.getDeviceID()
                override suspend fun getCookie(): String {
                    // If getNidCookie returns null, an empty cookie is returned from this
                    // suspend call.
                    return NidCookieManager.getInstance().getNidCookie(true) ?: ""
                }
                // Each read builds a new HMAC interceptor and reads the comment HMAC key again.
                override val gatewayAuthInterceptor: Interceptor
                    get() = NFrontHMACInterceptor(
                        keyId = "KSAND",
                        hmacKey = keyBox.commentHmacKey,
                        serviceClock = serviceClock
                    )
                override fun getLanguage(): String = "KOREAN"
                // The getter reads UserAgent.userAgent on each access instead of storing it, so a
                // later change to that value is seen.
                override val userAgent: String get() = UserAgent.userAgent
                override val serviceType: String get() = "KS"
                override val appVersion: String get() = "26.101.0"
                override fun getLoggingInterceptor(): Interceptor? = null
            }
        )
    }

    companion object
}
