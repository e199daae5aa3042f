/*
 * Decides whether the loading UI of an immediate next-volume load stays up after a viewer setup
 * event arrives.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.feature.viewer.novel.viewmodel.uistate.ViewerSetupEvent

internal object NextVolumeLoadingUiPolicy {

    fun shouldKeepLoadingUi(
        event: ViewerSetupEvent,
        immediateLoadingInProgress: Boolean
    ): Boolean {
        if (immediateLoadingInProgress.not()) {
            return false
        }

        // Only purchase and sync-dialog events keep it; the when has no else, so each event type
        // must be listed in one group.
        return when (event) {
            is ViewerSetupEvent.NeedPurchase,
            is ViewerSetupEvent.ShowSyncDialog -> true

            is ViewerSetupEvent.NeedDownload,
            is ViewerSetupEvent.LoadContent,
            is ViewerSetupEvent.ShowBlockedUser,
            is ViewerSetupEvent.ShowError,
            is ViewerSetupEvent.ShowAgeRestrictionError -> false
        }
    }
}
