/*
 * Exception that carries only a required, non-null message.
 */
package com.naver.webtoon.webview.bridge

class SyntaxException(message: String) : Exception(message)
