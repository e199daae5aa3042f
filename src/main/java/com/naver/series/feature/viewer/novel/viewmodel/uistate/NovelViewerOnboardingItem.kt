/*
 * Pairs each onboarding popup with its drawable image and picks which popups to show from the
 * device and new-user flags.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate

import androidx.annotation.DrawableRes
import com.naver.series.feature.viewer.novel.R

enum class NovelViewerOnboardingItem(
    @DrawableRes val drawableResId: Int
) {
    POPUP01(drawableResId = R.drawable.onboarding_popup01), POPUP02(drawableResId = R.drawable.onboarding_popup02);

    companion object {
        /**
         * Checks for a tablet first and then for a new user. Every branch returns POPUP01 followed
         * by POPUP02, so the order stays fixed.
         */
        fun getItems(isTablet: Boolean, isNewUser: Boolean) =
            when {
                isTablet -> listOf(POPUP01, POPUP02)

                isNewUser -> {
                    listOf(POPUP01, POPUP02)
                }

                else -> {
                    listOf(POPUP01, POPUP02)
                }
            }
    }
}
