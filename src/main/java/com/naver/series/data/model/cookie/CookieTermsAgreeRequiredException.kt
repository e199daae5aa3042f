/*
 * Exception with no message. Callers tell it apart from other failures only by its class.
 */
package com.naver.series.data.model.cookie

class CookieTermsAgreeRequiredException : Exception()
