/*
 * Supplies footer data: the stored business info and its company name through getters that read
 * LiveData values, three policy URLs copied once from preferences when the ViewModel is built, and
 * an expanded flag that callers set and then read or collect as a StateFlow.
 */
package com.naver.series.footer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.naver.series.common.preferences.SeriesPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class FooterViewModel @Inject constructor(
  seriesPreference: SeriesPreference
) : ViewModel() {

  private val businessInfoLiveData: LiveData<BusinessInfo> = seriesPreference.businessInfo
  /**
   * A mapped LiveData updates only while it has an active observer, so getCompanyName, which reads
   * its value directly, returns null until something observes it.
   */
  private val companyNameLiveData: LiveData<String> = businessInfoLiveData.map { it.companyName }

  val footerUrls = FooterUrls(
    businessInfoUrl = seriesPreference.businessInfoUrl,
    privacyPolicyUrl = seriesPreference.privacyPolicyUrl,
    youthPolicyUrl = seriesPreference.youthPolicyUrl
  )

  private val mutableExpandedState = MutableStateFlow(false)
  private val expandedState: StateFlow<Boolean> = mutableExpandedState.asStateFlow()

  fun updateExpansionState(isExpanded: Boolean) {
    // Setting the same value again emits nothing, because StateFlow skips equal values.
    mutableExpandedState.update { isExpanded }
  }

  fun getCompanyName(): String? = companyNameLiveData.value
  fun getBusinessInfo(): BusinessInfo? = businessInfoLiveData.value
  fun isExpanded(): Boolean = expandedState.value
  fun isExpandedStateFlow(): StateFlow<Boolean> = expandedState
}
