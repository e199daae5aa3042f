/*
 * Sealed result of a text extraction: Success carries text and an optional cfi, and the other
 * three cases are failures.
 */
package com.naver.series.domain.model.viewer

sealed class ViewerExtractResult {
    data class Success(val text: String, val cfi: String?): ViewerExtractResult()
    data class ExtractionDeniedError(val message: String?): ViewerExtractResult()
    data class LimitExceededError(val textLength: Int, val lengthLimit: Int): ViewerExtractResult()
    data object UndefinedError: ViewerExtractResult()
}
