/*
 * Fills one RecyclerView row from an Ad: HTML title and subtitle, a "new" mark, a status badge, a
 * call-to-action button and a rounded thumbnail loaded with Glide. bind always starts with
 * resetViews, which cancels any running countdown and clears labels, so a recycled row keeps
 * nothing from its previous ad. When the CTA text holds a time placeholder with a nonzero
 * timestamp, or the ad has timers, bind renders once through updateCtaAndStatus and then launches
 * countdownLoop, which re-renders every second from Vellezo.serverTime. countdownJob is the only
 * handle to that loop, and unbind or the next bind cancels it.
 */
package co.vellezo.cookieoven.series.ui.ads.list

import android.graphics.Typeface
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.R
import co.vellezo.SeriesPromotionHelper
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.data.Ad

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import kotlin.math.max

/**
 * The countdown coroutine is a child of lifecycleScope, so cancelling that scope also stops it,
 * even if unbind is never called.
 */
class CookieOvenItemViewHolder(view: View, private val lifecycleScope: CoroutineScope) : RecyclerView.ViewHolder(view) {
    private val wrapperView: ViewGroup = view.findViewById(R.id.view_wrapper)
    private val rootView: View = view.rootView
    private val titleLabel: TextView = view.findViewById(R.id.lbl_title)
    private val subtitleLabel: TextView = view.findViewById(R.id.lbl_subtitle)
    private val markNewImage: ImageView = view.findViewById(R.id.iv_mark_new)
    private val ctaButton: Button = view.findViewById(R.id.btn_call_to_action)
    private val thumbnailImage: ImageView = view.findViewById(R.id.thumbnail)

    private val statusView: View = view.findViewById(R.id.view_status)
    private val statusLabel: TextView = view.findViewById(R.id.lbl_status)
    private val statusNameLabel: TextView = view.findViewById(R.id.lbl_status_name)
    /**
     * Holds at most one countdown, because bind sets it only after resetViews has cancelled and
     * cleared the previous one.
     */
    private var countdownJob: Job? = null

