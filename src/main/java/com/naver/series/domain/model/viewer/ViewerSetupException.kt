/*
 * Passes only cause to Exception; userMessage is kept apart from the exception message.
 */
package com.naver.series.domain.model.viewer

class ViewerSetupException(val userMessage: String? = null, cause: Exception? = null):
    Exception(cause)
