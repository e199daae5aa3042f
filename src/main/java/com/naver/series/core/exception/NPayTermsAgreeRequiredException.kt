/*
 * Exception with no message or cause, recognised by its type alone.
 */
package com.naver.series.core.exception

class NPayTermsAgreeRequiredException : Exception()
