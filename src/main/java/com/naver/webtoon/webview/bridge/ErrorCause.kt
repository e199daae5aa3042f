/*
 * Declares a marker annotation that stays visible to reflection at runtime.
 */
package com.naver.webtoon.webview.bridge

@Retention(AnnotationRetention.RUNTIME)
annotation class ErrorCause
