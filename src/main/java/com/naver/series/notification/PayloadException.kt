/*
 * Declares an unchecked exception type that carries no message or cause.
 */
package com.naver.series.notification

class PayloadException : Exception()
