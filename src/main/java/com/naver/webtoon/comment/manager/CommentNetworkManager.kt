/*
 * Declares the settings and interceptors that comment requests need, with a shared holder that
 * init must fill before instance is read.
 */
package com.naver.webtoon.comment.manager

import okhttp3.Interceptor

interface CommentNetworkManager {
    val userAgent: String
    val appVersion: String
    val serviceType: String
    suspend fun getCookie(): String?
    val gatewayAuthInterceptor: Interceptor

    fun getLanguage(): String = "KOREAN"

    fun getWtDevice(): String? = null
    fun getLoggingInterceptor(): Interceptor? = null

    companion object {
        private var _instance: CommentNetworkManager? = null
        /**
         * Throws IllegalStateException if read before init; each later init call replaces the held
         * object.
         */
        val instance: CommentNetworkManager
            get() = _instance
                ?: throw IllegalStateException("CommentNetworkManager is not initialized")

        /**
         * Set separately from init, and REAL until changed.
         */
        var phase = CommentPhase.REAL

        fun init(instance: CommentNetworkManager) {
            _instance = instance
        }
    }
}
