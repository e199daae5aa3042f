/*
 * Holds the footer's state: business details taken from the injected preference's flow, link URLs
 * read when the view model is built, and an expanded/collapsed flag. The preference flow is mapped
 * into BusinessInfo and kept as a StateFlow in viewModelScope that starts at null. Until the flow
 * emits a non-null value, getBusinessInfo and getCompanyName return null. The expansion flag is a
 * private MutableStateFlow exposed read-only. updateExpansionState writes it, and isExpanded reads
 * its current value.
 */
package com.naver.series.common.ui.footer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.preference.DefaultSharedPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class FooterViewModel @Inject constructor(
    appPreference: DefaultSharedPreference,
) : ViewModel() {

    /**
     * Eagerly starts collecting as soon as the view model exists, so value stays current even with
     * no subscriber; a null emission maps to a null BusinessInfo.
     */
    private val businessInfo: StateFlow<BusinessInfo?> = appPreference.getBusinessInfoFlow()
        .map { response ->
            response?.let {
                with(it) {
                    BusinessInfo(
                        companyName = companyName,
                        corporateRegistrationNumber = corporateRegistrationNumber,
                        onlineMarketingBusinessNumber = onlineMarketingBusinessNumber,
                        representativeName = representativeName,
                        companyAddress = companyAddress,
                        helpCenterNumber = helpCenterNumber,
                        companyMailAddress = companyMailAddress,
                        copyrightNotice = copyrightNotice,
                        hostingProvider = hostingProvider,
                    )
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Built once at construction from the preference values read at that moment.
     */
    val footerUrls = with(appPreference) {
        FooterLinkUrls(
            businessInfoUrl = businessInfoUrl,
            privacyPolicyUrl = privacyPolicyUrl,
            youthPolicyUrl = youthPolicyUrl,
            customerCenterUrl = customerCenterUrl,
            errorReportUrl = errorReportUrl,
            webtoonMemberTermsUrl = webtoonMemberTermsUrl,
            naverTalkCounselorUrl = naverTalkCounselorUrl,
            payReportUrl = payReportUrl,
        )
    }

    /**
     * A synchronous snapshot of the state flow, null before the first mapped emission or when the
     * preference holds no business info.
     */
    fun getBusinessInfo(): BusinessInfo? {
        return businessInfo.value
    }

    fun getCompanyName(): String? {
        return getBusinessInfo()?.companyName
    }

    private val _isExpandedStateFlow = MutableStateFlow(false)
    val isExpandedStateFlow = _isExpandedStateFlow.asStateFlow()

    val isExpanded get() = isExpandedStateFlow.value

    /**
     * Collectors see no new emission when the value equals the current one, because StateFlow
     * skips equal values.
     */
    fun updateExpansionState(isExpanded: Boolean) {
        _isExpandedStateFlow.update { isExpanded }
    }
}
