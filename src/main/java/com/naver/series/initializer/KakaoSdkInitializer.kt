/*
 * Initializes the Kakao SDK during startup with the app key read from the kakao_app_key string
 * resource.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.kakao.sdk.common.KakaoSdk
import com.naver.series.R

/**
 * Kakao SDK 초기화를 담당하는 Initializer
 */
class KakaoSdkInitializer : Initializer<Unit> {
    /**
     * Listing StaticContextInitializer makes App Startup run its create first.
     */
    override fun dependencies(): List<Class<StaticContextInitializer>> {
        return listOf(
            StaticContextInitializer::class.java
        )
    }
    override fun create(context: Context) {
        initializeSdk(context)
    }

    private fun initializeSdk(context: Context) {
        val kakaoAppKey = context.getString(R.string.kakao_app_key)
        KakaoSdk.init(context, kakaoAppKey)
    }
}
