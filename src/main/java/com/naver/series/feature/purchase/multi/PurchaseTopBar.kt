package com.naver.series.feature.purchase.multi

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import com.naver.series.feature.purchase.multi.component.toolbar.MultiPurchaseToolbar
import com.naver.series.feature.purchase.multi.model.ScreenState

/**
 * Toolbar of the free multi purchase screen. The review step shows the purchase info title; the
 * info icon opens the free multi purchase guide.
 */
@Composable
internal fun PurchaseTopBar(
    screenState: ScreenState,
    onClose: () -> Unit,
) {
    MultiPurchaseToolbar(
        titleText = stringResource(
            if (screenState == ScreenState.CheckoutReview) {
                R.string.title_purchase_info
            } else {
                R.string.title_free_multi_purchase
            }
        ),
        onClickBack = onClose,
        infoDialogTitle = stringResource(R.string.dialog_free_multi_purchase_info_title),
        infoDialogMessages = stringArrayResource(R.array.dialog_free_multi_purchase_info_message).toList(),
    )
}
