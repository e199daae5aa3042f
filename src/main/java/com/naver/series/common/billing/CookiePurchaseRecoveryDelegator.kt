/*
 * Lifecycle observer contract that also exposes an on-demand purchase recovery call.
 */
package com.naver.series.common.billing

import androidx.lifecycle.DefaultLifecycleObserver

interface CookiePurchaseRecoveryDelegator : DefaultLifecycleObserver {
    fun recoverPurchases()
}
