/*
 * Holds a server reply's code and message, either of which may be null.
 */
package com.naver.series.repository.remote

class BaseResponse(val code: String?, val message: String?)
