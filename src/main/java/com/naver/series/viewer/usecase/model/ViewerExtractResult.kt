/*
 * Outcomes of a viewer text extraction: extracted text with short URLs, a length-limit breach, a
 * denial with an optional message, or an unspecified failure.
 */
package com.naver.series.viewer.usecase.model

import com.naver.series.domain.model.viewer.ContentsShortUrls

sealed class ViewerExtractResult {
    data class Success(val text: String, val contentsShortUrls: ContentsShortUrls) : ViewerExtractResult()
    data class LimitExceededError(val textLength: Int, val lengthLimit: Int) : ViewerExtractResult()
    data class ExtractionDeniedError(val message: String?) : ViewerExtractResult()
    object UndefinedError : ViewerExtractResult()
}
