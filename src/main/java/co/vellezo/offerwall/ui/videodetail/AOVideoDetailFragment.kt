/*
 * Runs a video ad detail screen: it loads an ad through a view model, plays the ad's video, and
 * holds the call-to-action button behind a countdown or a scheduled time. Three coroutines collect
 * the ad, the countdown and one-off events from the view model, and handleEvent routes the events
 * to subclass hooks, dialogs, landing intents and the network error overlay. Player pause and
 * play, from the player listener or from the scroll-based visibility check, start, resume or
 * cancel the view model's timer. The flags playerPaused, ctaWaitFinished and ctaEnabled are shared
 * across these paths, and subclasses supply the button, the player and the rendering hooks.
 */
package co.vellezo.offerwall.ui.videodetail

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.AOAdDetailVideo
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.data.source.local.InstallPackages
import co.vellezo.offerwall.ui.AOPlayerListener
import co.vellezo.offerwall.ui.AOPlayerView
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.VellezoNetworkErrorView
import co.vellezo.offerwall.ui.VellezoViewModelFactory
import co.vellezo.offerwall.ui.DefaultNetworkErrorView
import co.vellezo.offerwall.ui.base.BaseFragment
import co.vellezo.offerwall.utils.setDebouncedOnClickListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Subclasses provide the concrete button and player views and implement the abstract rendering
 * hooks, while this class keeps the timing, visibility and event logic.
 */
abstract class AOVideoDetailFragment : BaseFragment() {
    /**
     * Created on first use, owned by this fragment and built by the factory from the fragment's
     * arguments.
     */
    private val viewModel: AOVideoDetailViewModel by lazy {
        ViewModelProvider(this, VellezoViewModelFactory(this, arguments)).get(AOVideoDetailViewModel::class.java)
    }

    /**
     * Tracks whether the player is paused, so visibility checks issue at most one pause or start
     * per change.
     */
    private var playerPaused = false
    /**
     * Set once the countdown reaches zero, so a later bindAd skips the countdown branch.
     */
    private var ctaWaitFinished = false
    /**
     * Computed in bindAd; when false, countdown ticks and player pause and play callbacks leave
     * the button and the timer alone.
     */
    private var ctaEnabled = true

    private var networkErrorView: VellezoNetworkErrorView? = null

    /**
     * Only one delay updater runs at a time, because startDelayUpdater cancels the previous job
     * before launching a new one.
     */
    private var delayUpdaterJob: Job? = null

    protected abstract val ctaButton: AppCompatButton
    protected abstract val playerView: AOPlayerView

