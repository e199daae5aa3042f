/*
 * Outcome of a viewer text extraction: the text with its short URLs, a length-limit breach
 * carrying both lengths, a denial with an optional message, or an undefined failure.
 */
package com.naver.series.viewer.usecase

import com.naver.series.domain.model.viewer.ContentsShortUrls

internal sealed class ViewerExtractResult {

    data class Success(val text: String, val contentsShortUrls: ContentsShortUrls) :
        ViewerExtractResult()

    data class LimitExceededError(
        val textLength: Int,
        val lengthLimit: Int,
    ) : ViewerExtractResult()

    data class ExtractionDeniedError(val message: String?) : ViewerExtractResult()

    object UndefinedError : ViewerExtractResult()
}
