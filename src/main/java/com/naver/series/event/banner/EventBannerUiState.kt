/*
 * Holds the immutable state of the event banner screen, which starts as loading with no data. The
 * view model emits a new copy after every refresh.
 */
package com.naver.series.event.banner

import com.naver.series.domain.model.common.EventBannerContent
import com.naver.series.domain.model.common.PreferredFilter
import com.naver.series.domain.model.event.EventBannerList
import com.naver.series.extension.android.livedata.Event

data class EventBannerUiState(
    val loading: Boolean = true,
    val contentListScrollToTopEvent: Event<Unit>? = null,
    val networkError: Boolean = false,
    val selectedPreferredFilter: PreferredFilter? = null,
    val preferredFilterList: List<PreferredFilter>? = null,
    val onlyYouEventBanner: EventBannerList.OnlyYouEventBanner? = null,
    val eventBannerContentList: List<EventBannerContent>? = null,
    val eventFiltered: Boolean = false
) {
    /**
     * True when both banner lists are null or empty. The loading and networkError flags are not
     * considered, so callers must check them separately.
     */
    val isEmpty: Boolean
        get() = onlyYouEventBanner?.list.isNullOrEmpty() && eventBannerContentList.isNullOrEmpty()
}
