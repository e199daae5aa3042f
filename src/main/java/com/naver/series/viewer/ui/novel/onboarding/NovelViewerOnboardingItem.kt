/*
 * Lists the onboarding pages as enum entries, each bound to one drawable, and picks the page list
 * from the device type and the new-user flag.
 */
package com.naver.series.viewer.ui.novel.onboarding

import android.content.Context
import com.naver.series.R
import com.naver.series.extension.isTablet

enum class NovelViewerOnboardingItem(val drawableResId: Int) {
    EXTRACT(R.drawable.novel_viewer_onboarding_extract);

    companion object {
        fun getList(
            context: Context,
            isNewUser: Boolean
        ): List<NovelViewerOnboardingItem> {
            // Tablets are checked before the new-user flag. Every branch returns the same
            // single-entry list, so there is one page.
            return if (context.isTablet()) {
                listOf(EXTRACT)
            } else if (isNewUser) {
                listOf(EXTRACT)
            } else {
                listOf(EXTRACT)
            }
        }
    }
}
