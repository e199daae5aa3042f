/*
 * Text actions matched by exact string; fromValue returns null for any unknown or differently
 * cased value.
 */
package com.naver.webtoon.webview.bridge

enum class TextActions(override val value: String) : JavascriptActions {
    SHARE_TEXT("SHARE_TEXT"),
    COPY_TEXT("COPY_TEXT");

    companion object {
        fun fromValue(value: String): TextActions? {
            return TextActions.values().firstOrNull { it.value == value }
        }
    }
}
