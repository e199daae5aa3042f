/*
 * Drives a video ad detail screen on top of AOVideoDetailFragment: when the base class reports a
 * loaded ad, it fills titles, notices, an event image and the video player from the ad's view
 * items, and styles the CTA button. A CTA tap goes through a login check, an event start time
 * check and an optional consent step before participation reports the reward and starts the
 * countdown. Work that must wait for another screen, such as login or consent, is kept in
 * pendingAction and run on the next onResume. The binding exists only between onCreateView and
 * onDestroyView, and scrollPosition carries the scroll offset from onVideoEnded to setFixHeight.
 */
package co.vellezo.cookieoven.series.ui.ads.videodetail

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import co.vellezo.cookieoven.series.CookieOven
import co.vellezo.cookieoven.series.ext.setupToolbar
import co.vellezo.cookieoven.series.ext.updateMyPageDot
import co.vellezo.cookieoven.series.ui.SeriesDialog
import co.vellezo.cookieoven.series.ui.SeriesNetworkErrorView
import co.vellezo.cookieoven.series.utils.setOnDebouncedClickListener
import co.vellezo.databinding.CookieOvenFragmentVideoDetailBinding
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.ui.AOPlayerView
import co.vellezo.offerwall.ui.VellezoNetworkErrorView
import co.vellezo.offerwall.ui.videodetail.AODetailErrorMessage
import co.vellezo.offerwall.ui.videodetail.AOVideoDetailFragment
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.createHighlightedText
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

class CookieOvenVideoDetailFragment : AOVideoDetailFragment() {

    /**
     * Holds the error view currently attached, so hideNetworkErrorView can remove it; each
     * showNetworkErrorView call replaces it.
     */
    private var errorView: SeriesNetworkErrorView? = null

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding fails outside that window.
     */
    private var binding: CookieOvenFragmentVideoDetailBinding? = null
    /**
     * Set only when login is triggered from the CTA; onAdLoaded then shows the already-done
     * message if the reloaded ad turns out completed.
     */
    private var shouldShowAlreadyDone = false
    /**
     * Deferred participation step, run once by onResume or right away when the consent callback
     * arrives while the fragment is resumed.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Scroll offset saved when the video ends and restored once by setFixHeight; 0 means there is
     * nothing to restore.
     */
    private var scrollPosition = 0

    /**
     * Read from the binding on each access, so it must not be touched before onCreateView.
     */
    override val playerView: AOPlayerView get() = requireBinding().videoPlayer
    override val ctaButton: AppCompatButton get() = requireBinding().ctaButton

    /**
     * Runs the action at most once and is a no-op when nothing is queued.
     */
    private fun runAndClearPendingAction() {
        pendingAction?.invoke()
        pendingAction = null
    }

    /**
     * Throws NullPointerException before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): CookieOvenFragmentVideoDetailBinding = binding!!

    /**
     * With a uid, opens help directly; otherwise it registers a one-shot login listener that
     * clears itself and opens help, then asks the offerwall listener to start login. If there is
     * no offerwall listener, nothing happens.
     */
    private fun moveToSupport() {
        if (CookieOven.getUidNo() != null) {
            Vellezo.showHelp()
        } else {
            Vellezo.offerwallListener?.let {
                Vellezo.loginListener = object : LoginListener {
                    override fun onLogin() {
                        Vellezo.loginListener = null
                        Vellezo.showHelp()
                    }
                }
                it.onStart(requireActivity())
            }
        }
    }

    /**
     * The reward callback fires only for call-to-action ads, but the countdown starts either way.
     */
    private fun onParticipateComplete(isCallToAction: Boolean, campaignId: Int, title: String?, reward: Int) {
        if (isCallToAction) {
            CookieOven.listener?.onCampaignRewarded(campaignId, title.orEmpty(), reward)
        }

        startCountdown()
    }

