/*
 * Loads pages of legend contents filtered by a service type and a landing type, which are held in
 * state flows alongside the adult-terms agreement flag. The paging base class calls loadItems with
 * an offset and a limit, and each call reads whichever filter values are current at that moment.
 * The update methods first emit a new filter value and then refresh, so the reload uses the new
 * filter. Instances are built by the assisted factory, which provideFactory wraps for
 * ViewModelProvider.
 */
package com.naver.series.feature.legend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.contents.GetLegendContentsListUseCase
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.legend.LegendItem
import com.naver.series.domain.model.contents.legend.LegendLandingType
import com.naver.series.paging.BasePagingViewModel
import com.naver.series.paging.PagingConfig
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LegendViewModel @AssistedInject constructor(
    private val getLegendContentsListUseCase: GetLegendContentsListUseCase,
    getUserTermsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
    @Assisted initialServiceType: ServiceType,
    @Assisted initialLandingType: LegendLandingType,
) : BasePagingViewModel<LegendItem>(
    config = PagingConfig()
) {
    @AssistedFactory
    interface LegendViewModelFactory {
        fun create(
            serviceType: ServiceType,
            landingType: LegendLandingType,
        ): LegendViewModel
    }

    /**
     * Read from the cache once at construction; nothing in this class updates it afterwards.
     */
    private val _termsAgreement =
        MutableStateFlow(getUserTermsAgreementCacheUseCase(Unit).agreeAdultAppointed)
    val termsAgreement get() = _termsAgreement as StateFlow<Boolean>

    private val _serviceType = MutableStateFlow(initialServiceType)
    val serviceType get() = _serviceType as StateFlow<ServiceType>

    private val _landingType = MutableStateFlow(initialLandingType)
    val landingType get() = _landingType as StateFlow<LegendLandingType>

    override suspend fun loadItems(
        offset: Int,
        limit: Int,
        onSuccess: (list: List<LegendItem>, total: Int, hasNext: Boolean?) -> Unit,
        onError: (Exception) -> Unit,
    ) {
        // Both filters are read from their flows at call time, so a page loaded after an update
        // uses the new values.
        val result = getLegendContentsListUseCase(
            GetLegendContentsListUseCase.Parameters(
                serviceType = serviceType.value,
                landingType = landingType.value,
                offset = offset,
                limit = limit,
            )
        )
        if (result.isSuccess()) {
            // Passes 0 as the total and the result's hasMore flag as hasNext.
            onSuccess(result.requireData().contentsList, 0, result.requireData().hasMore)
        } else {
            // A failed result that carries no error reaches neither callback.
            result.errorOrNull()?.let {
                onError(it)
            }
        }
    }

    fun updateLandingType(landingType: LegendLandingType) {
        viewModelScope.launch {
            // Emitting before refresh ensures that the reload's loadItems sees the new landing
            // type.
            _landingType.emit(landingType)
            refresh()
        }
    }

    fun updateServiceType(serviceType: ServiceType) {
        viewModelScope.launch {
            _serviceType.emit(serviceType)
            // AI 탭으로 되돌려주기
            _landingType.emit(LegendLandingType.AI)
            refresh()
        }
    }

    companion object {
        fun provideFactory(
            assistedFactory: LegendViewModelFactory,
            serviceType: ServiceType,
            landingType: LegendLandingType,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // modelClass is ignored and a LegendViewModel is returned for any requested class.
                return assistedFactory.create(serviceType, landingType) as T
            }
        }
    }
}
