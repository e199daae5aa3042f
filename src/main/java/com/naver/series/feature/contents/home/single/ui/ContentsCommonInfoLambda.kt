/*
 * ContentsCommonInfoLambda lets ContentsCommonInfo be composed without real handlers. Every
 * callback it passes writes a Timber debug line and changes nothing.
 */
package com.naver.series.feature.contents.home.single.ui

import androidx.compose.runtime.Composable
import com.naver.series.feature.contents.home.single.ui.tab.ContentsHomeTabType
import com.naver.series.feature.contents.home.uistate.ContentsHomeEventType
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import timber.log.Timber

object ContentsCommonInfoLambda {
    // Renders ContentsCommonInfo with a default state; every callback only logs.
    @Composable
    fun content() {
        // The bound references to this object's private functions fill most callback slots; the
        // slots that take Any forward to them through short lambdas.
        ContentsCommonInfo(
            properties = ContentsCommonInfoProperties(
                moveToTab = this::moveToTab,
                focusToTab = this::focusTab,
                uiState = ContentsHomeUiState(),
                startDailyFree = { (it as? Long)?.let(this::startDailyFree) },
                showStopDailyFreeDialog = this::stopDailyFree,
                triggerEvent = { (it as? ContentsHomeEventType)?.let(this::triggerEvent) },
                refreshCommentCount = this::refreshCommentCount,
                reload = this::refreshOffline
            )
        )
    }

    /**
     * This is wired to moveToTab and only logs the requested tab.
     */
    private fun moveToTab(tab: ContentsHomeTabType) {
        Timber.d("move to tab: $tab")
    }

    private fun refreshCommentCount() {
        Timber.d("refresh comment count")
    }

    /**
     * This is wired to the reload slot.
     */
    private fun refreshOffline() {
        Timber.d("refresh offline")
    }

    /**
     * This is wired to focusToTab and only logs the tab.
     */
    private fun focusTab(tab: ContentsHomeTabType) {
        Timber.d("focus to tab: $tab")
    }

    /**
     * This runs only when the startDailyFree lambda receives a Long. The safe cast silently drops
     * any other value.
     */
    private fun startDailyFree(productNo: Long) {
        Timber.d("start daily free")
    }

    /**
     * This is wired to showStopDailyFreeDialog, yet it shows no dialog.
     */
    private fun stopDailyFree() {
        Timber.d("stop daily free")
    }

    /**
     * This runs only for ContentsHomeEventType arguments; anything else is skipped by the safe
     * cast.
     */
    private fun triggerEvent(triggerType: ContentsHomeEventType) {
        Timber.d("trigger event: $triggerType")
    }
}
