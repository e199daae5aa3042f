package com.naver.webtoon.webview.bridge

/**
 * 자바스크립트 브리지로 전달된 데이터를 처리하는 핸들러.
 */
interface JavascriptHandler<T : JavascriptData> {
    /**
     * Suspends, so callers need a coroutine.
     */
    suspend fun handle(json: T): JavascriptResult
}
