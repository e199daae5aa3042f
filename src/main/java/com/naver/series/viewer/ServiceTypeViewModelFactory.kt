/*
 * Adapts a view model factory that takes a service type to ViewModelProvider.Factory, with one
 * service type fixed at construction. Every requested model class gets that factory's result, cast
 * to T without a check.
 */
package com.naver.series.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.series.domain.model.badge.ServiceType

internal class ServiceTypeViewModelFactory(
    private val factory: ViewerViewModel.ViewerViewModelFactory,
    private val serviceType: ServiceType
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return factory.create(serviceType) as T
    }
}
