/*
 * Bound one-argument function reference that lets a banner section take a plain callback: invoke
 * forwards the BannerSectionUiState through onBannerClicked to the static
 * EventDetailPageFragment.onClickBanner, with the stored receiver as the fragment.
 */
package com.naver.series.home.content.event.detail

import com.naver.series.home.content.event.detail.uistate.EventSectionUiState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arguments give arity 1, the bound receiver, the owner class, the name and the JVM signature
 * that the reference reports.
 */
internal class EventDetailPageFragmentBannerClick(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        EventDetailPageFragment::class.java,
        "onClickBanner",
        "onClickBanner(Lcom/naver/series/home/content/event/detail/uistate/EventSectionUiState\$BannerSectionUiState;)V",
        0,
    ),
    (EventSectionUiState.BannerSectionUiState) -> Unit {
    fun onBannerClicked(p0: EventSectionUiState.BannerSectionUiState) {
        // The receiver is typed Any, so this cast throws ClassCastException if it is not an
        // EventDetailPageFragment.
        EventDetailPageFragment.onClickBanner(receiver as EventDetailPageFragment, p0)
    }

    override fun invoke(p1: EventSectionUiState.BannerSectionUiState) {
        onBannerClicked(p1)
    }
}
