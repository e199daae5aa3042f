/*
 * Carries the optional related info that the event banner is built from.
 */
package com.naver.series.feature.contents.home.single.ui.banner

import com.naver.series.domain.model.contents.RelatedInfo

data class EventBannerProperties(
    val relatedInfo: RelatedInfo?,
)
