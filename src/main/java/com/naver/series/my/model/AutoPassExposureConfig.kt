package com.naver.series.my.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * path에 해당하는 ui의 노출여부
 */
@Keep
@JsonClass(generateAdapter = true)
data class AutoPassExposureConfig(

        /**
         * 노출여부를 확인하기 위한 path
         */
        val path: String,

        /**
         * [path]에 해당하는 ui의 노출여부
         */
        val exposure: Boolean,
)
