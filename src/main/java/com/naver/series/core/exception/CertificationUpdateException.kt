/*
 * Overrides message to return the given nullable string instead of none.
 */
package com.naver.series.core.exception

class CertificationUpdateException(message: String?) : Exception() {
    override val message: String? = message
}
