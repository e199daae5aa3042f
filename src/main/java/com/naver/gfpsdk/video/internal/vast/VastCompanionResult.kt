/*
 * Holds one VAST companion ad as a parcelable result: its size attributes, resource, ad
 * parameters, click-through URL, and click and impression trackers. The nested Builder is seeded
 * from a creative result, a resource result and a first CompanionAd, and takes all attributes and
 * the first trackers from that companion. Later calls to append add only trackers, and only from
 * companions whose creative shares a universal ad id with the seed creative. build then wraps the
 * builder's current state into a VastCompanionResult, so every append call must come before it.
 */
package com.naver.gfpsdk.video.internal.vast

import android.os.Parcelable
import com.naver.gfpsdk.internal.EventTracker
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.video.UiElement
import com.naver.gfpsdk.video.internal.vast.model.AdParameters
import com.naver.gfpsdk.video.internal.vast.model.CompanionAd
import com.naver.gfpsdk.video.internal.vast.model.VastEtcEvent
import com.naver.gfpsdk.video.internal.vast.model.VastEvent
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class VastCompanionResult(
    // CREATIVE
    override val creativeResult: VastCreativeResult,
    // COMPANION
    val width: Int?,
    val height: Int?,
    val id: String?,
    val assetWidth: Int?,
    val assetHeight: Int?,
    val expandedWidth: Int?,
    val expandedHeight: Int?,
    val adSlotId: String?,
    val resourceResult: VastResourceResult,
    val adParameters: AdParameters?,
    override val clickThrough: String?,
    override val clickEventTrackers: List<NonProgressEventTracker>,
    override val impressionEventTrackers: List<NonProgressEventTracker>
) : Parcelable,
    VastClickEventProvider,
    VastImpressionEventProvider {

    /**
     * Always COMPANION; it is left out of the parcel because the initializer sets it rather than
     * per-instance data.
     */
    @IgnoredOnParcel
    override val uiElement = UiElement.COMPANION

    class Builder(
        private val creativeResult: VastCreativeResult,
        private val resourceResult: VastResourceResult,
        companionAd: CompanionAd
    ) {
        private val width = companionAd.width
        private val height = companionAd.height
        private val id = companionAd.id
        private val assetWidth = companionAd.assetWidth
        private val assetHeight = companionAd.assetHeight
        private val expandedWidth = companionAd.expandedWidth
        private val expandedHeight = companionAd.expandedHeight
        private val adSlotId = companionAd.adSlotId

        private val adParameters = companionAd.adParameters
        private val clickThrough = companionAd.companionClickThrough
        /**
         * Kept mutable so that append can add click trackers from matching companions.
         */
        private val clickEventTrackers = EventTracker.createNonProgressEventTrackerList(
            VastEtcEvent.COMPANION_CLICK,
            companionAd.companionClickTrackings
        )
            .toMutableList()
        private val impressionEventTrackers =
            companionAd.trackingEvents
                .filter {
                    // Only creativeView events with a non-blank URL count as impressions; for
                    // example, events creativeView "a", creativeView "" and start "b" yield one
                    // tracker, for "a".
                    it.event == VastEvent.CREATIVE_VIEW && it.url.isNotBlank()
                }
                .map {
                    NonProgressEventTracker(it.url, VastEvent.CREATIVE_VIEW.oneTime)
                }
                .toMutableList()

        fun append(creativeResult: VastCreativeResult, companionAd: CompanionAd) {
            // A companion whose creative shares no universal ad id with the seed creative is
            // ignored entirely, and an appended companion's attributes are never used.
            if (this.creativeResult.containsAnyUniversalAdIds(creativeResult)) {
                clickEventTrackers.addAll(
                    EventTracker.createNonProgressEventTrackerList(
                        VastEtcEvent.COMPANION_CLICK,
                        companionAd.companionClickTrackings
                    )
                )
                impressionEventTrackers.addAll(
                    companionAd.trackingEvents
                        .filter {
                            it.event == VastEvent.CREATIVE_VIEW && it.url.isNotBlank()
                        }
                        .map {
                            NonProgressEventTracker(it.url, VastEvent.CREATIVE_VIEW.oneTime)
                        }
                        .toMutableList()
                )
            }
        }

        /**
         * Passes the builder's mutable tracker lists directly into the result.
         */
        fun build() = VastCompanionResult(
            creativeResult, width, height, id, assetWidth, assetHeight, expandedWidth, expandedHeight, adSlotId,
            resourceResult, adParameters, clickThrough, clickEventTrackers, impressionEventTrackers
        )
    }
}
