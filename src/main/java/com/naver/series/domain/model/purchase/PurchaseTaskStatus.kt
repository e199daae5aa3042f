/*
 * Closed set of states a purchase task reports, from preparing context through purchasing,
 * download check and viewer opening, with Error as a separate case. Most subclasses carry the
 * identifiers and flags for their step. The private constructor flag records whether each state
 * counts as finished. Because the class is sealed, a when over it can be exhaustive without an
 * else branch.
 */
package com.naver.series.domain.model.purchase

import com.naver.series.domain.model.common.ServiceType

sealed class PurchaseTaskStatus(private val finished: Boolean) {

    class PreparingContext : PurchaseTaskStatus(false)

    class Purchasing(
        val contentsNo: Int,
        val volumeNo: Int,
        val title: String,
        val volumeName: String,
        val unitName: String,
        val genreNo: Int,
        val serviceType: ServiceType,
        val free: Boolean,
        val location: String?,
        val addParentWhenOpeningViewer: Boolean
    ) : PurchaseTaskStatus(true)

    class DownloadCheck(
        val serviceType: ServiceType,
        val contentsNo: Int,
        val volumeNo: Int,
        val location: String?,
        val addParentWhenOpeningViewer: Boolean
    ) : PurchaseTaskStatus(false)

    /**
     * Finished state naming the item to show and whether it must be downloaded first.
     */
    class OpenViewer(
        val serviceType: ServiceType,
        val contentsNo: Int,
        val volumeNo: Int,
        val needDownload: Boolean,
        val location: String?,
        val addContentsHomeToParent: Boolean
    ) : PurchaseTaskStatus(true)

    /**
     * Finished state; throwable may be null when only a message is available.
     */
    class Error(
        val message: String,
        val throwable: Throwable?
    ) : PurchaseTaskStatus(true)

}
