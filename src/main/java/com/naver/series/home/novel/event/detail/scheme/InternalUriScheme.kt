package com.naver.series.home.novel.event.detail.scheme

import android.net.Uri

/**
 * 앱 내에서 동작하는 URI 스키마를 정의합니다.
 */
enum class InternalUriScheme(
    val host: String,
    val path: String
) {
    /**
     * 쿠키 이벤트.
     */
    COOKIE_EVENT("event", "/cookie"),

    /**
     * 알람 사용여부 표기용 이벤트.
     */
    ALARM_ENABLE("event", "/alarm");

    /**
     * Both host and path must match exactly, and the uri's scheme is never compared.
     */
    companion object {
        /**
         * uri와 매칭되는 스키마를 반환합니다.
         * 없는 경우 null 반환합니다.
         */
        fun matches(uri: Uri) =
            values().find { it.host == uri.host && it.path == uri.path }
    }
}
