/*
 * Message-less exception type that callers can throw and catch by its own class.
 */
package com.naver.series.exception

class AuthException : Exception()
