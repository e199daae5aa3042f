/*
 * Holds the state shared by the viewer's UI. It keeps LiveData for the page type and for the
 * enabled, visibility, loading and error flags, along with the sound objects, layout choices and a
 * preload switch.
 */
package com.naver.webtoon.toonviewer.internal

import androidx.lifecycle.MutableLiveData
import com.naver.webtoon.toonviewer.ToonType
import com.naver.webtoon.toonviewer.ToonViewerLogger
import com.naver.webtoon.toonviewer.internal.items.effect.effects.BackgroundSoundPlayHelper
import com.naver.webtoon.toonviewer.internal.support.controller.player.sound.SoundPlayManager
import com.naver.webtoon.toonviewer.internal.util.isTrue
import com.naver.webtoon.toonviewer.items.AlignmentType
import com.naver.webtoon.toonviewer.items.PageContentType
import com.naver.webtoon.toonviewer.items.images.cut.CutSoundEvent
import com.naver.webtoon.toonviewer.transition.TransitionType
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 화면 갱신을 위해 UI 에 전파되는 데이터
 */
class ToonSetting {
    // 현재 ToonType 을 담는 LiveData
    val pageState = MutableLiveData<ToonType?>(null)

    val enabledState = MutableLiveData(false)

    val visibilityState = MutableLiveData(false)

    val loadingState = MutableLiveData(false)

    val errorState = MutableLiveData(false)

    val sound = Sound()

    val soundPlayManager = SoundPlayManager()

    /**
     * The helper receives this setting and the same SoundPlayManager instance held above.
     */
    val backgroundSoundPlayHelper = BackgroundSoundPlayHelper(this, soundPlayManager)

    var transitionType: TransitionType = TransitionType.Slide

    var alignmentType: AlignmentType = AlignmentType.Gathered()

    var pageContentType: PageContentType = PageContentType.ASPECT_FIT

    /**
     * ToonAdapter registers its preload observer and scroll listener on attach only when this is
     * true.
     */
    val stateFlow = MutableStateFlow(false)

    /**
     * Passed to ToonAdapter's preload scroll listener when that listener is first created.
     */
    val preloadCount = 3

    var cutSoundEvent: CutSoundEvent? = null

    var pageScale: Float? = null

    /**
     * True only when pageState holds a ToonType.Page with enableGroupItem set; a null or non-page
     * state gives false.
     */
    val isPageActive: Boolean
        get() = (pageState.value as? ToonType.Page)?.enableGroupItem.isTrue

    companion object {
        var logger: ToonViewerLogger = DefaultToonViewerLogger()
    }
}
