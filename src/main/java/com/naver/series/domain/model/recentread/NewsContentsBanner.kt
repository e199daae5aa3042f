/*
 * Pairs a content item with banner text of a given type; the logs and subdescription may be null,
 * and the short text variants default to null.
 */
package com.naver.series.domain.model.recentread

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contents.Contents

data class NewsContentsBanner(
    val type: Type,
    val contents: Contents,
    val description: String,
    val subDescription: String?,
    val integrationLogList: List<IntegrationLog>?,
    val shortDescription: String? = null,
    val shortSubDescription: String? = null

) {

    /**
     * The banner kind is a closed set, so a new constant affects every exhaustive when expression
     * over it.
     */
    enum class Type {
        NEW, // 최신
        COMEBACK, // 컴백
        TERMINATION, // 종결
        GIFT,
        TIME_DEAL // 타임딜
    }
}
