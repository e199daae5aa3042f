/*
 * Cleanup run when the purchase screen's DisposableEffect leaves composition or restarts. It
 * dismisses any loading dialog still showing and releases the rewarded-ad manager.
 */
package com.naver.series.common.ui.purchase

import androidx.compose.runtime.DisposableEffectResult
import com.naver.series.advertisement.gfp.GFPRewardedAdvertisementManager
import com.naver.series.core.ui.dialog.LoadingDialogManager

class PurchaseDisposableEffectResult(
    private val loadingDialogManager: LoadingDialogManager,
    private val rewardedAdvertisementManager: GFPRewardedAdvertisementManager
) : DisposableEffectResult {
    override fun dispose() {
        loadingDialogManager.dismiss()
        rewardedAdvertisementManager.release()
    }
}
