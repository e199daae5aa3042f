/*
 * Carries a user-facing message next to the wrapped cause; the detail message is only the cause's
 * text.
 */
package com.naver.series.domain.model.crm

class TerminatedCrmException(cause: Throwable?, val userMessage: String) : Exception(cause)
