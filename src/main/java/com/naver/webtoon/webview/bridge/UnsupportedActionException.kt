/*
 * Carries the action and a possibly null id, with no exception message.
 */
package com.naver.webtoon.webview.bridge

class UnsupportedActionException(
    val id: String?,
    val action: String,
) : Exception()
