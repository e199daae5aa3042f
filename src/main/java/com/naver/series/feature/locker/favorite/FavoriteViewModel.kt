/*
 * Backs the favorites locker screen by keeping the service type and sort filters in
 * SavedStateHandle, so they survive process recreation. Any filter write rebuilds both the exposed
 * ui state and the paged list. The saved scroll position seeds the initial page load. Push changes
 * run in viewModelScope, and favorite alarm changes report success through a callback.
 */
package com.naver.series.feature.locker.favorite

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.data.model.common.ListOptions
import com.naver.series.data.model.common.ListOptions.SortTypeUiState
import com.naver.series.domain.alarm.UpdatePushSettingUseCase
import com.naver.series.domain.locker.ChangeFavoritePushUseCase
import com.naver.series.domain.locker.ListenFavoriteContentsPagingUseCase
import com.naver.series.domain.member.ListenAdultCertUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.locker.FavoriteItem
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.my.GetPushSettingsPreferenceUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class FavoriteViewModel @Inject constructor(
    private val updatePushSettingUseCase: UpdatePushSettingUseCase,
    private val changeFavoritePushUseCase: ChangeFavoritePushUseCase,
    private val listenFavoriteContentsPagingUseCase: ListenFavoriteContentsPagingUseCase,
    private val getPushSettingsPreferenceUseCase: GetPushSettingsPreferenceUseCase,
    private val savedStateHandle: SavedStateHandle,
    listenAdultCertUseCase: ListenAdultCertUseCase
) : ViewModel() {

    /**
     * Eagerly starts collecting at construction, so the value is current before the first read; it
     * reads false until the use case emits.
     */
    val isAdultCertified: StateFlow<Boolean> = listenAdultCertUseCase(Unit)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * getStateFlow re-emits on every saveServiceType write, which is what drives both uiState and
     * pagingData.
     */
    private val serviceTypeState: StateFlow<SortTypeUiState> = savedStateHandle
        .getStateFlow(LOCKER_SERVICE_TYPE_KEY, ListOptions.ServiceTypeOption.defaultSort)

    private val sortTypeState: StateFlow<SortTypeUiState> = savedStateHandle
        .getStateFlow(LOCKER_SORT_TYPE_KEY, ListOptions.LockerFavoriteSort.defaultSort)

    /**
     * Lazily starts on the first collector and then runs for the life of viewModelScope; until
     * combine emits, readers see a default FavoriteContentsUiState().
     */
    val uiState: StateFlow<FavoriteContentsUiState> =
        combine(
            serviceTypeState,
            sortTypeState
        ) { serviceType, sortType ->
            FavoriteContentsUiState(
                serviceTypeFilter = serviceType,
                sortOrder = sortType,
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            FavoriteContentsUiState()
        )

    /**
     * Each filter emission builds a new paging flow, and flatMapLatest stops collecting the
     * previous one. cachedIn keeps loaded pages for later collectors. The start position is read
     * at each rebuild: if position 40 is saved and the sort then changes, the new list starts
     * loading near 40 instead of 0.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingData: Flow<PagingData<FavoriteItem>> = combine(
        serviceTypeState,
        sortTypeState
    ) { serviceType, sortType ->
        listenFavoriteContentsPagingUseCase(
            ListenFavoriteContentsPagingUseCase.Params(
                serviceType = ServiceType.findByName(serviceType.name),
                sortType = sortType.toSortType(),
                enablePlaceholders = true,
                initialLoadPosition = readLockerItemPosition()
            )
        )
    }.flatMapLatest { it }.cachedIn(viewModelScope)

    private fun readLockerItemPosition(): Int {
        // Falls back to 0 when no position has been saved yet, so a fresh screen starts at the
        // top.
        return savedStateHandle.get<Int>(LOCKER_ITEM_POSITION_KEY) ?: 0
    }

    fun enableConcernPushSetting() {
        viewModelScope.launch {
            // Only concernPush is set in these settings, and the result of the call is not
            // inspected.
            updatePushSettingUseCase.executeSafely(PushSettings(concernPush = true))
        }
    }

    /**
     * Runs synchronously on the caller's thread rather than in a coroutine.
     */
    fun getPushSettings(): PushSettings = getPushSettingsPreferenceUseCase(Unit)

    fun saveLockerItemPosition(position: Int) {
        // Nothing observes this key as a flow, so writing it causes no reload; it is only read the
        // next time pagingData rebuilds.
        savedStateHandle[LOCKER_ITEM_POSITION_KEY] = position
    }

    fun saveServiceType(serviceType: SortTypeUiState) {
        savedStateHandle[LOCKER_SERVICE_TYPE_KEY] = serviceType
    }

    fun saveSortType(sortingOption: SortTypeUiState) {
        savedStateHandle[LOCKER_SORT_TYPE_KEY] = sortingOption
    }

    fun updateFavoriteAlarm(
        contentsNo: Int,
        enableFavoritePush: Boolean,
        onUpdateSuccess: () -> Unit
    ) {
        viewModelScope.launch {
            changeFavoritePushUseCase.executeSafely(
                ChangeFavoritePushUseCase.Parameters(
                    contentsNo = contentsNo,
                    enableFavoritePush = enableFavoritePush
                )
            ).also {
                // The callback runs only on success; a failure is just logged, so the caller
                // receives no signal that the change failed.
                if (it.isSuccess()) {
                    onUpdateSuccess()
                } else {
                    Timber.e(it.errorOrNull())
                }
            }
        }
    }

    /**
     * These keys link the save functions to the flows above; changing a key means earlier saved
     * state under the old key is no longer found.
     */
    companion object {
        private const val LOCKER_ITEM_POSITION_KEY: String = "locker_item_position"
        private const val LOCKER_SERVICE_TYPE_KEY: String = "serviceType"
        private const val LOCKER_SORT_TYPE_KEY: String = "sortType"
    }
}
