/*
 * Fetches the viewer setup, then publishes a setting UI state, then sets an OK activity result
 * carrying whether the content has no next volume.
 */
package com.naver.series.viewer.comic

import android.app.Activity
import com.naver.series.extension.CoroutineExtensions
import com.naver.series.viewer.model.ViewerSetupModel
import kotlinx.coroutines.CoroutineScope
import ox.ResultIntents
import zx.ViewerContent

/** Loads the viewer setup, publishes it to the setting view model and sets the activity result. */
internal class SetupResultCollector(
    private val activity: ComicViewerActivity,
    private val setupContent: ViewerContent,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // May yield null; each field then falls back: empty name, view type not fixed, null
        // subtitle.
        val pathPath: ViewerSetupModel? = CoroutineExtensions.withScope {
            activity.viewerInfoRepository.getViewerSetup(activity.getContentsNo3(), activity.getVolumeNo())
        }
        // Title comes from the content's subtitle, while subtitle comes from the fetched setup.
        activity.getSettingViewModel().getSetupState().q(SettingViewModel.UiState(
            volumeNo = activity.getVolumeNo(),
            volumeName = pathPath?.displayVolumeName ?: "",
            isViewTypeFixed = pathPath?.viewTypeFixedYn ?: false,
            volumeUnitName = activity.getVolumeUnitName(),
            title = setupContent.subtitle ?: "",
            volumes = setupContent.volumes,
            subtitle = pathPath?.subtitle
        ))
        // Example: with no next volume, isLast is true; any next volume makes it false.
        val isLast = setupContent.volumes.nextVolume == null
        activity.setResult(Activity.RESULT_OK, ResultIntents.create(isLast))
    }
}
