package com.naver.series.data.repository.preference

import com.naver.series.domain.model.preference.NewDotFeature

import kotlinx.coroutines.flow.StateFlow

/**
 * 1회성 설정을 저장하고 관리하기 위한 저장소
 * 예> Onboarding, Announce 등..
 */
interface OneTimePreferenceRepository {

    /**
     * Has no feature or key parameter.
     */
    fun reset()

    // 노벨 뷰어 온보딩
    fun setShowingNovelViewerOnboarding(value: Boolean)
    /**
     * Read synchronously, while the new-dot flag is observed as a flow.
     */
    fun isShowingNovelViewerOnboarding(): Boolean

    // New 모양 보여주기
    fun setShowingNewDot(feature: NewDotFeature, value: Boolean)
    /**
     * A StateFlow always holds a value, so a collector gets the current flag for this feature at
     * once and then each change.
     */
    fun listenShowingNewDot(feature: NewDotFeature): StateFlow<Boolean>
}
