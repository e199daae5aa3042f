/*
 * Exposes the novel viewer's display settings as LiveData for a screen to observe, reading each
 * value from NovelViewerSettingsPreference. Most settings are built from resetSettings through
 * mapToInitialValue. Brightness, night mode and volume-key availability instead follow the
 * preference's own LiveData. Four typefaces are loaded from assets when the model is created, and
 * the episode list for contentsNo comes from the repository. The remaining fields (last page,
 * progress, continue-viewing, finish, comment count, scroll guide) hold state that callers set.
 */
package com.naver.series.viewer.novel

import android.app.Application
import android.graphics.Typeface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.series.common.livedata.InitialValueLiveData
import com.naver.series.extension.distinctUntilChanged
import com.naver.series.extension.mapToInitialValue
import com.naver.series.novel.TextAlignType
import com.naver.series.novel.render.EpubViewerType
import com.naver.series.viewer.ViewerInfoRepository
import com.naver.series.viewer.model.Volumes
import kotlin.Pair

class NovelViewerSettingsViewModel(
    application: Application,
    val contentsNo: Int,
    val repository: ViewerInfoRepository
) : AndroidViewModel(application) {
    /**
     * Ignores modelClass and always builds this view model from the stored arguments, cast
     * unchecked to T.
     */
    class NovelViewerSettingsViewModelFactory(
        val application: Application,
        val contentsNo: Int,
        val repository: ViewerInfoRepository
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NovelViewerSettingsViewModel(
                application,
                contentsNo,
                repository
            ) as T
        }
    }

    /**
     * Value held by volumeInitValue. Names default to empty strings and subTitle to null;
     * volumeUnitName has a non-null default but accepts null.
     */
    class VolumeInitModel(
        val volumeNo: Int,
        val displayVolumeName: String = "",
        val volumeUnitName: String? = "\ud654",
        val title: String = "",
        val volumes: Volumes,
        val subTitle: String? = null
    )

    /**
     * All four typefaces are created eagerly in the constructor; Typeface.createFromAsset throws
     * if the named asset is absent, so construction would fail.
     */
    val fontBonGothic: Typeface =
        Typeface.createFromAsset(application.applicationContext.assets, "spoqa_han_sans_regular.ttf")
    val fontNanumGothic: Typeface =
        Typeface.createFromAsset(application.applicationContext.assets, "nanum_gothic.ttf")
    val fontNanumMyeongjo: Typeface =
        Typeface.createFromAsset(application.applicationContext.assets, "nanum_myeongjo.ttf")
    val fontMaruBuri: Typeface =
        Typeface.createFromAsset(application.applicationContext.assets, "maru_buri.ttf")

    // Preference 에서 리셋을 하면 valuegetter 만 사용하는 LiveData 는 변경되지 않기 때문에
    // 변경시키기 위해서 Flag 로 사용
    val resetSettings = InitialValueLiveData<Boolean>().apply { initValue = false }

    // Left, Justify
    val textAlignLeft = MediatorLiveData<Boolean>().apply {
        // Only set when resetSettings emits; true when the stored align type is LEFT, false for
        // any other type.
        addSource(resetSettings) {
            value = NovelViewerSettingsPreference.textAlignType == TextAlignType.LEFT
        }
    }

    /**
     * Read once at construction and not linked to resetSettings, so a reset does not refresh it.
     */
    val textAlignJustify =
        MutableLiveData<Boolean>(NovelViewerSettingsPreference.textAlignType == TextAlignType.JUSTIFY)
    val textAlignType = MutableLiveData<TextAlignType>()

    // 상태바 표시여부
    val showStatusBar =
        resetSettings.mapToInitialValue { NovelViewerSettingsPreference.isShowStatusBar }

    // 밝기
    internal val brightness = NovelViewerSettingsPreference.brightnessLiveData.distinctUntilChanged()

    // 자동 밝기
    internal val brightnessAuto =
        NovelViewerSettingsPreference.brightnessAutoLiveData.distinctUntilChanged()
    /**
     * Combines auto mode and level; each source reads the other's current value, so the result is
     * null until both are set. Example: brightness emits 0.5f before auto has a value, giving
     * null; auto then emits false, giving Pair(false, 0.5f).
     */
    val brightnessConfig =
        MediatorLiveData<Pair<Boolean, Float>>().apply {
            addSource(brightness) {
                value = it?.let { brightness ->
                    brightnessAuto.value?.let { brightnessAuto ->
                        Pair(
                            brightnessAuto,
                            brightness
                        )
                    }
                }
            }
            addSource(brightnessAuto) {
                value = it?.let { brightnessAuto ->
                    brightness.value?.let { brightness ->
                        Pair(
                            brightnessAuto,
                            brightness
                        )
                    }
                }
            }
        }

    // 소설 열람 모드에서 페이지이동 시 마지막 페이지 인지 알려주기 위한 값
    val isLastPage = MutableLiveData<Boolean>()
    val initElementSize = MutableLiveData<Pair<Int, Int>>()

    // episode list
    val episodeListLiveData =
        repository.getEpisodeList(contentsNo).data
    val volumeInitValue = MutableLiveData<VolumeInitModel>()

    // set theme
    val isNightMode = MediatorLiveData<Boolean>().apply {
        // Assigns only when the emitted value differs from the current one, so repeated identical
        // values do not notify observers.
        addSource(NovelViewerSettingsPreference.isNightModeLiveData) {
            if (it != value) value = it
        }
    }

    // font
    val fontSize =
        resetSettings.mapToInitialValue { NovelViewerSettingsPreference.fontSize }
    val fontType =
        resetSettings.mapToInitialValue { NovelViewerSettingsPreference.fontFamilyType }
    val lineSpacing =
        resetSettings.mapToInitialValue { NovelViewerSettingsPreference.lineSpacing }

    // theme
    val themeType =
        resetSettings.mapToInitialValue { NovelViewerSettingsPreference.themeType }

    // viewerType
    val viewerType =
        resetSettings.mapToInitialValue { NovelViewerSettingsPreference.viewerType }

    // volume key moving
    val isVolumeKeyMove =
        resetSettings.mapToInitialValue { NovelViewerSettingsPreference.isVolumeKeyMove }
    /**
     * True for every viewer type except SCROLL; it follows the preference's viewerType LiveData
     * directly rather than resetSettings.
     */
    val isEnableVolumeKeyMove: LiveData<Boolean> =
        NovelViewerSettingsPreference.viewerTypeLiveData.map {
            it !is EpubViewerType.SCROLL
        }

    // 시크바 진행률
    val progress = MutableLiveData<Int>()

    // 이어보기 설정 여부
    val isContinueViewingMode = MutableLiveData<Boolean>()

    // VM 에서 Activity 종료를 Observing 하기 위한 LiveData
    val finishNavigation = MutableLiveData<Boolean>()

    // 방향고정
    val screenOrientation =
        resetSettings.mapToInitialValue { NovelViewerSettingsPreference.getScreenOrientation() }

    var showScrollGuide = MutableLiveData<Boolean>(true)

    private val mutableCommentCount = MutableLiveData<Int>()
    val commentCount: LiveData<Int> = mutableCommentCount

    /**
     * Uses postValue, so it may be called from any thread; the value is applied later on the main
     * thread.
     */
    fun clearScrollGuide() {
        showScrollGuide.postValue(true)
    }

    /**
     * Uses setValue, so it must be called on the main thread; observers see commentCount
     * immediately.
     */
    fun setCommentCount(commentCount: Int) {
        mutableCommentCount.value = commentCount
    }
}
