/*
 * Wraps a signature lookup failure together with its original cause.
 */
package com.naver.series.core.device.secure

class SignatureNotFoundException(message: String, cause: Throwable) : Exception(message, cause)
