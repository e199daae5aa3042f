/*
 * IOException carrying an optional errorReason; hasNoRights is true only when it equals
 * ACLSERVER_NORIGHTS, and false for null.
 */
package com.naver.series.core.exception

import java.io.IOException

class InvalidLicenseFailException(
    message: String,
    val errorReason: String?,
) : IOException(message) {

    companion object {
        const val ERROR_REASON_NORIGHTS = "ACLSERVER_NORIGHTS"
    }

    val hasNoRights: Boolean
        get() = errorReason == ERROR_REASON_NORIGHTS
}
