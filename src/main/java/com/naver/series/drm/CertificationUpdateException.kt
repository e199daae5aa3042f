/*
 * Exception whose optional message is exposed by overriding message, not by the superclass
 * constructor.
 */
package com.naver.series.drm

class CertificationUpdateException(override val message: String? = null) : Exception()
