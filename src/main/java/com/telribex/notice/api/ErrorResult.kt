/*
 * Holds an error's timestamp, code and message as parsed fields.
 */
package com.telribex.notice.api

data class ErrorResult(
  val timestamp: Long,
  val errorCode: String,
  val errorMessage: String,
)
