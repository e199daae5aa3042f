package com.naver.webtoon.webview.bridge

/**
 * 자바스크립트 브리지 액션의 공통 인터페이스. [value] 는 액션 문자열 값.
 */
interface JavascriptActions {
    /**
     * Compared case-sensitively by fromValue; with duplicates, the first entry wins.
     */
    val value: String
}
