/*
 * Turns selected service types into genre menu state. selectServiceType emits into a shared flow,
 * and transformLatest switches to the use case's flow for the newest type. Results are wrapped as
 * Success, and a failure is logged and emitted as Error. The state starts as Loading and is shared
 * lazily in viewModelScope.
 */
package com.naver.series.feature.novelcomix.genre

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.model.badge.ServiceType
import dagger.hilt.android.lifecycle.HiltViewModel
import genremenu.GenreMenuState
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import logging.Logger
import usecase.GenreMenuListUseCase

@HiltViewModel
class GenreMenusViewModel @Inject constructor(
    private val genreMenuListUseCase: GenreMenuListUseCase,
) : ViewModel() {

    /**
     * Has no replay, so a type emitted before genreMenus is first collected is dropped.
     */
    private val serviceTypeFlow = MutableSharedFlow<ServiceType>()

    val genreMenus: StateFlow<GenreMenuState> = serviceTypeFlow.transformLatest {
        emitAll(genreMenuListUseCase(it) )
    }.map { GenreMenuState.Success(it) }
        .catch<GenreMenuState> {
            Logger.error(it)
            emit(GenreMenuState.Error(it))
        }.stateIn(viewModelScope, SharingStarted.Lazily, GenreMenuState.Loading)

    /**
     * True only while the latest state is Error; Loading and Success give false.
     */
    val hasError: Flow<Boolean> = genreMenus.map { it is GenreMenuState.Error }

    fun selectServiceType(serviceType: ServiceType) {
        viewModelScope.launch {
            serviceTypeFlow.emit(serviceType)
        }
    }
}
