package com.naver.series.my.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * 자동패스 설정 이력 정보
 *
 * @property costPassCount 패스 수
 */
@Keep
@JsonClass(generateAdapter = true)
data class AutoPass(
        val costPassCount: Int,
)
