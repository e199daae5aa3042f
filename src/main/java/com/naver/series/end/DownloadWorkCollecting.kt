/*
 * Turns the fragment's download work updates into UI effects. It keeps a running flag, shows error
 * dialogs or toasts on failure, and on success scrolls to the first downloaded volume. Each
 * finished work also invalidates the end view model and removes its bundle or retention key. The
 * service index lookup is an Rx subscription tied to the collecting coroutine's job.
 */
package com.naver.series.end

import androidx.work.WorkInfo
import com.naver.series.R
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.end.bundle.BundleDownloadWorker
import com.naver.series.end.model.ServiceIndexModel
import com.naver.series.end.uistate.DownloadWorkType
import com.naver.series.extension.getTAG
import com.naver.series.extension.observeOnMain
import com.naver.series.extension.subscribeOnIO
import com.naver.series.extension.toastNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import timber.log.Timber

internal suspend fun CoroutineScope.collectDownloadWork(fragment: NormalContentsEndFragment) {
    fragment.endDownloadViewModel.downloadWorkInfoWithType.collect { (workInfo, type) ->
        if (workInfo == null) return@collect
        // FAILED also sets this to true, but every FAILED branch below resets it to false, so it
        // ends true only while RUNNING.
        fragment.endDownloadViewModel.isDownloadRunning.value =
            workInfo.state == WorkInfo.State.RUNNING || workInfo.state == WorkInfo.State.FAILED
        if (workInfo.state == WorkInfo.State.FAILED) {
            val failureType: String? = workInfo.outputData.getString("FAILURE_TYPE")
            val errorMsg: String? = workInfo.outputData.getString("FAILURE_API_EXCEPTION_MESSAGE")
            Timber.tag(this@collectDownloadWork.getTAG()).w(failureType)
            // A FAILURE_API_EXCEPTION with a message shows that message in a dialog. Without one,
            // and for unknown or missing types, a network error toast appears.
            when (failureType) {
                "FAILURE_API_EXCEPTION" -> {
                    if (errorMsg != null) {
                        fragment.endDownloadViewModel.isDownloadRunning.value = false
                        AlertDialogHelper.showConfirmDialog(fragment.requireContext(), null, errorMsg)
                    } else {
                        fragment.endDownloadViewModel.isDownloadRunning.value = false
                        fragment.toastNetworkError()
                    }
                }
                "FAILURE_NONE_VALID_VOLUMES" -> {
                    fragment.endDownloadViewModel.isDownloadRunning.value = false
                    AlertDialogHelper.showConfirmDialog(fragment.requireContext(), R.string.download_all_empty)
                }
                else -> {
                    fragment.endDownloadViewModel.isDownloadRunning.value = false
                    fragment.toastNetworkError()
                }
            }
        } else if (workInfo.state == WorkInfo.State.SUCCEEDED && !fragment.endViewModel.isNoneServiceContents) {
            // -1 is the default when the key is absent, and only positive volume numbers trigger
            // the lookup.
            val firstVolumeNo: Int = workInfo.outputData.getInt("FIRST_VOLUME_NO", -1)
            if (firstVolumeNo > 0) {
                val disposable = fragment.endViewModel.getServiceIndex(firstVolumeNo)
                    .subscribeOnIO()
                    .observeOnMain()
                    .subscribe(
                        { serviceIndexModel: ServiceIndexModel -> onServiceIndexLoaded(fragment, serviceIndexModel) },
                        { logError(it) }
                    )
                // Disposes the subscription when the collecting job completes, so a late result
                // does not reach the fragment.
                currentCoroutineContext()[Job]?.invokeOnCompletion { disposable.dispose() }
            }
        }
        // isFinished covers SUCCEEDED, FAILED and CANCELLED, so the key is cleared however the
        // work ends.
        if (workInfo.state.isFinished) {
            fragment.endViewModel.invalidate()
            when (type) {
                is DownloadWorkType.BundleDownload -> BundleDownloadWorker.removeKey(fragment.contentsNo)
                is DownloadWorkType.Retention -> RetentionVolumeDownloadWorker.removeKey(fragment.contentsNo, false)
            }
        }
    }
}

private fun onServiceIndexLoaded(fragment: NormalContentsEndFragment, serviceIndexModel: ServiceIndexModel) {
    serviceIndexModel.serviceIndex?.let {
        // A negative index means no matching volume, so no scroll happens.
        val volumeIndex = fragment.getVolumeIndexFromServiceIndex(it).takeIf { index -> index >= 0 }
        if (volumeIndex != null) {
            fragment.scrollToVolume(volumeIndex)
        }
    }
}

private fun logError(throwable: Throwable) {
    Timber.e(throwable)
}
