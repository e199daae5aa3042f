/*
 * Routes clicks from purchase-history rows. Detail clicks open a volumes fragment in the purchase
 * container. Refund and title clicks go to callbacks the caller supplies. Each handler checks its
 * own condition first, so rows can bind it without guarding.
 */
package com.naver.series.my.purchase

import androidx.fragment.app.FragmentManager

import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.my.purchase.volumes.PurchaseHistoryVolumesFragment

class ItemClickPresenter(
    private val fragmentManager: FragmentManager?,
    onClickRefund: (Long, String) -> Unit,
    onClickTitle: (Int) -> Unit
) {

    private val refundClickListener: (Long, String) -> Unit = onClickRefund
    private val titleClickListener: (Int) -> Unit = onClickTitle

    fun onClickMultiPurchaseDetail(purchaseSequence: Long, purchaseHistoryStateType: String, detailVisible: Boolean?) {
        // If the flag is null or false, nothing happens, and a null fragment manager also skips
        // it. The fragment is added, not replaced, and goes on the back stack so Back returns to
        // the list.
        if (true == detailVisible) {
            NdsEventLogger.eventOnCurrentScreen("myContentsDetail")
            fragmentManager?.beginTransaction()?.apply {
                add(
                    R.id.my_purchase_fragment_container,
                    PurchaseHistoryVolumesFragment.createFragment(purchaseSequence, purchaseHistoryStateType)
                )
                addToBackStack(null)
                commit()
            }
        }
    }

    fun onClickPurchaseRefund(purchaseSequence: Long, purchaseHistoryStateType: String, refundable: Boolean) {
        // Non-refundable rows never reach the callback.
        if (refundable) {
            refundClickListener(purchaseSequence, purchaseHistoryStateType)
        }
    }

    fun onClickTitle(contentsNo: Int) {
        titleClickListener(contentsNo)
    }
}
