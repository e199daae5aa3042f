package com.naver.webtoon.comment.data.mapper

import com.naver.webtoon.comment.data.remote.post.response.PostReportUmonResponse
import com.naver.webtoon.comment.domain.entity.UmonReportInfo

/**
 * writerNickname, maskedWriterId and encryptedWriterId become userName, userId and cuid. The other
 * fields pass through unchanged.
 */
fun PostReportUmonResponse.toUmonReportInfo(): UmonReportInfo {
    return UmonReportInfo(
        reportUrl = reportUrl,
        contentTypeCode = contentTypeCode,
        serviceCode = serviceCode,
        virtualServiceCode = virtualServiceCode,
        contentId = contentId,
        body = body,
        userName = writerNickname,
        userId = maskedWriterId,
        cuid = encryptedWriterId
    )
}
