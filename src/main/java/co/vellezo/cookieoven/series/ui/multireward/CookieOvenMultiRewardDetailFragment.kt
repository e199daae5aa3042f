/*
 * Shows the detail screen for one multi-reward offer. The base DefaultOfwMultiRewardDetailFragment
 * calls the overridden show and set methods, and these fill a view-binding layout with the image,
 * call-to-action, notice, progress, description and event list. Taps on the call-to-action, and on
 * events that are neither completed nor expired, go to participateOrLogin. Taps on the support
 * button and the toolbar action go to showSupport. The binding exists only between onCreateView
 * and onDestroyView, and every view access goes through getBinding, which throws outside that
 * span.
 */
package co.vellezo.cookieoven.series.ui.multireward

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import co.vellezo.R
import co.vellezo.cookieoven.series.ext.htmlToSpanned
import co.vellezo.cookieoven.series.ext.setToolbarTitle
import co.vellezo.cookieoven.series.ext.setupToolbar
import co.vellezo.cookieoven.series.ext.toMarkdownText
import co.vellezo.cookieoven.series.ext.updateMyPageDot
import co.vellezo.cookieoven.series.ui.SeriesDialog
import co.vellezo.cookieoven.series.ui.SeriesNetworkErrorView
import co.vellezo.cookieoven.series.ui.indicator.CookieOvenOfwIndicator
import co.vellezo.cookieoven.series.utils.setOnDebouncedClickListener
import co.vellezo.cookieoven.series.utils.toGroupedString
import co.vellezo.cookieoven.series.utils.toHexColorString
import co.vellezo.cookieoven.series.utils.toIndentedSpannable
import co.vellezo.databinding.CookieOvenSeriesFragmentMultirewardDetailBinding
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.ui.VellezoNetworkErrorView
import co.vellezo.offerwall.ui.multireward.DefaultOfwMultiRewardDetailFragment
import co.vellezo.offerwall.utils.ImageLoader
import co.vellezo.offerwall.utils.highlightFirstMatch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CookieOvenMultiRewardDetailFragment : DefaultOfwMultiRewardDetailFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; it is never read directly, only through
     * getBinding.
     */
    private var binding: CookieOvenSeriesFragmentMultirewardDetailBinding? = null
    private var networkErrorView: VellezoNetworkErrorView? = null
    /**
     * Created once with the fragment, so it outlives any single view. Clicks on completed or
     * expired events are ignored here.
     */
    private val eventAdapter = CookieOvenMultiRewardEventAdapter { event ->
        if (!event.isCompleted && !event.isExpired) {
            participateOrLogin()
        }
    }
    /**
     * One indicator instance is reused for every loading cycle.
     */
    private val offerwallIndicator = CookieOvenOfwIndicator.newInstance()

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): CookieOvenSeriesFragmentMultirewardDetailBinding = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CookieOvenSeriesFragmentMultirewardDetailBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the long-lived adapter before the binding is dropped, so the recycler view of
        // the old view no longer holds it.
        getBinding().events.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()

        getBinding().callToAction.setOnDebouncedClickListener {
            participateOrLogin()
        }
        getBinding().support.setOnDebouncedClickListener {
            showSupport()
        }
    }

    override fun setLoading(active: Boolean) {
        if (active) {
            // The isAdded check stops the same dialog fragment from being shown twice.
            if (!offerwallIndicator.isAdded) {
                offerwallIndicator.show(childFragmentManager, "cookieOvenIndicator")
            }
        } else {
            // The state-loss variant lets this dismissal run even after the fragment's state has
            // been saved.
            offerwallIndicator.dismissAllowingStateLoss()
        }
    }

    override fun showTitle(title: String) {
        setToolbarTitle(title)
    }

    override fun showRewardCount(count: Int) {
        updateMyPageDot(count)
    }

    override fun showLoading() {
        // runCatching swallows any failure, including a null or non-ViewGroup root view at the
        // cast below.
        runCatching {
            // Clears any earlier error view first, so at most one is tracked in networkErrorView.
            hideLoading()
            networkErrorView = SeriesNetworkErrorView(requireContext()).apply {
                setOnRetryListener(retryListener)
            }
            (view as ViewGroup).addView(networkErrorView)
        }
    }

    override fun hideLoading() {
        runCatching {
            networkErrorView?.hide()
            networkErrorView = null
        }
    }

    override fun showMessageDialog(message: String) {
        // A dialog with only a submit button whose listener is null.
        SeriesDialog.Builder(requireContext())
            .setMessage(message)
            .setSubmitButton("확인", null)
            .create()
            .show()
    }

    override fun showPubAd(pubAd: AOGPubAd) {
        ImageLoader.loadImage(
            requireContext(),
            pubAd.viewAssets.detailImage ?: pubAd.viewAssets.thumbnailIcon,
            getBinding().detail
        )

        getBinding().title.text = pubAd.viewAssets.detailTitle

        // Expired is checked first, so an offer that is both expired and completed shows the
        // expired text.
        getBinding().callToAction.text = when {
            pubAd.isExpired -> getString(R.string.cookie_oven_multi_reward_detail_expired_cta_text)
            pubAd.isCompleted -> getString(R.string.cookie_oven_multi_reward_detail_completed_cta_text)
            else -> getString(R.string.cookie_oven_multi_reward_detail_cta_text, pubAd.reward.toGroupedString())
        }
        // The button stays enabled only when the offer is neither completed nor expired.
        getBinding().callToAction.isEnabled = !(pubAd.isCompleted || pubAd.isExpired)

        getBinding().notice.text = pubAd.viewAssets.notice.toMarkdownText()

        getBinding().instruction.text = pubAd.viewAssets.instructions.toMarkdownText()

        bindProgress(
            pubAd.totalEventCount,
            pubAd.completedEventCount,
            pubAd.isInProgress,
            pubAd.isCompleted,
            pubAd.isExpired
        )

        bindDescription(pubAd)

        eventAdapter.submitList(pubAd.events)
        getBinding().events.adapter = eventAdapter

        // Indents the info resource text and colours the first occurrence of the given sentence in
        // the secondary text colour.
        getBinding().detailInfo.text = getString(R.string.cookie_oven_detail_info_text)
            .toIndentedSpannable()
            .highlightFirstMatch(
                "쿠키 사용 유효기간은 개별 미션 수행 후 지급 받은 쿠키 개수에 따라 다릅니다.",
                ContextCompat.getColor(requireContext(), R.color.cookie_oven_series_t_secondary)
            )
    }

    /**
     * Writes "current / total" with only the current count coloured. For example, current 3 and
     * total 5 give "3 / 5", with "3" in p03 when the offer is in progress or completed and in t03
     * otherwise.
     */
    private fun bindProgress(
        total: Int,
        current: Int,
        isInProgress: Boolean,
        isCompleted: Boolean,
        isExpired: Boolean,
    ) {
        val currentString = current.toString()
        val textColor = if (isInProgress || isCompleted) {
            ContextCompat.getColor(requireContext(), R.color.cookie_oven_series_p03)
        } else {
            ContextCompat.getColor(requireContext(), R.color.cookie_oven_series_t03)
        }
        val spannableString = SpannableStringBuilder(currentString).apply {
            setSpan(
                ForegroundColorSpan(textColor),
                0,
                currentString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.append(" / $total")
        getBinding().progressText.text = spannableString

        getBinding().progress.apply {
            max = total
            progress = current
            // The bar is disabled only for expired offers; a completed offer keeps it enabled.
            isEnabled = !isExpired
        }
    }

    /**
     * Builds the HTML description from one of three format resources. The in-progress and
     * completed-or-expired texts are used when participateInfo exists, and the normal text is used
     * when it does not.
     */
    private fun bindDescription(pubAd: AOGPubAd) {
        val eventCondition = pubAd.participateInfo != null
        // A participated offer counts its remaining days, while an unparticipated one shows its
        // conversion duration. For example, restDay 0 gives "오늘" with the ending "종료됩니다.", and 3
        // gives "3일" with "남았습니다.".
        val restDay = if (eventCondition) {
            pubAd.daysLeft
        } else {
            pubAd.conversionDurationInDays
        }

        val restDayText = if (restDay == 0) "오늘" else "${restDay}일"
        val restDayDescription = if (restDay == 0) "종료됩니다." else "남았습니다."

        // The highlight colour goes into the HTML strings as a hex string. The argument order here
        // must match the placeholders in each resource.
        val colorCode = ContextCompat.getColor(requireContext(), R.color.cookie_oven_series_p03).toHexColorString()

        val description: String = if (eventCondition) {
            if (pubAd.isCompleted || pubAd.isExpired) {
                getString(
                    R.string.cookie_oven_event_description_completed_expired,
                    colorCode,
                    pubAd.earnReward.toGroupedString(),
                    pubAd.reward.toGroupedString()
                )
            } else {
                // A missing participateInfo or expireAt leaves the expiry date empty.
                val eventExpiredAt = pubAd.participateInfo?.expireAt?.formatDate() ?: ""
                getString(
                    R.string.cookie_oven_event_description_in_progress,
                    colorCode,
                    pubAd.earnReward.toGroupedString(),
                    pubAd.reward.toGroupedString(),
                    colorCode,
                    restDayText,
                    restDayDescription,
                    eventExpiredAt
                )
            }
        } else {
            getString(
                R.string.cookie_oven_event_description_normal,
                colorCode,
                restDayText,
                colorCode,
                pubAd.totalEventCount
            )
        }

        getBinding().eventDescription.text = description.htmlToSpanned()
    }

    /**
     * Formats as year, month and day with Korean unit suffixes; a new formatter is built on each
     * call.
     */
    private fun Date.formatDate(): String = SimpleDateFormat("yyyy년 MM월 dd일", Locale("ko")).format(this)

    private fun setToolbar() {
        setupToolbar {
            showSupport()
        }
    }

    override fun onWindowInsetsChanged(insets: Insets) {
        super.onWindowInsetsChanged(insets)

        val detailInfo = getBinding().detailInfo
        // Only the bottom padding is changed, to the bottom inset; the other sides keep their
        // current values.
        detailInfo.setPadding(detailInfo.paddingStart, detailInfo.paddingTop, detailInfo.paddingEnd, insets.bottom)
    }

    companion object
}