    /**
     * A null ad returns right after the reset and leaves the row empty, with no thumbnail request
     * and no countdown.
     */
    fun bind(ad: Ad?) {
        resetViews()
        if (ad == null) {
            return
        }
        val title = toSpanned(ad.title.orEmpty())
        val subtitle = toSpanned(ad.subtitle.orEmpty())
        titleLabel.text = title
        subtitleLabel.text = subtitle
        markNewImage.visibility = if (ad.isNew) View.VISIBLE else View.GONE

        // For a series promotion the badge shows whether or not the ad has progress; for other ads
        // it shows only when progress exists.
        if (ad is SeriesPromotionHelper.SeriesPromotion) {
            statusView.visibility = View.VISIBLE
            statusLabel.text = "시리즈 이벤트"
            statusNameLabel.visibility = View.GONE
        } else {
            statusView.visibility =
                if (ad.progress != null) View.VISIBLE else View.GONE
        }

        // This runs after the badge choice, so a streak overrides even the series-event text; for
        // example, currentCount 3 gives "연속 참여 3일차". A count of 0 leaves the label as the previous
        // step left it.
        ad.progress?.let {
            if (it.currentCount > 0) {
                statusLabel.text = "연속 참여 ${it.currentCount}일차"
                statusNameLabel.visibility = View.GONE
            }
        }

        ctaButton.text = ad.callToAction
        // Only the button's look changes here; its click handling is not touched.
        if (!ad.callToActionEnabled) {
            ctaButton.setBackgroundResource(co.vellezo.offerwall.R.drawable.default_base_button_disable)
            ctaButton.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.colorVellezoListItemCtaButtonTextDisabled
                )
            )
        } else {
            ctaButton.setBackgroundResource(co.vellezo.offerwall.R.drawable.default_base_button_enable)
            ctaButton.setTextColor(
                ContextCompat.getColor(itemView.context, R.color.colorVellezoListItemCtaButtonText)
            )
        }

        // A null callToAction counts as empty, so it has no placeholder. A zero timestamp means
        // there is no countdown for that placeholder.
        val calToActionContainsCountableValue =
            (ad.nextParticipateAt != 0L && ad.callToAction.orEmpty().contains("{NEXT_PARTICIPATE_TIME}")) ||
                (ad.delayCompleteAt != 0L && ad.callToAction.orEmpty().contains("{DELAY_COMPLETE_TIME}"))
        // The countdown path uses a plain typeface because updateCtaAndStatus applies bold through
        // spans. It renders once synchronously so the row is filled before the coroutine first
        // runs.
        if (calToActionContainsCountableValue || ad.timers != null) {
            ctaButton.typeface = Typeface.DEFAULT
            val lp = ctaButton.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = ctaButton.resources.getDimensionPixelOffset(R.dimen.cta_button_margin2)
            ctaButton.layoutParams = lp
            updateCtaAndStatus(ad)
            countdownJob = lifecycleScope.launch {
                countdownLoop(ad)
            }
        } else {
            ctaButton.typeface = Typeface.DEFAULT_BOLD
            val lp = ctaButton.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = ctaButton.resources.getDimensionPixelOffset(R.dimen.cta_button_margin1)
            ctaButton.layoutParams = lp
        }

        // The corner radius is taken in pixels, matching what RoundedCorners expects.
        val thumbnailRadius =
            itemView.resources.getDimensionPixelSize(R.dimen.cookieoven_series_thumb_radius)
        Glide.with(itemView.context)
            .load(ad.thumbImage)
            .apply(RequestOptions().transform(RoundedCorners(thumbnailRadius)))
            .into(thumbnailImage)
    }

    /**
     * Cancels the countdown so an off-screen row stops re-rendering every second.
     */
    fun unbind() {
        resetViews()
    }

    /**
     * The text colour and background are reset here because updateCtaAndStatus switches them per
     * timer phase. Without this, a rebound row could keep a colour from its previous ad.
     */
    private fun resetViews() {
        cancelCountdown()
        titleLabel.text = null
        subtitleLabel.text = null
        markNewImage.visibility = View.GONE
        thumbnailImage.setImageDrawable(null)
        statusView.visibility = View.GONE

        statusNameLabel.visibility = View.GONE
        statusNameLabel.text = null
        statusLabel.background = null
        statusLabel.text = null
        statusLabel.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.colorVellezoStatusBeforeStart
            )
        )
    }

    /**
     * An empty string yields empty text; tags in the ad text are turned into styled spans.
     */
    private fun toSpanned(text: String): Spanned {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Builds the CTA text from the placeholders and recomputes the badge from the current server
     * time. bind calls it once, then countdownLoop calls it each second.
     */
    private fun updateCtaAndStatus(ad: Ad) {
        var cta = ad.callToAction ?: ""
        var next = ""
        if (ad.nextParticipateAt != 0L && cta.contains("{NEXT_PARTICIPATE_TIME}")) {
            // Timestamps are in milliseconds. For example, a difference of 3,725,000 ms gives 3725
            // s, then 62 min and 1 h, shown as "01:02:05". Past times clamp to "00:00:00", and
            // hours don't wrap, so 100 hours shows as "100:00:00".
            val delta = (ad.nextParticipateAt - Vellezo.serverTime) / 1000
            val leftSec = max(delta, 0L)
            val leftMin = leftSec / 60L
            val leftHour = leftMin / 60L
            next = String.format("%02d:%02d:%02d", leftHour, leftMin % 60, leftSec % 60)
            cta = cta.replace("{NEXT_PARTICIPATE_TIME}", next)
        } else {
            // With a zero timestamp the placeholder is simply removed, leaving no countdown text.
            cta = cta.replace("{NEXT_PARTICIPATE_TIME}", "")
        }

        // Both placeholders write to next, so when both are present next holds the delay time, and
        // only that one is styled below.
        if (ad.delayCompleteAt != 0L && cta.contains("{DELAY_COMPLETE_TIME}")) {
            val delta = (ad.delayCompleteAt - Vellezo.serverTime) / 1000
            val leftSec = max(delta, 0L)
            val leftMin = leftSec / 60L
            val leftHour = leftMin / 60L
            next = String.format("%02d:%02d:%02d", leftHour, leftMin % 60, leftSec % 60)
            cta = cta.replace("{DELAY_COMPLETE_TIME}", next)
        } else {
            cta = cta.replace("{DELAY_COMPLETE_TIME}", "")
        }

        // indexOf finds the first occurrence of the time. The text before it becomes 14dp, bold
        // and highlighted, and the time itself becomes 12dp and normal.
        if (next.isNotEmpty()) {
            val spannable = SpannableString(cta)
            val start = cta.indexOf(next)
            val end = start + next.length
            spannable.setSpan(
                AbsoluteSizeSpan(14, true),
                0,
                start,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorHighlihghSeries
                    )
                ),
                0,
                start,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            spannable.setSpan(
                AbsoluteSizeSpan(12, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.NORMAL),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            ctaButton.text = spannable
        } else {
            // Reached when there are timers but no countdown placeholder, or both placeholders
            // were removed; the whole CTA is bolded to match the non-countdown style.
            val spannable = SpannableString(cta)
            spannable.setSpan(StyleSpan(Typeface.BOLD), 0, cta.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            ctaButton.text = spannable
        }

        // The badge is recomputed with the same rule as bind on every tick, so the timer branches
        // below start from a known state.
        statusView.visibility = View.GONE
        if (ad is SeriesPromotionHelper.SeriesPromotion) {
            statusView.visibility = View.VISIBLE
            statusLabel.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.colorVellezoStatusBeforeStart
                )
            )
            statusLabel.background =
                ContextCompat.getDrawable(itemView.context, R.drawable.status)
            statusLabel.text = "시리즈 이벤트"
            statusNameLabel.visibility = View.GONE
        } else {
            statusView.visibility = if (ad.progress != null) View.VISIBLE else View.GONE
        }

        // The start timer is checked first. Before the start, the time left until the start is
        // shown; after it, the time left until the end is shown. Once both have passed, the badge
        // stays as set above. For example, 90,061 s gives "1일 01시간 남음", and 3725 s gives "01:02:05
        // 남음".
        ad.timers?.let {
            // 이벤트 시작 시간 전
            if (it.eventStartTimer != null && Vellezo.serverTime < it.eventStartTimer!!.timer) {
                val delta = (it.eventStartTimer!!.timer - Vellezo.serverTime) / 1000
                statusLabel.text = when {
                    delta >= 24 * 3600 ->
                        java.lang.String.format("%d일 %02d시간 남음", (delta / 86400), (delta % 86400) / 3600)
                    else -> java.lang.String.format(
                        "%02d:%02d:%02d 남음",
                        (delta / 3600), (delta % 3600) / 60, (delta % 60)
                    )
                }
                statusView.visibility = View.VISIBLE
                statusLabel.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorVellezoStatusBeforeStart
                    )
                )
                statusLabel.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.status_befor_live_start)

                statusNameLabel.visibility = View.VISIBLE
                // A missing timer name falls back to a fixed label.
                statusNameLabel.text = it.eventStartTimer?.timerName ?: "준비중"
                // 이벤트 종료 시간 전
            } else if (it.eventEndTimer != null && Vellezo.serverTime < it.eventEndTimer!!.timer) {
                val delta = (it.eventEndTimer!!.timer - Vellezo.serverTime) / 1000
                statusLabel.text = when {
                    delta >= 24 * 3600 -> java.lang.String.format(
                        "%d일 %02d시간 남음",
                        delta / 86400, (delta % 86400) / 3600
                    )
                    else -> java.lang.String.format(
                        "%02d:%02d:%02d 남음",
                        delta / 3600, (delta % 3600) / 60, delta % 60
                    )
                }
                statusView.visibility = View.VISIBLE
                statusLabel.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorVellezoStatusBeforeEnd
                    )
                )
                statusLabel.background =
                    ContextCompat.getDrawable(itemView.context, R.drawable.status_befor_live_end)

                statusNameLabel.visibility = View.VISIBLE
                statusNameLabel.text = it.eventEndTimer?.timerName ?: "LIVE"
            }
        }
    }

    /**
     * Refreshes once per second, reading Vellezo.serverTime each time, until the job is cancelled.
     * coroutineScope ties isActive and delay to that job's cancellation.
     */
    private suspend fun countdownLoop(ad: Ad) {
        coroutineScope {
            while (isActive) {
                updateCtaAndStatus(ad)
                delay(1000)
            }
        }
    }

    /**
     * Cancellation is cooperative: the loop stops at its next delay or isActive check. The call
     * does nothing when no job is running.
     */
    private fun cancelCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }
}
