/*
 * Composes the event participation button from the view model's participation state and turns each
 * click into a click log followed by an action. The state is collected with lifecycle awareness
 * and starts as Loading. Nothing is drawn until a Success with non-null data arrives. An AVAILABLE
 * status sends a participation request to the view model. A PARTICIPATED status launches the event
 * progress-status screen.
 */
package com.naver.series.home.content.event.detail

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.home.content.event.EventParticipationButton
import com.naver.series.home.content.event.detail.viewmodel.EventDetailViewModel
import com.naver.series.navigator.IntentProvider
import kotlinx.coroutines.flow.Flow

internal class EventDetailPageFragmentOnViewCreatedParticipation(
    private val fragment: EventDetailPageFragment,
    private val view: View,
) {
    @Composable
    public fun renderParticipationButton() {
        // The lambda defers reading the flow property until composition calls it.
        val participationStateFlow: (() -> Flow<EventDetailViewModel.ParticipationEventUiState>) =
            { fragment.eventDetailViewModel.participationStateFlow }
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // before that it yields the Loading initial value.
        val participationState =
            participationStateFlow().collectAsStateWithLifecycle(
                initialValue = EventDetailViewModel.ParticipationEventUiState.Loading,
            ).value

        // The event number is read during composition and used both in the log properties and in
        // the launch extra.
        val eventNo = fragment.eventDetailViewModel.eventIdParcelable.eventNo

        // Loading, any non-Success state, or a Success with null data returns early, so no button
        // is composed.
        val event = participationState as? EventDetailViewModel.ParticipationEventUiState.Success ?: return
        val participation = event.data ?: return

        // The click lambda is remembered with participation, fragment, eventNo and view as keys,
        // so it is rebuilt whenever any of them changes.
        EventParticipationButton(
            participation = participation,
            onClick = remember(participation, fragment, eventNo, view) {
                {
                    // Only AVAILABLE and PARTICIPATED do anything. Every other status ignores the
                    // click.
                    when (participation.participationStatus) {
                        ParticipationStatus.AVAILABLE -> {
                            // The click is logged before participateEvent is called, under the
                            // PARTICIPATE area.
                            fragment.clientLogger.onClick(
                                pageName = null,
                                areaName = "PARTICIPATE",
                                elementName = "ITEM",
                                properties = mapOf(
                                    "event_no" to eventNo.toString(),
                                ),
                            )
                            fragment.eventDetailViewModel.participateEvent()
                        }
                        ParticipationStatus.PARTICIPATED -> {
                            // Clicks on an already joined event are logged under the HISTORY area.
                            fragment.clientLogger.onClick(
                                pageName = null,
                                areaName = "HISTORY",
                                elementName = "ITEM",
                                properties = mapOf(
                                    "event_no" to eventNo.toString(),
                                ),
                            )
                            // The progress-status screen is started through contentsHomeLauncher,
                            // with the event number placed under the extraKeyEventNo extra.
                            fragment.contentsHomeLauncher.launch(
                                fragment.navigator.getIntent(
                                    view.context,
                                    IntentProvider.UniqueName.EVENT_PROGRESS_STATUS,
                                ).putExtra("extraKeyEventNo", eventNo),
                            )
                        }
                        else -> {}
                    }
                }
            },
        )
    }
}
