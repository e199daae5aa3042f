/*
 * Models a JSON body whose error field holds one ErrorResult.
 */
package com.telribex.notice.api

data class ErrorResponse(
  val error: ErrorResult
)
