/*
 * Supplies footer data: business details from the preference flow, link URLs read once at
 * construction, and whether the business-info section is expanded. The preference flow becomes
 * LiveData, is mapped into the UI BusinessInfo model, and is kept active by a no-op forever
 * observer so plain getters can read its current value. That observer is removed in onCleared. The
 * expansion flag sits in a private MutableStateFlow, exposed read-only and changed only through
 * updateExpansionState.
 */
package com.naver.series.feature.footer

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.core.ui.footer.BusinessInfo
import com.naver.series.core.ui.footer.FooterLinkUrls
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class FooterViewModel @Inject constructor(
    appPreference: DefaultSharedPreference
) : ViewModel() {

    /**
     * Copies each field one-to-one, and a null preference value stays null rather than becoming an
     * empty BusinessInfo.
     */
    private val businessInfoLiveData = appPreference.getBusinessInfoFlow().asLiveData().map {
        if (it == null) {
            null
        } else {
            BusinessInfo(
                companyName = it.companyName,
                corporateRegistrationNumber = it.corporateRegistrationNumber,
                onlineMarketingBusinessNumber = it.onlineMarketingBusinessNumber,
                representativeName = it.representativeName,
                companyAddress = it.companyAddress,
                helpCenterNumber = it.helpCenterNumber,
                companyMailAddress = it.companyMailAddress,
                copyrightNotice = it.copyrightNotice,
            )
        }
    }

    /**
     * Ignores every value; it exists only to keep the mapped LiveData active, because map computes
     * values only while observed.
     */
    private val businessInfoObserver = Observer<BusinessInfo?> { }

    init {
        businessInfoLiveData.observeForever(businessInfoObserver)
    }

    private val footerLinkUrls = FooterLinkUrls(
        businessInfoUrl = appPreference.businessInfoUrl,
        privacyPolicyUrl = appPreference.privacyPolicyUrl,
        youthPolicyUrl = appPreference.youthPolicyUrl
    )

    /**
     * Null when the preference holds nothing, and also until the mapped LiveData has a value,
     * which it receives once the stored value has been read.
     */
    val businessInfo: BusinessInfo?
        get() = businessInfoLiveData.value

    // 사업자정보 확장 상태
    val isExpandedStateFlow: StateFlow<Boolean>
    val isExpanded: Boolean get() = isExpandedStateFlow.value
    val companyName: String? get() = businessInfo?.companyName
    val footerUrls: FooterLinkUrls get() = footerLinkUrls
    
    /**
     * Must stay above the init block below, since Kotlin runs property initializers and init
     * blocks in source order.
     */
    private val expansionState = MutableStateFlow(false)

    init {
        isExpandedStateFlow = expansionState.asStateFlow()
    }

    /**
     * 사업자정보 확장 상태 업데이트
     */
    fun updateExpansionState(isExpanded: Boolean) {
        // StateFlow ignores a value equal to the current one, so repeating the same state notifies
        // no collector.
        expansionState.update { isExpanded }
    }

    override fun onCleared() {
        // Without this, observeForever would keep the LiveData holding this observer after the
        // ViewModel is gone.
        businessInfoLiveData.removeObserver(businessInfoObserver)
        super.onCleared()
    }
}
