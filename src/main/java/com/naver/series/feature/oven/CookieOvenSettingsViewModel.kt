/*
 * Loads the cookie oven settings on creation and again on each refresh() call, and holds them in
 * one state flow that is exposed read-only as settings. tooltipVisibility is derived from that
 * same flow. Each new settings value is combined with the tooltip use case's answer, and this is
 * computed only while something collects it.
 */
package com.naver.series.feature.oven

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.domain.model.oven.CookieOvenSettings
import com.naver.series.domain.oven.GetCookieOvenSettingsUseCase
import com.naver.series.domain.oven.GetCookieOvenTooltipVisibilityUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CookieOvenSettingsViewModel @Inject constructor(
    val getCookieOvenSettingsUseCase: GetCookieOvenSettingsUseCase,
    getCookieOvenTooltipUseCase: GetCookieOvenTooltipVisibilityUseCase
) : ViewModel() {

    /**
     * Null until the first load finishes. It turns null again when a load fails, because
     * dataOrNull() gives null then.
     */
    private val mutableSettings = MutableStateFlow<CookieOvenSettings?>(null)
    val settings = mutableSettings.asStateFlow()

    init {
        refresh()
    }

    /**
     * True only when the use case allows it and icon is true. For example, canShow true with null
     * settings gives false. Null means nothing has been computed yet.
     */
    val tooltipVisibility: StateFlow<Boolean?> = mutableSettings.map {
        val canShow = getCookieOvenTooltipUseCase.invoke(Unit)
        canShow && it?.icon == true
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        initialValue = null
    )

    /**
     * Each call launches its own coroutine, so overlapping refreshes may finish in any order, and
     * the last one to emit wins.
     */
    fun refresh() {
        viewModelScope.launch {
            val settings = getCookieOvenSettingsUseCase.executeSafely(Unit).dataOrNull()
            mutableSettings.emit(settings)
        }
    }
}
