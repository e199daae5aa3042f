/*
 * Reacts to each new contents response by loading the setup model for the activity's contents and
 * volume numbers inside withIO, then copying its volume name and subtitle into the viewer view
 * model and a combined initial-volume record into the settings view model.
 */
package com.naver.series.viewer.novel

import androidx.lifecycle.Observer
import com.naver.series.extension.withIO
import com.naver.series.viewer.model.ViewerContentsResponse
import kotlinx.coroutines.launch

internal class ContentsObserver(private val activity: NovelViewerActivity) : Observer<ViewerContentsResponse> {

    override fun onChanged(response: ViewerContentsResponse) {
        activity.defaultScope.launch {
            val model = withIO {
                activity.viewerInfoRepository.getSetupModel(activity.contentsNo, activity.volumeNo)
            }
            activity.viewModel.displayVolumeName = model?.displayVolumeName
            activity.viewModel.subTitle = model?.subtitle
            // A null model still publishes a record: the display name falls back to an empty
            // string, while the unit name and subtitle stay null.
            activity.settingsViewModel.volumeInitValue.value = NovelViewerSettingsViewModel.VolumeInitModel(
                activity.volumeNo,
                model?.displayVolumeName ?: "",
                model?.volumeUnitName,
                response.contents.title,
                response.volumes,
                model?.subtitle
            )
        }
    }
}
