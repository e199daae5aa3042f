/*
 * Dagger assisted factory that builds an LNBViewModel for a given starting service type.
 */
package com.naver.series.home.common.lnb.viewmodel

import com.naver.series.domain.model.badge.ServiceType

import dagger.assisted.AssistedFactory

@AssistedFactory
interface LNBViewModelFactory {
    fun createLNBViewModel(initialServiceType: ServiceType): LNBViewModel
}