    private fun loadEventNoticeImage(eventNoticeImage: String?, eventNoticeDarkImage: String?) {
        // The context check also guards the requireContext call in the Glide branch below.
        if (eventNoticeImage.isNullOrBlank() || context == null) {
            requireBinding().eventWrapper.setVisibility(View.GONE)
        } else {
            requireBinding().eventWrapper.setVisibility(View.VISIBLE)

            //
            // 다크모드 대응 코드
            //
            val lightImage: String = eventNoticeImage
            val darkImage: String
            // MODE_NIGHT_YES forces the dark image and MODE_NIGHT_NO the light one. Any other mode
            // falls back to Vellezo.isReady.
            val useDarkTheme = if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                true
            } else if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO) {
                Vellezo.isReady
            } else {
                false
            }
            // Examples with night mode forced on: a blank dark URL falls back to the light one
            // through ifBlank, and a null dark URL skips straight to the light image.
            val imageUrl = if (useDarkTheme && eventNoticeDarkImage != null) {
                darkImage = eventNoticeDarkImage
                darkImage.ifBlank { lightImage }
            } else {
                lightImage
            }

            // SIZE_ORIGINAL loads the image at its source resolution instead of scaling it to the
            // view's measured size.
            Glide.with(requireContext())
                .load(imageUrl)
                .apply(RequestOptions().override(Target.SIZE_ORIGINAL))
                .into(requireBinding().viewEventImage)
        }
    }

    private fun setupHelpButton() {
        val helpButton = requireBinding().helpButton
        helpButton.setOnDebouncedClickListener {
            moveToSupport()
        }
    }

    /**
     * An empty or null notice hides both the header and the body and clears the text, so nothing
     * from an earlier ad stays behind.
     */
    private fun showNoticeDetail(noticeDetail: String?) {
        if (noticeDetail != null && noticeDetail.isNotEmpty()) {
            requireBinding().infoHeadText.visibility = View.VISIBLE
            requireBinding().descriptionText.visibility = View.VISIBLE
            // This three-argument call resolves to the imported top-level createHighlightedText,
            // not to the two-argument override below; \d+ lets the pattern match any number of
            // days.
            val noticeDetailHighlight = createHighlightedText(noticeDetail, "유효기간은 지급 시점으로부터 \\d+일", ContextCompat.getColor(requireContext(), co.vellezo.R.color.cookie_oven_series_t_secondary))
            requireBinding().descriptionText.text = noticeDetailHighlight
        } else {
            requireBinding().infoHeadText.visibility = View.GONE
            requireBinding().descriptionText.visibility = View.GONE
            requireBinding().descriptionText.text = ""
        }
    }

    /**
     * Replaces only the bottom padding of both containers with the system inset and keeps the
     * other sides. For example, an inset of 48 sets the bottom padding to 48 on every call rather
     * than adding to it.
     */
    override fun onWindowInsetsChanged(insets: Insets) {
        super.onWindowInsetsChanged(insets)

        val binding = requireBinding()
        binding.bottomWrapper.apply { setPadding(paddingStart, paddingTop, paddingEnd, insets.bottom) }
        binding.offerwallView.apply { setPadding(paddingStart, paddingTop, paddingEnd, insets.bottom) }
    }

    /**
     * Text before the first match of filterWord gets bold 16dp, and the match itself gets normal
     * 16dp; the rest stays unstyled. Example: "Notice: 30 days" with "30 days" gives start 8 and
     * end 15.
     */
    override fun createHighlightedText(text: String, filterWord: String): SpannableString {
        val spannableString = SpannableString(text)
        val foregroundSpan = StyleSpan(Typeface.BOLD)
        val foregroundSpan2 = StyleSpan(Typeface.NORMAL)
        val start = text.indexOf(filterWord)
        val end = start + filterWord.length
        spannableString.apply {
            setSpan(AbsoluteSizeSpan(16, true), 0, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(foregroundSpan, 0, start, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            setSpan(AbsoluteSizeSpan(16, true), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(foregroundSpan2, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return spannableString
    }

    /**
     * Drops any previous error view first, then adds a full-size one to the fragment's root, which
     * is cast to ViewGroup; retry calls refreshAd. Nothing is shown if the fragment is detached.
     */
    override fun showNetworkErrorView() {
        hideNetworkErrorView()

        context?.let { context ->
            errorView = SeriesNetworkErrorView(context)
            errorView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            errorView?.setOnRetryListener(object : VellezoNetworkErrorView.OnRetryListener {
                override fun onRetry() {
                    refreshAd()
                }
            })

            (view as ViewGroup).addView(errorView)
        }
    }

    override fun hideNetworkErrorView() {
        errorView?.hide()
        errorView = null
    }

    override fun updateToolTip(size: Int) {
        updateMyPageDot(size)
    }

    /**
     * Entry point for a CTA tap; the path depends on whether a uid exists, whether the event has
     * started and whether consent is needed.
     */
    override fun onCtaClicked(ad: Ad) {
        // When not logged in, the login callback only queues participation and sets
        // shouldShowAlreadyDone; the queued work runs on the next onResume after login returns.
        if (CookieOven.getUidNo() == null) {
            Vellezo.offerwallListener?.let { listener ->
                Vellezo.loginListener = object : LoginListener {
                    override fun onLogin() {
                        Vellezo.loginListener = null

                        // 나중에 이어서 처리할 액션 저장
                        shouldShowAlreadyDone = true
                        val viewItemsInfo = ad.viewItemsInfo
                        val isCallToAction = viewItemsInfo != null && viewItemsInfo.callToActionEnabled
                        pendingAction = {
                            onParticipateComplete(isCallToAction, ad.campaignId, ad.title, ad.reward)
                        }
                    }
                }
                listener.onStart(requireActivity())
            }
        } else {
            // 이벤트 시작 시간 체크
            ad.timers?.eventStartTimer?.let { eventStartTimer ->
                if (Vellezo.serverTime < eventStartTimer.timer) {
                    VellezoLogger.logError("eventStartTimer.alertMessage=%s", eventStartTimer.alertMessage)
                    SeriesDialog.Builder(context)
                        .setMessage(Ad.replaceMacro(eventStartTimer.alertMessage)?.replace("\\n", "<br/>"))
                        .setSubmitButton("확인", null)
                        .create().show()
                    return
                }
            }
            val isPackageChecking = ad.isNPayThirdPartyConsentRequired
            val viewItemsInfo = ad.viewItemsInfo
            val isCallToAction = viewItemsInfo != null && viewItemsInfo.callToActionEnabled
            // When consent is required, participation is queued from the agreement callback. It
            // runs immediately only if the fragment is resumed, otherwise onResume runs it.
            if (isPackageChecking) {
                CookieOven.listener?.showAgreement(requireContext()) {
                    pendingAction = {
                        onParticipateComplete(isCallToAction, ad.campaignId, ad.title, ad.reward)
                    }

                    if (isResumed) {
                        runAndClearPendingAction()
                    }
                }
            } else {
                onParticipateComplete(isCallToAction, ad.campaignId, ad.title, ad.reward)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CookieOvenFragmentVideoDetailBinding.inflate(inflater, container, false)

        // Restores the volume and fullscreen flags written by onSaveInstanceState under the same
        // keys.
        savedInstanceState?.let { bundle ->
            requireBinding().videoPlayer.restoreState(bundle.getBoolean("key_player_volume_on"), bundle.getBoolean("key_player_full_screen"))
        }

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super returns, so the base teardown runs while the views are still
        // reachable.
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs work queued while another screen, such as login or consent, was in front.
        runAndClearPendingAction()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Uses the nullable binding so saving state after the view is destroyed does not throw.
        binding?.videoPlayer?.let { playerView ->
            outState.putBoolean("key_player_volume_on", playerView.isSoundOn)
            outState.putBoolean("key_player_full_screen", playerView.isFullScreen)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar action and the help button both lead to moveToSupport.
        setupToolbar { moveToSupport() }
        setupHelpButton()
    }

    override fun onAdLoaded(ad: Ad) {
        requireBinding().offerwallView.visibility = View.VISIBLE

        val viewItemsInfo = ad.viewItemsInfo
        // When the ad has no view items, only the offerwall view is made visible.
        viewItemsInfo?.let {
            if (shouldShowAlreadyDone && ad.isCompleted) {
                showMessageDialog(AODetailErrorMessage.ALREADY_DONE.message)
            }

            requireBinding().titleText.text = htmlToText(viewItemsInfo.title)
            requireBinding().subtitleText.text = htmlToText(viewItemsInfo.subtitle)
            requireBinding().infoText.text = htmlToText(viewItemsInfo.eventNotice)
            showNoticeDetail(viewItemsInfo.noticeDetail)
            loadEventNoticeImage(viewItemsInfo.eventNoticeImage, viewItemsInfo.eventNoticeDarkImage)
            viewItemsInfo.titleBar?.let { setActionBarTitle(it) }

            // Runs after the text fields are filled; the video setup then uses the view items
            // image.
            bindAd(ad)

            setupVideo(ad.adDetailVideo, viewItemsInfo.image)
        }
    }

    /**
     * Changes only the text color and background drawable; the button's enabled state is not
     * touched here.
     */
    override fun setCtaEnabled(enable: Boolean) {
        val color = if (enable) {
            ContextCompat.getColor(requireContext(), co.vellezo.R.color.colorVellezoCtaButtonText)
        } else {
            ContextCompat.getColor(requireContext(), co.vellezo.R.color.colorVellezoCtaButtonTextDisabled)
        }
        requireBinding().ctaButton.setTextColor(color)

        if (enable) {
            requireBinding().ctaButton.setBackgroundResource(co.vellezo.R.drawable.base_button_radius_4_enable)
        } else {
            requireBinding().ctaButton.setBackgroundResource(co.vellezo.R.drawable.base_button_radius_4_disable)
        }
    }

    override fun onVideoEnded() {
        // 동영상 재생시 height를 업데이트 하기에 현재 scrollY 보관
        scrollPosition = requireBinding().scrollView.scrollY

        requireBinding().run {
            infoLayout.visibility = View.GONE
            bottomWrapper.visibility = View.GONE

            // Header is nullable in the binding, so it is only resized in layouts that contain it.
            header?.let { header ->
                val params = header.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
            }

            videoPlayer.let { player ->
                val params = player.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                player.layoutParams = params
            }
        }
    }

    /**
     * Undoes onVideoEnded: shows the info and bottom areas again and returns the header and player
     * to wrap_content heights.
     */
    override fun setFixHeight(isFixHeight: Boolean) {
        requireBinding().run {
            infoLayout.visibility = View.VISIBLE
            bottomWrapper.visibility = View.VISIBLE

            header?.let { header ->
                val params = header.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            videoPlayer.let { player ->
                val params = player.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                player.layoutParams = params
            }
        }

        // Posting the scroll lets it run after the relayout with the restored heights. For
        // example, an offset of 420 saved at video end is scrolled back to 420, and resetting to 0
        // first means this happens only once.
        if (scrollPosition > 0) {
            val y = scrollPosition
            scrollPosition = 0
            requireBinding().scrollView.post {
                requireBinding().scrollView.scrollTo(0, y)
            }
        }
    }

    /**
     * Exceptions, including a missing binding after the view is destroyed, are printed and
     * swallowed.
     */
    override fun showLoading(active: Boolean) {
        try {
            requireBinding().loadingIndicator.apply {
                visibility = if (active) View.VISIBLE else View.GONE
                if (active) {
                    playAnimation()
                } else if (!active) {
                    cancelAnimation()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
