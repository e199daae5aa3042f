package com.naver.series.recommend

import com.naver.series.R
import com.naver.series.common.ui.extension.startUriActivity

// Opens the benefit list for the service type reported by the view model.
internal suspend fun RecommendFeedFragment.openBenefitListUri() {
    // The scheme is read before suspending.
    val nbsUriScheme = getString(R.string.scheme_naverbooks)
    val event = recommendHomeViewModel.awaitMlCrmEvent()
    // uppercase() is locale-independent, so a name "Novel" always gives serviceType=NOVEL.
    val serviceType = event.name.uppercase()
    startUriActivity("$nbsUriScheme://benefitlist?serviceType=$serviceType")
}
