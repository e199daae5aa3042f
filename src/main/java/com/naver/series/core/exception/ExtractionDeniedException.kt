/*
 * Exception that passes its optional message straight to the Exception superclass.
 */
package com.naver.series.core.exception

class ExtractionDeniedException(message: String?) : Exception(message)
