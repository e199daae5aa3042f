/*
 * Suspending step that fetches metadata for one fixed volume number from the view model's
 * repository and emits it into a LiveData builder scope.
 */
package com.naver.series.viewer.ui.novel

import androidx.lifecycle.LiveDataScope
import com.naver.series.home.model.MetaVolume

private class LoadVolumeSuspend(
    private val model: NovelViewerSettingsViewModel,
    private val volumeNo: Int
) {

    suspend operator fun invoke(liveData: LiveDataScope<MetaVolume>) {
        liveData.emit(model.viewerInfoRepository.getMetaVolume(volumeNo))
    }
}
