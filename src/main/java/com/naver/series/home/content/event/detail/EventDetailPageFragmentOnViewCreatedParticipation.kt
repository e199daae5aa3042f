package com.naver.series.home.content.event.detail

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.home.content.event.eventParticipationButton
import com.naver.series.home.content.event.detail.viewmodel.EventDetailViewModel
import com.naver.series.navigator.IntentProvider
import kotlinx.coroutines.flow.Flow

internal class EventDetailPageFragmentOnViewCreatedParticipation(
    private val fragment: EventDetailPageFragment,
    private val view: View,
) {
    @Composable
    public fun renderParticipationButton() {
        // The flow is looked up through the fragment's ViewModel on every recomposition rather
        // than being captured once.
        val participationStateFlow: (() -> Flow<EventDetailViewModel.ParticipationEventUiState>) =
            { EventDetailPageFragment.viewModelOf(fragment).participationStateFlow }
        // Reports Loading until the flow emits. Collection pauses while the lifecycle is below
        // STARTED.
        val participationState =
            participationStateFlow().collectAsStateWithLifecycle(
                initialValue = EventDetailViewModel.ParticipationEventUiState.Loading,
            ).value

        val eventNo = EventDetailPageFragment.viewModelOf(fragment).eventIdParcelable.eventNo

        // No button is drawn until participation succeeds. Loading and any other state render
        // nothing.
        val event = participationState as? EventDetailViewModel.ParticipationEventUiState.Success ?: return

        // The handler is remembered per data, fragment, event number and view, so recompositions
        // reuse it until one of them changes.
        eventParticipationButton(
            participation = event.data,
            onClick = remember(event.data, fragment, eventNo, view) {
                {
                    // Each handled status logs a click tagged with event_no before acting. Any
                    // other status ignores the click.
                    when (event.data.participationStatus) {
                        ParticipationStatus.AVAILABLE -> {
                            fragment.clientLogger.onClick(
                                sectionInfo = null,
                                viewName = "PARTICIPATE",
                                objectType = "ITEM",
                                data = mapOf(
                                    "event_no" to eventNo.toString(),
                                ),
                            )
                            EventDetailPageFragment.viewModelOf(fragment).participateEvent()
                        }
                        ParticipationStatus.PARTICIPATED -> {
                            fragment.clientLogger.onClick(
                                sectionInfo = null,
                                viewName = "HISTORY",
                                objectType = "ITEM",
                                data = mapOf(
                                    "event_no" to eventNo.toString(),
                                ),
                            )
                            // Opens the progress status screen through the contents-home launcher,
                            // with the event number under extraKeyEventNo.
                            EventDetailPageFragment.getContentsHomeLauncher(fragment).launch(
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
