/*
 * Suspending checks made before opening the viewer: a license check, a purchase status lookup and
 * a free-volume check.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.purchase.PurchaseTaskStatus

interface ViewerStarterRepository {
    /**
     * Returns a Boolean for one user's volume.
     */
    suspend fun checkLicense(
        userId: String,
        contentsNo: Int,
        volumeNo: Int
    ): Boolean

    /**
     * Returns the Purchasing state or null, and location is the only nullable argument.
     */
    suspend fun getContentsPurchasing(
        userId: String,
        contentsNo: Int,
        volumeNo: Int,
        volumeName: String,
        free: Boolean,
        location: String?,
        addParentWhenOpeningViewer: Boolean
    ): PurchaseTaskStatus.Purchasing?

    suspend fun getVolumeFree(
        contentsNo: Int,
        volumeNo: Int
    ): Boolean
}
