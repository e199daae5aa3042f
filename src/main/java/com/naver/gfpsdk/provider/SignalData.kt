package com.naver.gfpsdk.provider

import android.content.Context

import com.naver.gfpsdk.internal.services.initialization.InitializationResponse

/**
 * 시그널 수집에 필요한 데이터를 전달하기 위한 클래스입니다.
 */
data class SignalData(

    val context: Context,

    /**
     * 초기화 response 에 담겨진 어댑터 관련 데이터
     */
    val provider: InitializationResponse.Provider,


)