    /**
     * Kept in a field so the same instance that setupVideo registers can be removed in
     * onDestroyView.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener { handleScrollChanged() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        collectFlows()
    }

    abstract fun onAdLoaded(ad: Ad)
    abstract fun onCtaClicked(ad: Ad)
    abstract fun onVideoEnded()
    abstract fun showLoading(show: Boolean)
    abstract fun setCtaEnabled(enabled: Boolean)
    abstract fun setFixHeight(fixHeight: Boolean)
    abstract fun updateToolTip(timeSec: Int)
    abstract fun createHighlightedText(text: String, highlight: String): SpannableString

    private fun collectFlows() {
        // Ad
        lifecycleScope.launch {
            // Null emissions are skipped, and each non-null ad calls onAdLoaded; this collection
            // is not bound to STARTED, so it lasts as long as lifecycleScope.
            viewModel.adFlow
                .onEach { ad ->
                    ad?.let { onAdLoaded(it) }
                }
                .launchIn(this)
        }

        // Countdown
        lifecycleScope.launch {
            // Each remaining value is truncated to Int and drives the button label.
            viewModel.countdown.collect { remain ->
                updateCtaRemainTime(remain.toInt())
            }
        }

        // Event
        lifecycleScope.launch {
            // Events are collected only while the fragment is at least STARTED; collection stops
            // on stop and restarts on start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow
                    .onEach(::handleEvent)
                    .launchIn(this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A pending delayed CPC is processed instead of a reload only when this is not the first
        // load.
        restoreViewModelState()
        viewModel.observeMyPageDot()
        // Re-evaluates the player's visibility after returning, so playback matches the current
        // scroll position.
        checkPlayerVisibility()
    }

    private fun restoreViewModelState() {
        when {
            viewModel.isFirstLoad_ -> viewModel.loadAd()
            viewModel.hasDelayCpc -> viewModel.processDelayCpc()
            else -> viewModel.loadAd()
        }
    }

    private fun handleEvent(event: AOVideoDetailEvent) {
        when (event) {
            is AOVideoDetailEvent.ChangeActionBarTitle -> setActionBarTitle(event.title)
            AOVideoDetailEvent.ShowNetworkErrorView -> showNetworkErrorView()
            AOVideoDetailEvent.HideNetworkErrorView -> hideNetworkErrorView()
            AOVideoDetailEvent.ShowLoading -> showLoading(true)
            AOVideoDetailEvent.HideLoading -> showLoading(false)
            is AOVideoDetailEvent.UpdateToolTip -> updateToolTip(event.size)
            is AOVideoDetailEvent.Landing -> openLandingUrl(event.url)
            is AOVideoDetailEvent.PackageInstall -> InstallPackages.insertPackageInfo(requireContext(), event.adId, event.packageName, event.clickKey)
            is AOVideoDetailEvent.ShowDialog -> showMessageDialog(event.message)
            is AOVideoDetailEvent.ShowAdSettingDialog -> showCustomDialog(event.customDialog)
            AOVideoDetailEvent.DnsErrorDialog -> showNetworkErrorDialog()
        }
    }

    private val onBackPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back first leaves full screen; outside full screen it finishes the whole host
            // activity.
            if (playerView.isFullScreen) {
                playerView.exitFullScreen()
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The video pauses whenever the fragment leaves the foreground.
        playerView.pausePlayback()
    }

    override fun onStop() {
        super.onStop()
        // Integer division drops partial seconds, for example 12,999 ms reports 12; tracking is
        // sent on every stop.
        val totalPlayTimeSec = (playerView.totalPlayedTimeMs / 1000).toInt()
        viewModel.trackVideoComplete(totalPlayTimeSec)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener that setupVideo added to the player's tree observer.
        playerView.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
        onBackPressedCallback.remove()
    }

    private fun handleScrollChanged() {
        checkPlayerVisibility()
    }

    private fun checkPlayerVisibility() {
        val visibleRect = Rect()
        // getGlobalVisibleRect returns false when no part of the player is on screen; the video is
        // then paused only if it was not already.
        if (!playerView.getGlobalVisibleRect(visibleRect)) {
            if (!playerPaused) {
                playerView.pausePlayback()
                playerPaused = true
            }
            return
        }

        // Caps the reference height at the display height, so a player taller than the screen
        // counts as fully visible when it fills the screen.
        val screenHeight = playerView.height.coerceAtMost(resources.displayMetrics.heightPixels)
        val visibleHeight = visibleRect.height()
        // Example: with an 800 px player and 500 px visible, the ratio is 0.625, below 0.7, so
        // playback pauses; with 600 px visible, 0.75 resumes it.
        val visibleRatio = visibleHeight.toFloat() / screenHeight
        when {
            visibleRatio < 0.7f && !playerPaused -> {
                playerView.pausePlayback()
                playerPaused = true
            }
            visibleRatio >= 0.7f && playerPaused -> {
                playerView.startPlayback()
                playerPaused = false
            }
        }
    }

    protected fun isCtaEnabled(): Boolean = ctaEnabled
    /**
     * The player listener uses this to choose between resuming the timer and starting a new wait.
     */
    protected fun hasPlayerState(): Boolean = viewModel.isTimerStarted

    protected fun startWaitTimer(time: Int) {
        viewModel.startCountdown(time)
    }
    protected fun startCountdown() {
        viewModel.participate()
    }

    protected fun notifyPlayerPaused() {
        viewModel.cancelTimer()
    }

    /**
     * Resumes the view model's timer, not the player; the listener in setupVideo qualifies its
     * call so that it reaches this method.
     */
    protected fun startPlayback() {
        viewModel.resumeTimer()
    }

    protected fun refreshAd() {
        // Marks where the load came from before reloading; the network error view's retry goes
        // through here.
        viewModel.from = "refresh"
        viewModel.loadAd()
    }

