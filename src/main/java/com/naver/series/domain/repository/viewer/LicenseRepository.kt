/*
 * License files addressed by path: read, fetch, remove, refresh and verify. Every result except
 * verify's Boolean is an untyped Any?, and removeLicense is the only member that does not suspend.
 */
package com.naver.series.domain.repository.viewer

interface LicenseRepository {
    suspend fun readLicenseFile(filePath: String): Any?

    suspend fun fetchLicense(
        filePath: String,
        contentsNo: Int,
        volumeNo: Int,
        purchaseSequence: Long,
        userId: String
    ): Any?

    fun removeLicense(
        filePath: String,
        purchaseSequence: Long,
        force: Boolean,
        userId: String
    )

    /**
     * forceUpdate is passed along with the path, volume and user.
     */
    suspend fun refreshLicense(
        filePath: String,
        contentsNo: Int,
        volumeNo: Int,
        forceUpdate: Boolean,
        userId: String
    ): Any?

    suspend fun verifyLicense(filePath: String, userId: String): Boolean
}
