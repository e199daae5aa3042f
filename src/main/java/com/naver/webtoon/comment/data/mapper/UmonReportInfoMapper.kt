/*
 * Builds the domain UmonReportInfo from a PostReportUmonResponse in one stateless call, matching
 * its nine report fields by name, including both masked and encrypted writer ids.
 */
package com.naver.webtoon.comment.data.mapper

import com.naver.webtoon.comment.data.remote.post.response.PostReportUmonResponse
import com.naver.webtoon.comment.domain.entity.UmonReportInfo

/**
 * Every field passes through unchanged.
 */
fun PostReportUmonResponse.toUmonReportInfo(): UmonReportInfo {
    return UmonReportInfo(
        reportUrl = reportUrl,
        contentTypeCode = contentTypeCode,
        serviceCode = serviceCode,
        virtualServiceCode = virtualServiceCode,
        contentId = contentId,
        body = body,
        writerNickname = writerNickname,
        maskedWriterId = maskedWriterId,
        encryptedWriterId = encryptedWriterId
    )
}
