/*
 * Fills one offer row from an Ad: an HTML title and subtitle, a new-badge, a thumbnail, and a
 * call-to-action button styled by callToActionEnabled. The call-to-action text may hold a
 * {NEXT_PARTICIPATE_TIME} or {DELAY_COMPLETE_TIME} placeholder with a non-zero matching timestamp.
 * In that case the placeholder becomes an HH:MM:SS remaining time measured against
 * Vellezo.serverTime, and a one-second ticker redraws it. The ticker is held in refreshDisposable
 * and in disposables. clearViews, run at the start of every bind, stops it so a rebound holder
 * does not keep ticking for its previous Ad.
 */
package co.vellezo.offerwall.ui.base.list

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.utils.ImageLoader

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.max

internal class AOItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val rootView = view
    /**
     * Handle of the running countdown ticker, also held in disposables; it is null when no
     * countdown is active.
     */
    private var refreshDisposable: Disposable? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val lblTitle: TextView by lazy {
        rootView.findViewById<TextView>(R.id.lbl_title)
    }

    private val lblSubTitle: TextView by lazy {
        rootView.findViewById<TextView>(R.id.lbl_subtitle)
    }

    private val btnCallToAction: Button by lazy {
        rootView.findViewById<Button>(R.id.btn_call_to_action)
    }

    private val thumbnail: ImageView by lazy {
        rootView.findViewById<ImageView>(R.id.thumbnail)
    }

    private val ivMarkNew: ImageView by lazy {
        rootView.findViewById<ImageView>(R.id.iv_mark_new)
    }

    /**
     * Styles the first HH:MM:SS match: text before it is 14sp bold, the match is 12sp normal, and
     * text after it is left unstyled. With no match the text is set plain, and blank text leaves
     * the button's current text untouched.
     */
    private fun applyCountdownSpan(text: String) {
        if (text.isBlank()) {
            return
        }
        val spannableString = SpannableStringBuilder(text)

        val range = Regex("\\d{2}:\\d{2}:\\d{2}").find(text)?.range
        if (range == null) {
            btnCallToAction.text = spannableString
            return
        }
        val startIndex = range.first
        val endIndex = range.last + 1

        val spanLarge = AbsoluteSizeSpan(14, true)
        val spanSmall = AbsoluteSizeSpan(12, true)

        spannableString.setSpan(spanLarge, 0, startIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, startIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        spannableString.setSpan(spanSmall, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.NORMAL), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        btnCallToAction.text = spannableString
    }

    /**
     * Clearing disposables first cancels any earlier ticker, so only one interval per holder
     * redraws the button.
     */
    private fun startCountdown(ad: Ad) {
        disposables.clear()
        refreshDisposable = Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Each tick re-renders from the Ad, so the remaining time is recomputed against
                // Vellezo.serverTime.
                formatCallToAction(ad)
            }.also { disposables.add(it) }
    }

    private fun fromHtml(text: String): Spanned {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Remaining time is the whole seconds until `until`, floored at zero. Example: until minus
     * serverTime = 3,725,000 ms gives 3725 s, so h = 1, m = 2, s = 5 and the placeholder becomes
     * 01:02:05. A past deadline shows 00:00:00.
     */
    private fun replaceCountdown(text: String, placeHolder: String, until: Long): String {
        return if (until == 0L) {
            text.replace(placeHolder, "")
        } else if (text.contains(placeHolder)) {
            val seconds = max((until - Vellezo.serverTime) / 1000, 0L)
            val h = seconds / 3600
            val m = (seconds % 3600) / 60
            val s = seconds % 60
            text.replace(placeHolder, String.format(Locale.getDefault(),"%02d:%02d:%02d", h, m, s))
        } else {
            text.replace(placeHolder, "")
        }
    }

    private fun disposeCountdown() {
        refreshDisposable?.also {
            disposables.remove(it)
            if (it.isDisposed.not()) {
                it.dispose()
            }
        }
        refreshDisposable = null
    }

    /**
     * If both placeholders qualify, only {NEXT_PARTICIPATE_TIME} is filled. A placeholder whose
     * timestamp is 0 stays in the text as written.
     */
    private fun formatCallToAction(ad: Ad) {
        var callToAction = ad.callToAction ?: ""
        val hasNextParticipateTime = ad.nextParticipateAt != 0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")
        val hasDelayCompleteTime = ad.delayCompleteAt != 0L && callToAction.contains("{DELAY_COMPLETE_TIME}")

        if (hasNextParticipateTime) {
            callToAction = replaceCountdown(callToAction, "{NEXT_PARTICIPATE_TIME}", ad.nextParticipateAt)
        } else if (hasDelayCompleteTime) {
            callToAction = replaceCountdown(callToAction, "{DELAY_COMPLETE_TIME}", ad.delayCompleteAt)
        }

        applyCountdownSpan(callToAction)
    }

    fun bind(adItem: Ad?) {
        clearViews()
        adItem?.also {
            lblTitle.text = fromHtml(it.title.orEmpty())

            ivMarkNew.visibility = if (it.isNew) View.VISIBLE else View.GONE
            // A null subtitle keeps the empty text set by clearViews rather than the previous Ad's
            // subtitle.
            if (adItem.subtitle != null) {
                lblSubTitle.text = fromHtml(adItem.subtitle.orEmpty())
            }
            btnCallToAction.text = adItem.callToAction
            if (adItem.callToActionEnabled) {
                btnCallToAction.setBackgroundResource(R.drawable.default_base_button_enable)
                btnCallToAction.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorVellezoButtonEnableText
                    )
                )
            } else {
                btnCallToAction.setBackgroundResource(R.drawable.default_base_button_disable)
                btnCallToAction.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorVellezoButtonDisableText
                    )
                )
            }

            // Bold is the default. Countdown buttons switch to regular weight and rely on the
            // spans from applyCountdownSpan for their bold part.
            btnCallToAction.typeface = Typeface.DEFAULT_BOLD
            if (
                (adItem.nextParticipateAt != 0L && adItem.callToAction.orEmpty().contains("{NEXT_PARTICIPATE_TIME}")) ||
                (adItem.delayCompleteAt != 0L && adItem.callToAction.orEmpty().contains("{DELAY_COMPLETE_TIME}"))
            ) {
                btnCallToAction.typeface = Typeface.DEFAULT
                // The button is rendered once right away because Observable.interval first emits
                // only after one second.
                formatCallToAction(adItem)
                startCountdown(adItem)
            }
            ImageLoader.loadImage(itemView.context, adItem.thumbImage, thumbnail)
        }
    }

    /**
     * Stops the countdown and blanks the title, subtitle and thumbnail. The badge and button text
     * are not reset here; bind sets them again.
     */
    fun clearViews() {
        disposeCountdown()
        lblTitle?.text = ""
        lblSubTitle?.text = ""
        thumbnail?.setImageResource(android.R.color.transparent)
    }

    /**
     * Same effect as clearViews.
     */
    fun reset() {
        clearViews()
    }
}
