/*
 * Connects the view model's purchasing-context LiveData to a PurchaseStateCollector, passing every
 * dependency through unchanged so the collector can open dialogs, screens and advertisements for
 * each state.
 */
package com.naver.series.common.ui.purchase

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.State
import androidx.lifecycle.asFlow
import com.naver.series.advertisement.gfp.GFPRewardedAdvertisementManager
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.navigator.Navigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * Keeps the same twelve dependencies as PurchaseStateCollector only to build one in observe; a
 * null activity makes a rewarded advertisement fail to start and clears the purchase state.
 */
class PurchaseStateObserver(
    private val viewModel: PurchaseViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val logger: ClientLogger,
    private val activity: Activity?,
    private val advertisementManager: GFPRewardedAdvertisementManager,
    private val state: State<PurchaseUiState>,
    private val loadingDialogManager: LoadingDialogManager,
    private val navigator: Navigator,
    private val agreementLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val cookieChargeLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val cookieChargeFallbackLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    /**
     * Each call builds a fresh collector and suspends until the calling coroutine is cancelled.
     * Nulls are dropped, and a new collection first receives the LiveData's current value, so a
     * context already handled may be handled again.
     */
    suspend fun observe() {
        viewModel.purchasingContextLiveData
            .asFlow()
            .filterNotNull()
            .collect(
                PurchaseStateCollector(
                    viewModel = viewModel,
                    scope = scope,
                    context = context,
                    logger = logger,
                    activity = activity,
                    advertisementManager = advertisementManager,
                    state = state,
                    loadingDialogManager = loadingDialogManager,
                    navigator = navigator,
                    agreementLauncher = agreementLauncher,
                    cookieChargeLauncher = cookieChargeLauncher,
                    cookieChargeFallbackLauncher = cookieChargeFallbackLauncher
                )
            )
    }
}
