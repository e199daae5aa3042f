/*
 * Builds a report page URL for a comment by appending fixed and comment-specific query parameters
 * to the base URL returned by the repository.
 */
package com.naver.webtoon.comment.domain.usecase

import android.net.Uri
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import javax.inject.Inject

/**
 * Constructs the final UMON report URL.
 * Includes domain logic to exclude empty query parameters.
 */
class GetUmonReportInfoUseCase @Inject constructor(
    private val commentActionRepository: CommentActionRepository
) {
    suspend fun getUmonReportInfo(
        serviceTicketId: String,
        postId: String,
        isDeletedUser: Boolean
    ): Result<String> {
        // A failed Result passes through unchanged; on success, entries with empty values are
        // dropped, so an empty body omits ctitle while env and dark are always sent.
        return commentActionRepository.getUmonReportInfo(serviceTicketId, postId).map { info ->
            val validParams = mapOf(
                "env" to "mobile",
                "dark" to "enable",
                "svc" to info.serviceCode,
                "vsvc" to info.virtualServiceCode,
                "ctype" to info.contentTypeCode,
                "cid" to info.contentId,
                "ctitle" to info.body,
                "cwriter" to if (isDeletedUser) "탈퇴한 사용자" else info.maskedWriterId
            ).filterValues { it.isNotEmpty() }

            val builder = Uri.parse(info.reportUrl).buildUpon()
            validParams.forEach { (key, value) ->
                builder.appendQueryParameter(key, value)
            }
            "https://${builder.build()}"
        }
    }
}
