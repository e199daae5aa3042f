/*
 * Backs the push popup. dialogVisible is a StateFlow that stays null until the use case emits. The
 * ViewModel also runs two fire-and-forget writes in viewModelScope. A failed push-setting write is
 * logged and re-emitted on errorFlow, while the confirm write's result is never checked.
 */
package com.naver.series.feature.freebox.hourlyfree

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.domain.freebox.hourlyfree.ListenHourlyFreePushDialogVisibleUseCase
import com.naver.series.domain.freebox.hourlyfree.UpdateConfirmHourlyFreePushPopupUseCase
import com.naver.series.domain.freebox.hourlyfree.UpdateHourlyFreePushSettingUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class HourlyFreePushViewModel @Inject constructor(
    listenHourlyFreePushDialogVisibleUseCase: ListenHourlyFreePushDialogVisibleUseCase,
    private val updatePushSettingUseCase: UpdateHourlyFreePushSettingUseCase,
    private val updateConfirmHourlyFreePushPopupUseCase: UpdateConfirmHourlyFreePushPopupUseCase,
) : ViewModel() {

    /**
     * With no replay and no buffer, an error emitted while nothing collects is dropped.
     */
    private val _errorFlow = MutableSharedFlow<Exception>()
    val errorFlow: Flow<Exception> = _errorFlow

    /**
     * WhileSubscribed with no timeout stops the upstream when the last collector leaves and
     * restarts it with the next one.
     */
    val dialogVisible = listenHourlyFreePushDialogVisibleUseCase.invoke(Unit)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    fun hideDialog() {
        viewModelScope.launch { updateConfirmHourlyFreePushPopupUseCase.invoke(true) }
    }

    fun updatePushSetting(pushOn: Boolean) {
        viewModelScope.launch {
            updatePushSettingUseCase(pushOn)
                .errorOrNull()?.let {
                    Timber.e(it)
                    _errorFlow.emit(it)
                }
        }
    }
}
