/*
 * Exception whose message is the constructor argument, null when none is given.
 */
package com.naver.series.exception

class CertificationUpdateException(override val message: String? = null) : Exception()
