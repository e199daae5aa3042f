package co.vellezo.g.offerwall.model.entity

import android.os.Parcelable
import co.vellezo.g.offerwall.core.data.dto.ShowStatus
import co.vellezo.g.offerwall.core.entity.Event
import co.vellezo.g.offerwall.core.entity.ViewAssets
import co.vellezo.offerwall.common.utils.AODateUtils
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * When the user joined a multi-reward campaign and until when its events can be completed.
 */
@Parcelize
data class AOGParticipateInfo(
    val participatedAt: Date,
    val expireAt: Date? = null,
) : Parcelable

/**
 * A multi-reward campaign as the list and detail screens show it: its steps (events) with their
 * completion, and the user's participation.
 */
@Parcelize
data class AOGPubAd(
    val campaignId: Long,
    val campaignSetId: Long,
    val adId: Long,
    val campaignPriority: Int,
    val priority: Int,
    val reward: Int,
    val viewAssets: ViewAssets,
    val events: List<Event>,
    val participateInfo: AOGParticipateInfo?,
    val startAt: Date?,
    val endAt: Date?,
    val actionUrl: String,
    val conversionDurationInDays: Int,
    val showStatus: ShowStatus = ShowStatus.ALL,
) : Parcelable {
    val totalEventCount: Int get() = events.size

    val completedEventCount: Int get() = events.count { it.isCompleted }

    /** Reward of the steps already completed. */
    val earnReward: Int get() = events.filter { it.isCompleted }.sumOf { it.reward }

    /**
     * Every step done; a campaign without steps is never completed.
     */
    val isCompleted: Boolean get() = events.isNotEmpty() && events.all { it.isCompleted }

    /**
     * Past the campaign end, or past the user's own deadline once joined.
     */
    val isExpired: Boolean
        get() {
            val now = Date()
            return endAt?.before(now) == true || participateInfo?.expireAt?.before(now) == true
        }

    val isInProgress: Boolean get() = participateInfo != null && !isCompleted && !isExpired

    val isAttendable: Boolean get() = !isCompleted && !isExpired

    /**
     * Whole days until the user's deadline, 0 on its last day; null before joining.
     */
    val daysLeft: Int?
        get() = participateInfo?.expireAt?.let { maxOf(-AODateUtils.daysLeft(it), 0) }
}
