/*
 * Holds the comic viewer's settings for one content number as LiveData that viewer screens observe
 * and write. Brightness level and auto-brightness preferences are merged into one pair. The
 * episode list is loaded once from the repository. The current view mode decides whether
 * volume-key paging is allowed. Most other fields are plain MutableLiveData that callers set
 * directly, and the nested factory builds this model from a content number and repository.
 */
package com.naver.series.viewer.comic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.naver.comicviewer.api.ViewMode
import com.naver.series.common.livedata.InitialValueLiveData
import com.naver.series.extension.mapToInitialValue
import com.naver.series.home.model.MetaVolume
import com.naver.series.viewer.ViewerInfoRepository
import com.naver.series.viewer.model.Volumes

class ComicViewerSettingsViewModel(
    val contentsNo: Int,
    val repository: ViewerInfoRepository
) : ViewModel() {

    private val brightness: LiveData<Float> = ComicViewerSettingsPreference.brightnessLiveData
    private val brightnessAuto: LiveData<Boolean> = ComicViewerSettingsPreference.brightnessAutoLiveData
    /**
     * Emits a pair of the auto flag and level only when both sources hold values; if either is
     * null the combined value becomes null, so observers must tolerate null until both preferences
     * have arrived.
     */
    val bightnessConfig = MediatorLiveData<Pair<Boolean, Float>>().apply {
        addSource(brightness) { brightness ->
            value = if (brightness == null || brightnessAuto.value == null) {
                null
            } else {
                Pair(brightnessAuto.value!!, brightness)
            }
        }

        addSource(brightnessAuto) { brightnessAuto ->
            value = if (brightnessAuto == null || brightness.value == null) {
                null
            } else {
                Pair(brightnessAuto, brightness.value!!)
            }
        }
    }
    val showStatusBar = ComicViewerSettingsPreference.showStatusBarLiveData
    /**
     * The liveData builder runs the suspend repository call once an observer becomes active and
     * emits that single MetaVolume.
     */
    val episodeListLiveData: LiveData<MetaVolume> = liveData {
        emit(repository.getEpisodeList(contentsNo))
    }

    val volumeInitValue = MutableLiveData<VolumeInitModel>()

    val nightMode = InitialValueLiveData<Boolean>().apply {
        setInitValue(ComicViewerSettingsPreference.nightMode)
    }

    val initViewMode = MutableLiveData<ViewMode>()
    val viewMode = initViewMode.mapToInitialValue {
        it
    }

    val isVolumeKeyMove = InitialValueLiveData<Boolean>().apply {
        setInitValue(ComicViewerSettingsPreference.isVolumeKeyMove)
    }
    /**
     * True for any mode other than SCROLL, so switching to SCROLL turns volume-key moves off and
     * any paged mode turns them back on.
     */
    val isEnableVolumeKeyMove = viewMode.map {
        it != ViewMode.SCROLL
    }

    val isEndView = MutableLiveData<Boolean>()

    val progress = MutableLiveData<Int>()

    val initElement = MutableLiveData<Pair<Int, Int>>()

    val isContinueViewingMode = MutableLiveData<Boolean>()
    val finishNavigation = MutableLiveData<Boolean>()
    val resetSettings = MutableLiveData<Boolean>()

    val screenOrientation = MutableLiveData<Int>(ComicViewerSettingsPreference.screenOrientation)

    val previewCommentLiveData = MutableLiveData<Boolean>(ComicViewerSettingsPreference.previewComment)

    /**
     * The mutable side stays private so writes go only through setCommentCount, while readers get
     * the read-only commentCount.
     */
    private val commentCountValue = MutableLiveData<Int>()

    val commentCount: LiveData<Int> = commentCountValue

    fun setCommentCount(count:Int) {
        commentCountValue.value = count
    }

    class ComicViewerSettingsViewModelFactory(
        val contentsNo: Int,
        val repository: ViewerInfoRepository
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this view model from the factory's stored
            // content number and repository.
            return ComicViewerSettingsViewModel(contentsNo, repository) as T
        }
    }

    /**
     * Only volumes has no default, so every caller must supply it.
     */
    class VolumeInitModel(
        val volumeNo: Int = 0,
        var displayVolumeName: String = "",
        var isFixedType: Boolean = false,
        var volumeUnitName: String = "화",
        val title: String = "",
        val volumes: Volumes,
        val subTitle: String? = null
    )
}
