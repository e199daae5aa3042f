package com.naver.ads.video.vast.raw

import androidx.annotation.Keep

/**
 * 광고의 유형을 나타내는 열거형 클래스입니다.
 */
@Keep
enum class AdType {
    /**
     * 광고가 비디오 형식임을 나타냅니다.
     */
    VIDEO,

    /**
     * 광고가 오디오 형식임을 나타냅니다.
     */
    AUDIO,

    /**
     * 광고가 두 가지 형태를 모두 포함하고 있음을 나타냅니다.
     */
    HYBRID;

    /**
     * Matching ignores case, so "video" gives VIDEO; a null, empty or unknown value gives null.
     */
    companion object {
        /**
         * 대소문자를 구분하지 않고 이름이 일치하는 값을 반환하며, 없으면 null을 반환합니다.
         */
        @JvmStatic
        fun parse(value: String?): AdType? =
            values().firstOrNull { it.name.equals(value, true) }
    }
}
