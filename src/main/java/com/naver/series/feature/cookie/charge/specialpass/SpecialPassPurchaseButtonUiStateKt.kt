/*
 * Maps a pass item's tier purchase state to its button state. A purchased or selection-limited
 * tier gives a disabled button with a status label. A purchasable tier keeps the item's own
 * isPurchaseEnabled flag and has no label.
 */
@file:JvmName("SpecialPassPurchaseButtonUiStateKt")

package com.naver.series.feature.cookie.charge.specialpass

import com.naver.series.domain.model.cookie.TierPurchaseState
import com.naver.series.feature.cookie.R

@Suppress("SameParameterValue")
fun SpecialPassPassItem.toPurchaseButtonUiState(): SpecialPassPurchaseButtonUiState {
    val buttonType = when (passItem.tierPurchaseState) {
        TierPurchaseState.PURCHASABLE -> null
        TierPurchaseState.PURCHASED -> {
            R.string.purchase_completed
        }
        TierPurchaseState.SELECTION_LIMITED -> {
            R.string.purchase_selection_limited
        }
        // Without a tier state, only an item explicitly marked purchasable stays open
        null -> if (passItem.purchasable == true) null else R.string.purchase_completed
    }
    // A label marks a fixed status, so the button is disabled even when isPurchaseEnabled is true.
    return if (buttonType != null) {
        SpecialPassPurchaseButtonUiState(
            isEnabled = false,
            labelResId = buttonType
        )
    } else {
        SpecialPassPurchaseButtonUiState(
            isEnabled = isPurchaseEnabled,
            labelResId = null
        )
    }
}
