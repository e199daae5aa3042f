package com.naver.series.my.model

import androidx.annotation.Keep
import com.naver.series.my.model.AutoPassPaymentType
import com.naver.series.my.model.AutoPassStateType
import com.squareup.moshi.JsonClass

/**
 * 자동 패스 설정상태 조회 응답결과를 다루는 data class
 */
@Keep
@JsonClass(generateAdapter = true)
data class AutoPassStatusModel(

    /**
     *  프로필의 자동패스 상태
     */
    val stateType:AutoPassStateType,

    /**
     * 자동 패스 설정상태가 사용인 경우, 기준 결제수단
     */
    val autoPassPaymentType: AutoPassPaymentType?,

    /**
     * 사용기준 코인 수.
     */
    val criterion : Int?,

    /**
     * 사용내역, 사용이력이 있는 경우에만 기록 존재
     */
    val autoPass : AutoPass?

)
