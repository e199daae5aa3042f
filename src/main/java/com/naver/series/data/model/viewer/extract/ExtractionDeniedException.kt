/*
 * Exception signalling that content extraction was refused, with optional message.
 */
package com.naver.series.data.model.viewer.extract

class ExtractionDeniedException(message: String?) : Exception(message)
