/*
 * Factory that supplies a PromotionHomeViewModel bound to a given service type.
 */
package com.naver.series.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.promotion.PromotionHomeViewModel

class PromotionHomeViewModelFactory(
    val serviceType: ServiceType
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every requested type receives a PromotionHomeViewModel.
        return PromotionHomeViewModel(serviceType) as T
    }
}
