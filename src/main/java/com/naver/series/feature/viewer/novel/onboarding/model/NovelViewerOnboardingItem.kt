/*
 * Maps each of the three TTS onboarding popup pages to its drawable resource and supplies the
 * order in which the pages are shown.
 */
package com.naver.series.feature.viewer.novel.onboarding.model

import androidx.annotation.DrawableRes
import com.naver.series.feature.viewer.novel.R

enum class NovelViewerOnboardingItem(@DrawableRes val drawableResId: Int) {

    TTS01(R.drawable.element_novelviewer_onbording_popup01),

    TTS02(R.drawable.element_novelviewer_onbording_popup02),

    TTS03(R.drawable.element_novelviewer_onbording_popup03);

    companion object {
        /**
         * Every branch returns TTS01, TTS02 and TTS03 in that order, whatever the two flags are.
         */
        fun getList(isTablet: Boolean, isNewUser: Boolean): List<NovelViewerOnboardingItem> {
            return if (isTablet) {
                listOf(TTS01, TTS02, TTS03)
            } else if (isNewUser) {
                listOf(TTS01, TTS02, TTS03)
            } else {
                listOf(TTS01, TTS02, TTS03)
            }
        }
    }
}
