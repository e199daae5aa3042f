/*
 * Forwards a user event string and a package signature hash to a static call, and keeps any
 * failure from reaching the caller.
 */
package com.naver.series.data.common.repository

import com.naver.series.core.device.secure.PackageSignatureGenerator
import com.naver.series.domain.repository.common.UserEventRepository
import okhttp3.internal.http3.Http3Headers
import timber.log.Timber
import javax.inject.Inject

class UserEventRepositoryImpl @Inject constructor(
    private val signatureGenerator: PackageSignatureGenerator
) : UserEventRepository {

    override fun logUserEvent(event: String) {
        try {
            // Passes the event along with the package signature hash.
            Http3Headers.b(event, signatureGenerator.generateSignatureHash())
        } catch (e: Exception) {
            // An Exception from computing the hash or from the call is only logged, so
            // logUserEvent returns normally even when the call failed.
            Timber.e(e)
        }
    }
}
