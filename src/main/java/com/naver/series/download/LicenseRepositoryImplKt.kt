/*
 * Maps a non-zero DRM license result code to an exception: -1 gives UpdateLicenseFailException,
 * and every other code gives InvalidLicenseFailException, which also carries the error reason.
 */
package com.naver.series.download

import com.naver.series.core.exception.InvalidLicenseFailException
import com.naver.series.core.exception.UpdateLicenseFailException

fun createLicenseException(
    result: Int,
    errorReason: String?
): Exception = when (result) {
    -1 -> {
        UpdateLicenseFailException("license fail : $result, errorReason : $errorReason")
    }
    else -> {
        InvalidLicenseFailException(
            "license download result : $result, errorReason : $errorReason",
            errorReason
        )
    }
}
