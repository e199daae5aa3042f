/*
 * Builds a parcelable result for one VAST icon from a parsed Icon model, carrying its owning
 * creative result, program, size, position, display timing, apiFramework and resolved media
 * resource. It also carries the click target and the click and view trackers, which the click and
 * impression provider interfaces expose. The create factory wraps the icon's click trackings and
 * view trackings as NonProgressEventTracker lists tagged ICON_CLICK and ICON_IMPRESSION.
 */
package com.naver.gfpsdk.video.internal.vast

import android.os.Parcelable
import com.naver.gfpsdk.internal.EventTracker
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.video.UiElement
import com.naver.gfpsdk.video.internal.vast.model.Icon
import com.naver.gfpsdk.video.internal.vast.model.VastEtcEvent
import kotlinx.parcelize.Parcelize

@Parcelize
data class VastIconResult internal constructor(
    // creative
    override val creativeResult: VastCreativeResult,
    // program
    val program: String?,
    // size
    val width: Int?,
    val height: Int?,
    // position
    val xPosition: String?,
    val yPosition: String?,
    // display time
    val duration: Long?,
    val offset: Long?,
    // apiFramework
    val apiFramework: String?,
    // media resource
    val resourceResult: VastResourceResult,
    // IconClicks
    override val clickThrough: String?,
    override val clickEventTrackers: List<NonProgressEventTracker>,
    // IconViewTracking
    override val impressionEventTrackers: List<NonProgressEventTracker>
) : VastClickEventProvider, VastImpressionEventProvider, Parcelable {

    /**
     * Fixed for every instance, whatever the icon's fields hold.
     */
    override val uiElement: UiElement
        get() = UiElement.ICON

    companion object {
        @JvmStatic
        fun create(creativeResult: VastCreativeResult, icon: Icon): VastIconResult? {
            // A null iconClicks yields a null click-through and an empty tracking list, so the
            // ICON_CLICK tracker list is still built, just from no input.
            val (iconClickThrough, iconClickTrackings) =
                icon.iconClicks?.let {
                    it.iconClickThrough to it.iconClickTrackings
                } ?: (null to emptyList())
            // If no resource can be resolved for the icon, create returns null and the icon is
            // dropped, even when it has trackers or a click target.
            return VastResourceResult.create(icon)?.let {
                VastIconResult(
                    creativeResult,
                    icon.program,
                    icon.width,
                    icon.height,
                    icon.xPosition,
                    icon.yPosition,
                    icon.duration,
                    icon.offset,
                    icon.apiFramework,
                    it,
                    iconClickThrough,
                    EventTracker.createNonProgressEventTrackerList(VastEtcEvent.ICON_CLICK, iconClickTrackings),
                    EventTracker.createNonProgressEventTrackerList(
                        VastEtcEvent.ICON_IMPRESSION,
                        icon.iconViewTrackings
                    )
                )
            }
        }
    }
}
