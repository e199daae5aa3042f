/*
 * Gathers the nine non-null strings a report needs: the report URL, the content and service codes,
 * the body, and the writer's nickname and masked and encrypted ids.
 */
package com.naver.webtoon.comment.domain.entity

data class UmonReportInfo(
    val reportUrl: String,
    val contentTypeCode: String,
    val serviceCode: String,
    val virtualServiceCode: String,
    val contentId: String,
    val body: String,
    val writerNickname: String,
    val maskedWriterId: String,
    val encryptedWriterId: String,
)
