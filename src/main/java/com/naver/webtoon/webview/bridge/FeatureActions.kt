/*
 * Lists bridge actions for feature-support requests and maps an incoming action string back to its
 * entry.
 */
package com.naver.webtoon.webview.bridge

enum class FeatureActions(
    override val value: String
) : JavascriptActions {

    /**
     * 각 기능별 지원여부 데이터 요청
     */
    GET_FEATURES(value = "GET_FEATURES");

    companion object {
        /**
         * Compares exactly and case-sensitively, so "get_features" returns null.
         */
        fun fromValue(value: String): FeatureActions? = values().find { it.value == value }
    }
}