    protected fun setupVideo(video: AOAdDetailVideo?, image: String?) {
        // Returns early when there is no video or its URL is already loaded, so rebinding the same
        // ad neither restarts the player nor registers the scroll listener again.
        if (video == null || playerView.getVideoUrl() == video.url) return

        val delayMs = video.callToActionEnableWaitTime
        // Square and portrait ratios get a fixed height; any other ratio, such as "16:9", does
        // not.
        val fixHeight = video.aspectRatio == "1:1" || video.aspectRatio == "9:16"

        playerView.apply {
            visibility = View.VISIBLE
            setOrientationAndRatio(video.orientation, video.aspectRatio)
            setUpThumbnail(image)
            setUpVideo(video.url)
            setFixHeight(fixHeight)

            setPlayerListener(object : AOPlayerListener {
                override fun onPause() {
                    playerPaused = true
                    // Pause and play leave the timer alone while the button is held off by bindAd;
                    // otherwise a pause cancels the timer.
                    if (!isCtaEnabled()) return
                    notifyPlayerPaused()
                }

                override fun onPlay() {
                    playerPaused = false
                    if (!isCtaEnabled()) return
                    // The first play starts a wait of callToActionEnableWaitTime, and later plays
                    // only resume the timer that is already running.
                    if (hasPlayerState()) this@AOVideoDetailFragment.startPlayback() else startWaitTimer(delayMs)
                }

                override fun onEnded() {
                    setFixHeight(fixHeight)
                }

                override fun onError() {
                    // A playback error is passed to the subclass as the end of the video.
                    onVideoEnded()
                }
            })
            // Inside apply this resolves to AOPlayerView.startPlayback, which starts the video
            // itself.
            startPlayback()
        }
        // Any scroll in the view tree re-runs the 0.7 visibility check.
        playerView.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    private fun updateCtaRemainTime(remainSec: Int) {
        // Ticks that arrive before the ad, its view info or its call-to-action text exist are
        // ignored.
        val ad = viewModel.adFlow.value ?: return
        val info = ad.viewItemsInfo ?: return
        val callToAction = info.callToAction ?: return

        // Ticks are ignored when bindAd disabled the button, so a countdown cannot enable a
        // completed or time-gated ad.
        if (!ctaEnabled) return

        // Zero or below counts as finished: a value of 3 shows the remaining-time label with the
        // button disabled, while 0 enables the button and shows the plain text.
        val isFinished = remainSec <= 0

        ctaButton.isEnabled = isFinished
        setCtaEnabled(isFinished)

        if (!isFinished) {
            ctaButton.text = getString(R.string.vellezo_ofw_video_detail_remain_time, remainSec, callToAction)
        } else {
            // Latched so that later rebinds do not show the wait label again.
            ctaWaitFinished = true
            ctaButton.text = callToAction
        }
    }

    private fun startDelayUpdater(ad: Ad) {
        delayUpdaterJob?.cancel()
        delayUpdaterJob = lifecycleScope.launch {
            // Ticks once per second with the ad captured at launch; the loop stops below STARTED
            // and restarts when the fragment starts again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    bindCallToActionText(ad)
                    delay(1000)
                }
            }
        }
    }

    private fun bindCallToActionText(ad: Ad) {
        val callToAction = ad.viewItemsInfo?.callToAction ?: return

        // Read again on each tick so that the label counts down.
        val serverTime = Vellezo.serverTime
        val showNextTime =
            ad.nextParticipateAt != 0L &&
                    callToAction.contains("{NEXT_PARTICIPATE_TIME}")
        val showDelayTime =
            ad.delayCompleteAt != 0L &&
                    callToAction.contains("{DELAY_COMPLETE_TIME}")

        // The next-participation time wins when both placeholders apply.
        val targetTime = when {
            showNextTime -> ad.nextParticipateAt
            showDelayTime -> ad.delayCompleteAt
            else -> 0L
        }

        if (targetTime != 0L) {
            // Whole seconds, never negative; for example, 90,061,000 ms gives 90,061 s, which is
            // at least 86,400, so it shows 1 day and 1 hour, while 3,725 s shows 01:02:05.
            val diffSec = ((targetTime - serverTime) / 1000).coerceAtLeast(0L)

            val timeText = if (diffSec >= 86400) {
                val days = diffSec / 86400
                val hours = (diffSec % 86400) / 3600
                String.format("%d일 %02d시간 남음", days, hours)
            } else {
                val h = diffSec / 3600
                val m = (diffSec % 3600) / 60
                val s = diffSec % 60
                String.format("%02d:%02d:%02d", h, m, s)
            }

            // Only the chosen placeholder is replaced; any other placeholder stays in the text as
            // written.
            val replacedText = callToAction.replace(
                if (showNextTime) "{NEXT_PARTICIPATE_TIME}" else "{DELAY_COMPLETE_TIME}",
                timeText
            )

            // The subclass highlights the formatted time inside the full label.
            ctaButton.text = createHighlightedText(replacedText, timeText)
        } else {
            // With no target time, the template is shown as it is, including any placeholder.
            ctaButton.text = callToAction
        }
    }

    protected fun bindAd(ad: Ad) {
        // A missing video gives a wait of 0, and missing text gives an empty label.
        val callToActionWaitTime = ad.adDetailVideo?.callToActionEnableWaitTime ?: 0
        val callToAction = ad.viewItemsInfo?.callToAction ?: ""

        val isNextTime =
            ad.nextParticipateAt != 0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")
        val isDelayCompleteAt =
            ad.delayCompleteAt != 0L && callToAction.contains("{DELAY_COMPLETE_TIME}")
        ctaEnabled = ad.isCallToActionEnabled && !ad.isCompleted && !isNextTime && !isDelayCompleteAt

        ctaButton.apply {
            when {
                // Branches are checked in order: disabled or completed, then time-gated, which
                // also starts the per-second updater, then a wait that is still pending, and
                // otherwise enabled.
                !ad.callToActionEnabled || ad.isCompleted -> {
                    typeface = Typeface.DEFAULT
                    text = callToAction
                    setCtaEnabled(false)
                }

                isNextTime || isDelayCompleteAt -> {
                    typeface = Typeface.DEFAULT
                    text = callToAction
                    setCtaEnabled(false)
                    startDelayUpdater(ad)
                }

                callToActionWaitTime > 0 && !ctaWaitFinished -> {
                    typeface = Typeface.DEFAULT_BOLD
                    val remain = viewModel.countdown.value.toInt()
                    // Shows the running countdown when it is above zero and differs from the full
                    // wait; for example, a wait of 10 with 4 remaining shows 4, and with 0
                    // remaining shows 10.
                    val displayTime = if (remain > 0 && callToActionWaitTime != remain) remain else callToActionWaitTime
                    text = getString(R.string.vellezo_ofw_video_detail_remain_time, displayTime, callToAction)
                    setCtaEnabled(false)
                }

                else -> {
                    typeface = Typeface.DEFAULT_BOLD
                    text = callToAction
                    setCtaEnabled(true)
                }
            }
        }.setDebouncedOnClickListener { onCtaClicked(ad) }
    }


    @Suppress("DEPRECATION")
    protected fun htmlToText(input: String?): String {
        // Null or empty input returns an empty string without any parsing.
        if (input.isNullOrEmpty()) return ""
        // Newlines become break tags so that they survive HTML parsing; the result is plain text
        // with the markup removed.
        val safeInput = input.replace("\n", "<br/>")

        return Html.fromHtml(safeInput).toString()
    }

    private fun openLandingUrl(url: String) {
        try {
            // If starting the view intent throws, for example because no activity matches, an
            // error dialog is shown and error 312 goes to the offerwall listener when one is set.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            val error = VellezoError(312, "해당 URL로 이동에 실패했습니다.")
            showErrorDialog(error)
            VellezoInternal.offerwallListener?.onError(error)
        }
    }

    private fun showCustomDialog(customDialog: CustomDialog) {
        VellezoDialog.Builder(context)
            .setMessage(customDialog.message)
            .setSubmitButton(customDialog.positiveButton) { dialog, _ ->
                if (customDialog.positiveCallbackUrl != null) {
                    val intent = Intent()
                    intent.setComponent(ComponentName("com.google.android.gms", "com.google.android.gms.ads.settings.AdsSettingsActivity"))
                    startActivity(intent)
                } else {
                    dialog.dismiss()
                }
            }
            .create()
            .show()
    }

    private fun showErrorDialog(errorResponse: VellezoError) {
        VellezoDialog.Builder(context)
            .setMessage(errorResponse.message)
            .setSubmitButton("확인", null)
            .create()
            .show()
    }

    protected fun setActionBarTitle(title: String) {
        try {
            (activity as AOVideoDetailActivity).setToolbarTitle(title)
        } catch (ignore: Exception) {}
    }

    open fun showNetworkErrorView() {
        // Removing any existing overlay first keeps at most one error view attached.
        hideNetworkErrorView()
        context?.let { context ->
            networkErrorView = DefaultNetworkErrorView(context).also {
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                it.setOnRetryListener(object : VellezoNetworkErrorView.OnRetryListener {
                    override fun onRetry() {
                        refreshAd()
                    }
                })
            }
            (view as ViewGroup).addView(networkErrorView)
        }
    }

    open fun hideNetworkErrorView() {
        // Clears the reference so that a later show builds a fresh view.
        networkErrorView?.hide()
        networkErrorView = null
    }

    companion object
}
