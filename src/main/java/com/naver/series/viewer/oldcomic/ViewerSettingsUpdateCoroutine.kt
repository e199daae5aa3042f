/*
 * Loads the viewer setup for the current contents and volume, then sends the combined display
 * settings to the settings view model. It then sets the activity result to OK with an intent that
 * flags whether the rights lack an end date.
 */
package com.naver.series.viewer.oldcomic

import android.app.Activity
import com.naver.series.extension.runInScope
import cookie.CookieRefundViewModel
import kotlinx.coroutines.CoroutineScope
import readtarget.ReadTarget

class ViewerSettingsUpdateCoroutine(
    private val activity: OldComicViewerActivity,
    private val selection: ReadTarget
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null setup leaves the fields below at their defaults: an empty display name, a view
        // type that is not fixed, and no subtitle.
        val viewerSetup = runInScope {
            activity.viewerInfoRepository.fetchViewerSetup(
                activity.getContentsNo2(),
                activity.getVolumeNo()
            )
        }
        // Bundles the volume number, labels, title and rights into UpdateParams and passes them to
        // q on the settings LiveData. A null title becomes an empty string.
        activity.getSettingViewModel().settingsLiveData.q(
            ViewerSettingViewModel.UpdateParams(
                activity.getVolumeNo(),
                viewerSetup?.displayVolumeName ?: "",
                viewerSetup?.isViewTypeFixedYn ?: false,
                activity.getVolumeLabel(),
                selection.title ?: "",
                selection.rights,
                viewerSetup?.subtitle
            )
        )

        // Set result for the calling activity
        activity.setResult(
            Activity.RESULT_OK,
            CookieRefundViewModel.createResultIntent(selection.rights.endDate == null)
        )
    }
}
