package com.telribex.notice.model

/**
 * readTimestamp has no default and must always be given. close defaults to zero.
 */
data class ShownNotiInfo(
    val readTimestamp: Long,
    val dontShowAgain: Boolean = false, // 다시 보지 않기 기능
    val close: Long = 0L,
) {

}
