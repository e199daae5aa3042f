/*
 * Exposes the stored oven settings and a combined tooltip visibility flag to the UI, and refetches
 * settings on each resume of an observed lifecycle. The flag is an AND of the icon setting, the
 * tooltip preference and its own current value. Once any source gives false, it stays false for
 * this view model.
 */
package com.naver.series.oven

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.oven.model.CookieOvenSettings

class CookieOvenSettingViewModel : ViewModel(), LifecycleObserver {
    val repository = CookieOvenSettingRepository()
    private val cookieOvenSettingsData = SeriesPreference.getCookieOvenSettingsData()
    private val tooltipVisibilityData = SeriesPreference.cookieOvenTooltipVisibilityData

    private fun applyIconVisibility(target: MediatorLiveData<Boolean>, iconVisibility: Boolean?) {
        // A missing icon value counts as visible. For example, current true and icon false gives
        // false.
        target.value = (target.value ?: true) && (iconVisibility ?: true)
    }

    private fun applyTooltipVisibility(target: MediatorLiveData<Boolean>, tooltipVisibility: Boolean?) {
        // Unlike the icon, a null tooltip preference counts as hidden.
        target.value = (target.value ?: true) && (tooltipVisibility ?: false)
    }

    val cookieOvenSettings: LiveData<CookieOvenSettings?>
        get() {
            return cookieOvenSettingsData
        }

    val ovenTooltipVisibility: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            addSource(cookieOvenSettingsData.map { it?.icon }) { applyIconVisibility(this, it) }
            addSource(tooltipVisibilityData) { applyTooltipVisibility(this, it) }
        }

    /**
     * This runs only if the view model is added as an observer to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun fetchSettings() {
        repository.fetchSettings()
    }

    fun setOvenTooltipVisibility(visibility: Boolean) {
        // This can only hide the tooltip: passing true keeps the current value.
        ovenTooltipVisibility.value = (ovenTooltipVisibility.value ?: true) && visibility
    }
}
