/*
 * Suspends the caller until the activity is at least resumed, then shows the onboarding dialog
 * through the activity's fragment manager.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import androidx.lifecycle.withResumed
import com.naver.series.feature.viewer.comic.ui.onboarding.ComicViewerOnboardingDialogFragment

internal suspend fun ComicViewerActivity.showOnboardingWhenResumed() {
    this.lifecycle.withResumed {
        ComicViewerOnboardingDialogFragment.show(supportFragmentManager)
    }
}
