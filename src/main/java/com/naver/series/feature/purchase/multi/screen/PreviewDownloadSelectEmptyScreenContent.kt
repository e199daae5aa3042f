/*
 * Feeds MultiPurchaseEmptyScreen with a fixed three-tier discount list and wires its controls to
 * four MutableState holders supplied by the caller. Each click callback writes back into one of
 * those states. The same states are read during composition, so the screen recomposes with the new
 * value.
 */
package com.naver.series.feature.purchase.multi.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfo
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfoList
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.feature.purchase.multi.R

/**
 * The caller owns the states, and this class only reads and writes them.
 */
class PreviewDownloadSelectEmptyScreenContent constructor (
    private val showOnlyUnexpiredContentsState : MutableState<Boolean>,
    private val showOnlyRecentlyReadContentsState : MutableState<Boolean>,
    private val volumeOrderTypeState : MutableState<VolumeOrder>,
    private val discountInfoState : MutableState<Boolean>,
) {
    /**
     * Each boolean callback inverts its state, so two clicks bring it back to where it started.
     * toggleVolumeOrder maps FIRST to LAST and any other value to FIRST. The screen gets an empty
     * bottomBar.
     */
    @Composable
    fun renderPreviewContent() {
        // The tiers rise in order: userDiscountAvailable 1, 4 and 10 are paired with
        // discountPassCount 20, 50 and 100. discountMaxVolume and maxDiscountPassCount repeat the
        // last tier's values.
        MultiPurchaseEmptyScreen(
            coverText = stringResource(R.string.text_no_free_multi_purchase),
            discountInfoList = MultiPurchaseDiscountInfoList(
                discountList = listOf(
                    MultiPurchaseDiscountInfo(
                        userDiscountAvailable = 1,
                        isBogobogo = true,
                        checkIntervalVolume = 1,
                        checkMethod = "BUY",
                        discountPassCount = 20,
                        isRoyalty20PercentAdded = true
                    ),
                    MultiPurchaseDiscountInfo(
                        userDiscountAvailable = 4,
                        isBogobogo = true,
                        checkIntervalVolume = 1,
                        checkMethod = "BUY",
                        discountPassCount = 50,
                        isRoyalty20PercentAdded = true
                    ),
                    MultiPurchaseDiscountInfo(
                        userDiscountAvailable = 10,
                        isBogobogo = true,
                        checkIntervalVolume = 1,
                        checkMethod = "BUY",
                        discountPassCount = 100,
                        isRoyalty20PercentAdded = false
                    ),
                ),
                discountMaxVolume = 10,
                maxDiscountPassCount = 100,
                saleMessage = "화"
            ),
            isDiscountInfoExpand = discountInfoState.value,
            onClickDiscountInfoList = { discountInfoState.value = !discountInfoState.value },
            showOnlyUnexpiredContents = showOnlyUnexpiredContentsState,
            onClickShowOnlyUnexpiredContents = { showOnlyUnexpiredContentsState.value = !showOnlyUnexpiredContentsState.value },
            showOnlyRecentlyReadContents = showOnlyRecentlyReadContentsState,
            onClickShowOnlyRecentlyReadContents = { showOnlyRecentlyReadContentsState.value = !showOnlyRecentlyReadContentsState.value },
            volumeOrder = volumeOrderTypeState,
            toggleVolumeOrder = {
                volumeOrderTypeState.value =
                    if (volumeOrderTypeState.value == VolumeOrder.FIRST) VolumeOrder.LAST else VolumeOrder.FIRST
            },
            bottomBar = {}
        )
    }
}
