/*
 * Exposes the user's adult-certification flag as a StateFlow, plus a synchronous read of its
 * current value.
 */
package com.naver.series.feature.member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.domain.member.ListenAdultCertUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MemberViewModel @Inject constructor(
    listenAdultCertUseCase: ListenAdultCertUseCase
) : ViewModel() {
    /**
     * Lazily means upstream starts only when something collects. Until then, and before the first
     * emission, the value stays false.
     */
    val adultCertState: StateFlow<Boolean> = listenAdultCertUseCase.invoke(Unit)
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Reading .value does not start collection, so this returns false unless adultCertState is
     * being collected.
     */
    fun isAdultCert() = adultCertState.value
}
