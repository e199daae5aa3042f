/*
 * Adapts the view model's current-time refresh into a suspending callable that receives a
 * coroutine scope.
 */
package com.naver.series.home.content.event.detail

import com.naver.series.home.content.event.detail.viewmodel.EventDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class UpdateCurrentTimeLambda(private val eventDetailViewModel: EventDetailViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        eventDetailViewModel.updateCurrentTime()
    }
}
