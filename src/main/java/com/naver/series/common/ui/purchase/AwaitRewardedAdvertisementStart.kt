/*
 * Waits for the caller's in-flight rewarded-ad preparation job, logs the reward-ad click, then
 * asks the view model to start the ad for the chosen component. The job and component key arrive
 * as shared Ref holders, so this reads whatever the caller stored there at call time. A loading
 * dialog stays up for the whole wait.
 */
package com.naver.series.common.ui.purchase

import android.app.Dialog
import android.content.Context
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.core.ui.dialog.LoadingDialogManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * On any exception other than cancellation the state is reset and an error is shown. Both dialogs are dismissed in finally
 * on every path.
 */
internal suspend fun awaitRewardedAdvertisementStart(
    loadingDialogManager: LoadingDialogManager,
    startingRewardedJob: Ref.ObjectRef<Job?>,
    viewModel: PurchaseViewModel,
    componentKey: Ref.ObjectRef<String?>,
    resetState: () -> Unit,
    progressDialog: Dialog,
    clientLogger: ClientLogger,
    context: Context
) {
    try {
        loadingDialogManager.show()
        // An empty job holder makes requireNotNull throw, which the catch below handles as an
        // ordinary failure.
        joinAll(requireNotNull(startingRewardedJob.element))
        // Wrapped so that a failure in analytics logging cannot stop the ad request.
        runCatching {
            clientLogger.onClick(
                viewModel.pageName,
                "POPUP_PURCHASE",
                "REWARD_AD",
                viewModel.integrationLogs
            )
        }
        // A null component key also throws here and takes the error path.
        viewModel.requestStartRewardedAdvertisement(requireNotNull(componentKey.element))
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops normally instead of being reported as an
        // ad error.
        if (e is CancellationException) throw e
        Timber.e(e, "Failed to start rewarded advertisement")
        resetState()
        showRewardedAdError(context)
    } finally {
        progressDialog.dismiss()
        loadingDialogManager.dismiss()
    }
}
