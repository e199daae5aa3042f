/*
 * Exposes toolbar state as flows built from use cases in viewModelScope: the user's service type,
 * an optional set of visited service types and a notification dot flag. The visited-types flow
 * exists only when the saved-state argument "new_dot_feature" names a GnbServiceTypeNewDot entry.
 * updateServiceType stores the chosen type and, for that same feature, records the visit.
 */
package com.naver.series.common.ui.toolbar

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.member.ListenUserServiceTypeUseCase
import com.naver.series.domain.member.SetUserServiceTypeUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.my.IsNotificationNewDotVisibleUseCase
import com.naver.series.domain.preference.ListenVisitServiceTypeUseCase
import com.naver.series.domain.preference.SaveVisitRecordUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.naver.series.domain.model.user.UserServiceType

@HiltViewModel
class GnbViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    listenUserServiceTypeUseCase: ListenUserServiceTypeUseCase,
    private val setUserServiceType: SetUserServiceTypeUseCase,
    private val listenVisitServiceType: ListenVisitServiceTypeUseCase,
    private val saveVisitRecord: SaveVisitRecordUseCase,
    isNotificationNewDotVisibleUseCase: IsNotificationNewDotVisibleUseCase,
) : ViewModel() {

    /**
     * Lazily starts collecting on the first subscriber and keeps running until viewModelScope
     * ends; null means nothing has been emitted yet.
     */
    val userServiceTypeState: StateFlow<UserServiceType?> =
        listenUserServiceTypeUseCase.invoke(Unit).stateIn(
            scope = viewModelScope,
            initialValue = null,
            started = SharingStarted.Lazily
        )

    // Unknown or missing feature names leave the new-dot feature disabled
    private val newDotServiceType: GnbServiceTypeNewDot? =
        savedStateHandle.get<String>("new_dot_feature")?.let {
            // valueOf needs an exact, case-sensitive entry name and throws otherwise, so a string
            // like "" ends up null here.
            try {
                GnbServiceTypeNewDot.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    /**
     * Eagerly with replay 1 collects from construction and hands the latest set to late
     * subscribers; callers must handle null when no feature was resolved.
     */
    val visitedNewDotState: SharedFlow<Set<ServiceType>>? =
        newDotServiceType?.let {
            listenVisitServiceType.invoke(
                ListenVisitServiceTypeUseCase.Parameters(it.identifier)
            ).shareIn(
                viewModelScope,
                started = SharingStarted.Eagerly,
                replay = 1
            )
        }

    /**
     * WhileSubscribed with no timeout stops the upstream when the last subscriber leaves and
     * restarts it on the next one.
     */
    val notificationNewDotVisibleState = isNotificationNewDotVisibleUseCase.invoke(Unit).stateIn(
        scope = viewModelScope,
        initialValue = null,
        started = SharingStarted.WhileSubscribed()
    )

    fun updateServiceType(serviceType: ServiceType) {
        viewModelScope.launch {
            setUserServiceType.executeSafely(serviceType)
            // The smart cast works because newDotServiceType is a private val; the visit is saved
            // only after the service-type call returns, in the same coroutine.
            if (newDotServiceType != null) {
                saveVisitRecord(
                    SaveVisitRecordUseCase.Parameters(
                        newDotServiceType.identifier,
                        serviceType.name
                    )
                )
            }
        }
    }
}
