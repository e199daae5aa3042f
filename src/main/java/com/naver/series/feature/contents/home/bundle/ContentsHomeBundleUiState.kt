/*
 * Holds the screen state for a bundle contents home and derives display values from the optional
 * loaded ContentsHome. Each derived property is set once when the object is built, so a refresh
 * needs a new copy of the state. While contentsHome is null, every derived value is null and
 * hasVolume is false. The dialog status and the two should-flags are plain constructor fields.
 */
package com.naver.series.feature.contents.home.bundle

import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.NonSerialPurchaseRight

data class ContentsHomeBundleUiState(
    val adultCert: Boolean = false,
    val commentCount: Long = 0L,
    val contentsHome: ContentsHome? = null,
    val contentsNo: Int,
    val notExpandedMaxCount: Int = 0,
    val isVolumeListExpand: Boolean = false,
    val serverTime: Long,
    val dialogStatus: DialogStatus = DialogStatus.Hide,
    val shouldShowErrorToast: Boolean = false,
    val shouldStartBundlePurchaseActivity: Boolean = false,
) {
    val bundleRecommendContentsList = contentsHome?.bundleRecommendContentsList
    val lastRead = contentsHome?.lastRead

    val volume = contentsHome?.firstVolume

    /**
     * True only when firstVolume is present; for example, a null contentsHome gives false.
     */
    val hasVolume = volume != null

    /**
     * buildQuickView reads only its argument, so calling it here does not depend on properties
     * that are initialized later.
     */
    val quickView = contentsHome?.let(::buildQuickView)

    val contents = contentsHome?.contents

    val endBundle = contents?.bundle

    // First notice that is still exposed at the server time
    val notice = contents?.run {
        // The comparison is strict, so a notice whose exposeEndDate equals serverTime is skipped;
        // a null notices list gives null.
        notices?.firstOrNull { it.exposeEndDate > serverTime }
    }

    /**
     * Hide is the default; the other variants carry the data their dialog needs.
     */
    sealed interface DialogStatus {
        data object Hide : DialogStatus
        data class NonSerialPurchase(
            val nonSerialPurchaseRight: NonSerialPurchaseRight,
        ) : DialogStatus

        data class BuyGoVolume(
            val contentsNo: Int,
        ) : DialogStatus

        data class ShowError(val message: String) : DialogStatus
    }

    private fun buildQuickView(contentsHome: ContentsHome): ContentsHome.QuickView {
        // Null when the contents has no bundle, and both return paths then pass it on as null.
        val bundleInfo = contentsHome.contents.bundle?.let {
            ContentsHome.QuickView.BundleInfo(
                purchased = it.bundlePurchased,
                discountRate = it.discountRate,
            )
        }
        // Resume from the last read volume when there is one
        val lastReadVolume = contentsHome.lastRead?.lastReadLandingVolume
        if (lastReadVolume != null) {
            return ContentsHome.QuickView.fromVolume(
                contentsHome.contents.serviceType,
                contentsHome.contents.contentsNo,
                contentsHome.contents.volumeSuffix,
                lastReadVolume,
                false,
                bundleInfo,
                true,
            )
        }
        // Without a landing volume there is no landing info, yet hasLastRead is still true when
        // lastRead exists but its lastReadLandingVolume is null.
        return ContentsHome.QuickView(
            serviceType = contentsHome.contents.serviceType,
            contentsNo = contentsHome.contents.contentsNo,
            landingVolumeInfo = null,
            volumeUnitName = contentsHome.contents.volumeSuffix,
            bundleInfo = bundleInfo,
            hasLastRead = contentsHome.lastRead != null,
        )
    }
}
