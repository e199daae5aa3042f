/*
 * Loads the home menu list for one service type, relays deep links to collectors, remembers the
 * last selected menu across process restore and forwards ranking filter choices. The service type
 * comes from the required "serviceType" saved-state argument and also keys the memory-cached UI
 * state, so each service keeps separate state. Filter updates read the current menuList, so
 * ranking groups are only found after refresh has loaded data.
 */
package com.naver.series.feature.home.home

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.ui.MemoryCachedStateFlowWrapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.domain.home.GetHomeLNBMenuUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.home.HomeLNBMenu
import com.naver.series.domain.recommendation.UpdateHomeRankingSelectionUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

@HiltViewModel
class HomeLNBMenuViewModel @Inject constructor(
    stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val getHomeLNBMenuUseCase: GetHomeLNBMenuUseCase,
    private val updateHomeRankingSelectionUseCase: UpdateHomeRankingSelectionUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * requireNotNull throws when the argument is missing, so the ViewModel cannot be built without
     * it.
     */
    val serviceType = stringToServiceTypeMapper.map(requireNotNull(savedStateHandle.get<String>("serviceType")))

    /**
     * With no replay or buffer, emit suspends until current collectors take the value, and a link
     * emitted while nobody collects is dropped rather than replayed.
     */
    private val mutableDeepLinkEvents: MutableSharedFlow<Uri> = MutableSharedFlow()
    val deepLinkEvents: SharedFlow<Uri> = mutableDeepLinkEvents.asSharedFlow()

    // 서비스 별로 uiState를 분리
    private val uiStateWrapper = MemoryCachedStateFlowWrapper(
        key = "HomeLNBMenuViewModel_uiState_$serviceType",
        initialValue = HomeLNBMenuUiState())
    val uiState = uiStateWrapper.state

    /**
     * The selection passed in is stored only with a successful result; the failure paths leave the
     * earlier initialLNBMenuSelect or reset it.
     */
    fun refresh(initialHomeLNBMenuSelection: String) {
        viewModelScope.launch {
            try {
                uiStateWrapper.emitAndCache(uiState.value.copy(loading = true))

                val result = getHomeLNBMenuUseCase.executeSafely(
                    GetHomeLNBMenuUseCase.Parameter(serviceType)
                )

                val exception = result.exceptionOrNull()
                if (exception == null) {
                    val data = requireNotNull(result.dataOrNull())
                    uiStateWrapper.emitAndCache(uiState.value.copy(
                        loading = false,
                        networkError = false,
                        menuList = data,
                        initialLNBMenuSelect = initialHomeLNBMenuSelection,
                    ))
                } else {
                    // A failed load with a list already shown keeps that list and clears the
                    // flags; only a failure with an empty list reaches the catch below.
                    if (uiState.value.menuList.isEmpty()) { // 데이터 없이 에러
                        throw exception
                    }
                    // 데이터가 있을 떈 에러 무시
                    uiStateWrapper.emitAndCache(uiState.value.copy(loading = false, networkError = false))
                }
            } catch(e: Exception) {
                // Replaces the whole state, so menuList and initialLNBMenuSelect fall back to
                // HomeLNBMenuUiState defaults.
                uiStateWrapper.emitAndCache(HomeLNBMenuUiState(loading = false, networkError = true))
            }
        }
    }

    fun setDeepLinkEvent(deepLink: Uri) {
        viewModelScope.launch {
            mutableDeepLinkEvents.emit(deepLink)
        }
    }

    /** restore 시 마지막 선택된 메뉴 복원할 때 사용 */
    fun saveCurrentMenu(lastSelection: String) {
        // Stored in SavedStateHandle so it survives process recreation; getCurrentMenu returns
        // null until this is called.
        savedStateHandle[STATE_CURRENT_MENU] = lastSelection
    }

    fun getCurrentMenu(): String? {
        return savedStateHandle[STATE_CURRENT_MENU]
    }

    fun updateHomeRankingFilterTypeSelection(
        serviceType: ServiceType,
        rankingType: String,
        filterType: String?,
        termination: Boolean = false,
    ) {
        val groupList = uiState.value.menuList.filterIsInstance<HomeLNBMenu.RankingGroup>()
        val groupContained = groupList.any { it.tabSubTypeList.contains(rankingType) }
        // Without a matching ranking group and without a filter there is nothing to send, so no
        // request is made.
        if (!groupContained && filterType == null) {
            return
        }
        // A rankingType listed in any RankingGroup's tabSubTypeList gives a key such as "A_GROUP"
        // for a service named A; otherwise the key is null.
        val memoryCacheKey = if (groupContained) "${serviceType.name}_GROUP" else null
        viewModelScope.launch { // fire-and-forget
            try {
                updateHomeRankingSelectionUseCase.executeSafely(
                    UpdateHomeRankingSelectionUseCase.Parameter.FilterType(
                        serviceType,
                        rankingType,
                        filterType,
                        termination,
                        memoryCacheKey,
                    )
                )
            } catch (e: CancellationException) {
                // 취소로 끊기는 경우는 무시
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    companion object {
        private const val STATE_CURRENT_MENU = "STATE_CURRENT_MENU"
    }
}
