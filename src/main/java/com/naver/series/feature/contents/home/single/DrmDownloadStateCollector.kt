/*
 * Opens a finished DRM download once the screen is resumed, then puts the viewer download model
 * back to idle. Only Completed states act; every other state is ignored. The contents and volume
 * numbers carried by the Completed state choose what openCompletedDownload opens, using the
 * screen's launcher and navigator.
 */
package com.naver.series.feature.contents.home.single

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.withResumed
import com.naver.series.common.download.state.DrmDownloadUiState
import com.naver.series.common.download.viewmodel.ViewerLaunchDownloadViewModel
import com.naver.series.feature.contents.home.ContentsHomeViewModel
import com.naver.series.navigator.Navigator
import kotlinx.coroutines.flow.FlowCollector

internal class DrmDownloadStateCollector(
    private val owner: LifecycleOwner,
    private val viewerModel: ViewerLaunchDownloadViewModel,
    private val model: ContentsHomeViewModel,
    private val navigator: Navigator,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
) : FlowCollector<DrmDownloadUiState> {
    override suspend fun emit(value: DrmDownloadUiState) {
        if (value is DrmDownloadUiState.Completed) {
            // Opening the download has to wait until the screen is resumed.
            owner.lifecycle.withResumed {
                openCompletedDownload(model, navigator, context, launcher, value.contentsNo, value.volumeNo)
            }
            // This runs only after withResumed has returned, so the reset always follows the open.
            viewerModel.resetToIdle()
        }
    }
}
