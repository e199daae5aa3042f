package com.naver.webtoon.webview.bridge

/**
 * 자바스크립트 브리지로 전달되는 데이터의 마커 인터페이스.
 */
interface JavascriptData {
    val id: String
    val action: String
}
