/*
 * Handles a UI event by showing any pending popups through showPendingPopups, passing the view
 * model and both boolean states; the event's own payload is never read.
 */
package com.naver.series.feature.contents.home.single

import androidx.compose.runtime.MutableState
import com.naver.series.core.architecture.event.UiEvent
import com.naver.series.feature.contents.home.ContentsHomeViewModel

internal class PendingPopupEventHandler(
    private val model: ContentsHomeViewModel,
    private val firstState: MutableState<Boolean>,
    private val secondState: MutableState<Boolean>,
) : suspend (UiEvent<Unit>) -> Unit {
    override suspend fun invoke(event: UiEvent<Unit>) {
        showPendingPopups(model, firstState, secondState)
    }
}
