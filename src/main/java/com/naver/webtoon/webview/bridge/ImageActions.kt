package com.naver.webtoon.webview.bridge

enum class ImageActions(
    override val value: String
) : JavascriptActions {

    /**
     * 이미지 url 저장하기
     */
    SAVE_URL(value = "SAVE_IMAGE_URL"),

    /**
     * 이미지 base64로 저장하기
     */
    SAVE_BASE64(value = "SAVE_IMAGE_BASE64"),

    /**
     * 이미지 url 공유하기
     */
    SHARE_URL(value = "SHARE_IMAGE_URL"),

    /**
     * 이미지 base64로 공유하기
     */
    SHARE_BASE64(value = "SHARE_IMAGE_BASE64");

    companion object {
        /**
         * Matches the bridge string: "SAVE_IMAGE_URL" gives SAVE_URL, but "SAVE_URL" gives null.
         */
        fun fromValue(value: String): ImageActions? = values().find { it.value == value }
    }
}
