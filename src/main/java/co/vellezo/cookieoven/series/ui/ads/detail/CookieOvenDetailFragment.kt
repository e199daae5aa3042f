/*
 * Shows one offerwall ad's detail screen and handles the call-to-action that starts participation.
 * The presenter pushes data in through showAd, which stores the ad and redraws everything in
 * updateLayoutForWidth, including the width rules for wide screens. A click goes through a
 * throttled subject into processParticipate, which checks login, the event start time and
 * third-party consent in that order before participateNow hands off to the presenter. Work that
 * must wait, such as resuming after login or consent, is kept in pendingAction and run in
 * onResume. All subscriptions live in disposables and are cleared in onPause, so they exist only
 * while the fragment is resumed.
 */
package co.vellezo.cookieoven.series.ui.ads.detail

import android.content.ComponentName
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets

import co.vellezo.R
import co.vellezo.cookieoven.series.CookieOven
import co.vellezo.cookieoven.series.ext.setupToolbar
import co.vellezo.cookieoven.series.ext.updateMyPageDot
import co.vellezo.cookieoven.series.listener.CookieOvenListener
import co.vellezo.cookieoven.series.ui.SeriesDialog
import co.vellezo.cookieoven.series.ui.SeriesNetworkErrorView
import co.vellezo.cookieoven.series.utils.getBundleValue
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoUriParser
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.data.AODelayCpcData
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.ui.VellezoNetworkErrorView
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.base.detail.OfwDetailContract
import co.vellezo.offerwall.ui.base.detail.OfwDetailFragment
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.UIHelper
import co.vellezo.offerwall.utils.createHighlightedText

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * Detail Ofw 화면
 */
class CookieOvenDetailFragment : OfwDetailFragment() {
    /**
     * The currently shown error view, kept so hideNetworkError can hide it; null when no error
     * view is tracked.
     */
    private var networkErrorView: VellezoNetworkErrorView? = null
    override lateinit var presenter: OfwDetailContract.Presenter

    /**
     * Set by showAd and read by the participation checks, the reward report and the countdown
     * updater; null until the first ad arrives.
     */
    private var ad: Ad? = null

    /**
     * Set when a login finishes during participation, and consumed on the next redraw to show
     * ALREADY_DONE if the ad is already completed.
     */
    private var pendingParticipate = false
    /**
     * Holds at most one deferred step, which is replaced if set again; it runs in onResume, or
     * right away when consent arrives while resumed.
     */
    private var pendingAction: (() -> Unit)? = null

    private lateinit var helpButton: Button
    private lateinit var offerwallView: LinearLayout
    private lateinit var thumbnailWrapper: ConstraintLayout
    private lateinit var contentWrapper: LinearLayout
    private lateinit var bottomWrapper: LinearLayout
    private lateinit var thumbnail: ImageView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var infoView: TextView
    private lateinit var infoHeadView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var eventImageView: ImageView
    private lateinit var callToActionButton: ImageButton
    private lateinit var callToActionText: TextView

    /**
     * Each call-to-action click is pushed here and throttled before it reaches processParticipate;
     * being a PublishSubject, it drops clicks made while nothing is subscribed.
     */
    private val participateSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Cleared in onPause, which stops the click stream and every countdown interval together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Clears the action after invoking it so it runs once; with no action set this does nothing.
     */
    private fun runPendingAction() {
        pendingAction?.invoke()
        pendingAction = null
    }

    /**
     * Called from each onResume, because onPause clears the previous subscription. throttleFirst
     * lets the first click through and drops the rest for one second: clicks at 0 ms, 400 ms and
     * 1200 ms lead to two runs, at 0 ms and 1200 ms.
     */
    private fun subscribeParticipateClicks() {
        disposables.add(
            participateSubject.throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
                // The page event is sent before any checks, so it fires even when participation
                // then stops at login, the start timer or consent.
                CookieOven.listener?.onPageEvent(CookieOvenListener.pageEnd, CookieOvenListener.cookieAction)
                processParticipate()
            }
        )
    }

    private fun emitParticipate() {
        participateSubject.onNext(CALL_TO_ACTION_BUTTON_TAG)
    }

    /**
     * Applies three gates in order: a logged-in user, an event start time already reached, and
     * third-party consent if the ad needs it. Only after all of them does participateNow run,
     * either at once or deferred through pendingAction.
     */
    private fun processParticipate() {
        // 로그인 여부 체크
        if (CookieOven.getUidNo() == null) {
            // Without an offerwall listener nothing can start a login, so the click ends here with
            // no message.
            val offerwallListener = Vellezo.offerwallListener
            if (offerwallListener != null) {
                // One-shot listener: it clears itself, then queues processParticipate so the whole
                // check runs again in onResume once the login flow returns to this screen.
                Vellezo.loginListener = object : LoginListener {
                    override fun onLogin() {
                        Vellezo.loginListener = null
                        pendingParticipate = true
                        pendingAction = {
                            processParticipate()
                        }
                    }
                }
                offerwallListener.onStart(requireActivity())
            }
        } else {
            // Both values are compared as raw numbers; while the server time is before the event
            // start, the alert is shown and participation stops here.
            ad?.timers?.let {
                val eventStartTimer = it.eventStartTimer
                if (eventStartTimer != null && Vellezo.serverTime < eventStartTimer.timer) {
                    VellezoLogger.logError(
                        "eventStartTimer.alertMessage=%s",
                        eventStartTimer.alertMessage
                    )

                    // Macros in the alert text are replaced first, then each literal backslash-n
                    // pair in the text becomes an HTML line break for the dialog.
                    val builder = SeriesDialog.Builder(context)
                        .setMessage(Ad.replaceMacro(eventStartTimer.alertMessage)?.replace("\\n", "<br/>"))
                        .setSubmitButton("확인", null)

                    builder.create().show()

                    return
                }
            }

            // N pay
            ad?.also {
                // The consent callback queues participateNow and runs it at once only if the
                // fragment is resumed; otherwise the next onResume runs it.
                if (it.isNPayThirdPartyConsentRequired) {
                    val listener: CookieOvenListener? = CookieOven.listener
                    listener?.showAgreement(requireContext()) {
                        pendingAction = {
                            participateNow()
                        }
                        if (isResumed) runPendingAction()
                    }
                } else {
                    participateNow()
                }
            } ?: kotlin.run {
                participateNow()
            }
        }
    }

    /**
     * The reward is reported to the host listener only when the call-to-action is enabled, but
     * presenter.participate runs in every case.
     */
    private fun participateNow() {
        ad?.let {
            it.viewItemsInfo?.let { viewItemsInfo ->
                if (viewItemsInfo.callToActionEnabled) {
                    val listener = CookieOven.listener
                    // A null title is reported as an empty string.
                    listener?.onCampaignRewarded(it.campaignId, it.title.orEmpty(), it.reward)
                }
            }
        }
        presenter.participate()
    }

    /**
     * Looks the indicator up in the content view on every call; if the layout has no such view,
     * nothing happens.
     */
    private fun serOvensetLoading(active: Boolean) {
        getContentView().findViewById<LottieAnimationView>(R.id.loading_indicator)?.let {
            it.visibility = if (active) View.VISIBLE else View.GONE
            if (active) it.playAnimation() else it.cancelAnimation()
        }
    }

    /**
     * Refreshes the countdown label every NEXT_TIMER_UPDATE_PERIOD seconds on the main thread, for
     * the ad held at the time of the call. Each call adds another interval; all of them stop when
     * onPause clears disposables.
     */
    fun startNextParticipateUpdater() {
        ad?.run {
            disposables.add(
                Observable.interval(NEXT_TIMER_UPDATE_PERIOD, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .subscribe {
                        updateCallToAction(this)
                    }
            )
        }
    }

    private fun updateCallToAction(ad: Ad) {
        // Ticks can still arrive after detach, and resources would throw then, so the update is
        // skipped.
        if (!isAdded) return

        var timeLabel = ""

        // Requires both viewItemsInfo and callToAction to be non-null, or this throws.
        var callToAction = ad.viewItemsInfo!!.callToAction!!
        if (callToAction.contains(PILL_PATTERN_NEXT_PARTICIPATE_TIME)) {
            // The difference is in milliseconds and is divided into whole seconds; a time already
            // passed shows as zero.
            var nextTime = (ad.nextParticipateAt - Vellezo.serverTime) / 1000 // Sec
            if (nextTime < 0) nextTime = 0

            // For 90061 s: 90061 / 86400 = 1 day and 3661 / 3600 = 1 hour, giving the day-and-hour
            // form. For 3725 s the result is "01:02:05".
            timeLabel = if (nextTime >= 86400) { // Days
                String.format("%d일 %02d시간 남음", nextTime / 86400, nextTime % 86400 / 3600)
            } else {
                String.format("%02d:%02d:%02d", nextTime / 3600, nextTime % 3600 / 60, nextTime % 60)
            }
            callToAction = callToAction.replace(PILL_PATTERN_NEXT_PARTICIPATE_TIME, timeLabel)
        }

        // Same formatting for the delay-complete time. If both placeholders are present, timeLabel
        // ends up holding this second label, and the spans below are placed around it.
        if (callToAction.contains(PILL_PATTERN_DELAY_COMPLETE_TIME)) {
            var nextTime = (ad.delayCompleteAt - Vellezo.serverTime) / 1000 // Sec
            if (nextTime < 0) nextTime = 0

            timeLabel = if (nextTime >= 86400) { // Days
                String.format("%d일 %02d시간 남음", nextTime / 86400, nextTime % 86400 / 3600)
            } else {
                String.format("%02d:%02d:%02d", nextTime / 3600, nextTime % 3600 / 60, nextTime % 60)
            }
            callToAction = callToAction.replace(PILL_PATTERN_DELAY_COMPLETE_TIME, timeLabel)
        }

        val sp = SpannableString(callToAction)
        // Spans are added only when a placeholder was replaced; otherwise the plain text is shown.
        if (timeLabel.isNotEmpty()) {
            // Styles the text before the label, from 0 up to one before the label's index, so the
            // character right before the label is left out. For a label at index 6 this covers 0
            // to 5; a label at index 0 or 1 gives an empty range.
            sp.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                (sp.indexOf(timeLabel) - 1).coerceAtLeast(0),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            sp.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.colorHighlihghSeries)),
                0,
                (sp.indexOf(timeLabel) - 1).coerceAtLeast(0),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            // The label itself gets 16 dip, normal style and its own color. indexOf finds only the
            // first occurrence, so an identical earlier substring would take these spans instead.
            sp.setSpan(
                AbsoluteSizeSpan(16, true), sp.indexOf(timeLabel),
                sp.indexOf(timeLabel) + timeLabel.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            sp.setSpan(
                StyleSpan(Typeface.NORMAL), sp.indexOf(timeLabel),
                sp.indexOf(timeLabel) + timeLabel.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            sp.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.cookie_oven_series_dt01)),
                sp.indexOf(timeLabel),
                sp.indexOf(timeLabel) + timeLabel.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        callToActionText.text = sp
    }

    /**
     * Puts the bottom system inset into the bottom bar's padding, so the call-to-action stays
     * clear of the system bar; the other paddings are kept.
     */
    override fun applyInsets(insets: Insets) {
        super.applyInsets(insets)
        bottomWrapper.setPadding(
            bottomWrapper.paddingStart,
            bottomWrapper.paddingTop,
            bottomWrapper.paddingEnd,
            insets.bottom
        )
    }

    /**
     * OfwDetailContract.View
     */
    override fun showNetworkError() {
        // Any earlier error view is hidden first, so only one is tracked; retry asks the presenter
        // to load again with the "reload" argument.
        hideNetworkError()

        context?.let {
            networkErrorView = SeriesNetworkErrorView(it).apply {
                setOnRetryListener(object : VellezoNetworkErrorView.OnRetryListener {
                    override fun onRetry() {
                        presenter.loadAd("reload")
                    }
                })
            }
            (view as ViewGroup).addView(networkErrorView)
        }
    }

    override fun close() {
        closeScreen()
    }

    override fun hideNetworkError() {
        // Hides the view, then drops the reference even when none was shown.
        networkErrorView?.let {
            it.hide()
        }
        networkErrorView = null
    }

    override fun onAdCountChanged(adCount: Int) {
        updateMyPageDot(adCount)
    }

    override fun showCustomDialog(custom: CustomDialog) {
        // The submit button decides by positiveCallbackUrl; the dialog is shown at once and not
        // kept.
        SeriesDialog.Builder(context)
            .setMessage(custom.message)
            .setSubmitButton(custom.positiveButton) { dialog, _: Int ->
                when (val callbackUrl = custom.positiveCallbackUrl) {
                    // This special link opens the Google Play services ads settings screen through
                    // an explicit component. A null URL only dismisses the dialog, and any other
                    // URL goes to Vellezo.openUrl.
                    SPECIAL_LINK_ADS_PRIVACY_SETTING -> {
                        val intent = Intent()
                        intent.component = ComponentName(
                            "com.google.android.gms",
                            "com.google.android.gms.ads.settings.AdsSettingsActivity"
                        )
                        startActivity(intent)
                    }
                    null -> {
                        dialog.dismiss()
                    }
                    else -> {
                        Vellezo.show(callbackUrl)
                    }
                }
            }
            .create()
            .show()
    }

    override fun isActive(): Boolean {
        // Lets the presenter check whether the fragment is still attached before it calls back.
        return isAdded
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A rotation or resize changes the screen width, so the width rules and content are
        // applied again.
        updateLayoutForWidth()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.cookie_oven_series_fragment_detail, container, false)

        // The toolbar's action goes to the same contact page as the help button.
        setHasOptionsMenu(true)
        setupToolbar { openContactPage() }

        return v
    }

    override fun onPause() {
        super.onPause()
        // Both presenter subscriptions and local ones end here, so no click or countdown tick is
        // handled while paused.
        presenter.unsubscribe()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Order matters: the presenter and the click stream are set up before the pending action
        // runs, because that action can call presenter.participate.
        presenter.subscribe()
        subscribeParticipateClicks()

        runPendingAction()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onViewStateRestored reads, so the presenter's delay data
        // survives recreation.
        outState.putParcelable("delayCpcData", presenter.delayCpcData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These lateinit views must be bound before showAd or updateLayoutForWidth run, or they
        // throw.
        helpButton = view.findViewById(R.id.btn_detail_help) as Button
        helpButton.setOnClickListener {
            openContactPage()
        }

        offerwallView = view.findViewById(R.id.view_offerwall) as LinearLayout
        thumbnailWrapper = view.findViewById(R.id.thumbnailWrapper) as ConstraintLayout
        contentWrapper = view.findViewById(R.id.contentWrapper) as LinearLayout
        bottomWrapper = view.findViewById(R.id.bottomWrapper) as LinearLayout
        thumbnail = view.findViewById(R.id.thumbnail) as ImageView
        titleView = view.findViewById(R.id.title) as TextView
        subtitleView = view.findViewById(R.id.subtitle) as TextView
        infoView = view.findViewById(R.id.info) as TextView
        infoHeadView = view.findViewById(R.id.info_head) as TextView
        descriptionView = view.findViewById(R.id.description) as TextView
        eventImageView = view.findViewById(R.id.view_event_image) as ImageView
        callToActionButton = view.findViewById(R.id.btn_call_to_action) as ImageButton
        callToActionText = view.findViewById(R.id.tv_call_to_action) as TextView
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Restores only when there is saved state; a fresh start keeps the presenter's own
            // value.
            presenter.delayCpcData = it.getBundleValue("delayCpcData", AODelayCpcData::class.java)
        }
    }

    override fun showError(errorResponse: VellezoError) {
        // Shows the server's error message in a dialog with one confirm button.
        SeriesDialog.Builder(context)
            .setMessage(errorResponse.message)
            .setSubmitButton("확인", null)
            .create()
            .show()
    }

    /**
     * Stores the ad and lets updateLayoutForWidth apply both the widths and the content.
     */
    override fun showAd(ad: Ad) {
        offerwallView.visibility = View.VISIBLE

        this.ad = ad

        updateLayoutForWidth()
    }

    /**
     * Wide screens (width 480 or more by UIHelper) get each wrapper capped at landscape_max_width
     * and then at the container's width: with a maximum of 600 px and a 540 px container, the
     * width is 540. Narrower screens use MATCH_PARENT. The same rules run again after layout, and
     * then the ad content is redrawn.
     */
    fun updateLayoutForWidth() {
        activity?.let {
            if (UIHelper.getScreenWidth(it) >= 480) {
                thumbnailWrapper.layoutParams = (thumbnailWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = thumbnailWrapper.resources.getDimensionPixelSize(R.dimen.landscape_max_width)
                    if (width > getContainerView().width) width = getContainerView().width
                }
                contentWrapper.layoutParams = (contentWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = contentWrapper.resources.getDimensionPixelSize(R.dimen.landscape_max_width)
                    if (width > getContainerView().width) width = getContainerView().width
                }
                bottomWrapper.layoutParams = (bottomWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = bottomWrapper.resources.getDimensionPixelSize(R.dimen.landscape_max_width)
                    if (width > getContainerView().width) width = getContainerView().width
                }
            } else {
                thumbnailWrapper.layoutParams = (thumbnailWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                contentWrapper.layoutParams = (contentWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
                bottomWrapper.layoutParams = (bottomWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

        // 레이아웃이 끝난 뒤 너비를 다시 맞춘다
        getContentView().viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Removes itself before applying, so it runs once, and it re-checks the widths once
            // the container has been measured, because before layout the container's width can
            // still be zero.
            override fun onGlobalLayout() {
                activity?.let {
                    getContentView().viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (UIHelper.getScreenWidth(it) >= 480) {
                        thumbnailWrapper.layoutParams = (thumbnailWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            width = thumbnailWrapper.resources.getDimensionPixelSize(R.dimen.landscape_max_width)
                            if (width > getContainerView().width) width = getContainerView().width
                        }
                        contentWrapper.layoutParams = (contentWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            width = contentWrapper.resources.getDimensionPixelSize(R.dimen.landscape_max_width)
                            if (width > getContainerView().width) width = getContainerView().width
                        }
                        bottomWrapper.layoutParams = (bottomWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            width = bottomWrapper.resources.getDimensionPixelSize(R.dimen.landscape_max_width)
                            if (width > getContainerView().width) width = getContainerView().width
                        }
                    } else {
                        thumbnailWrapper.layoutParams = (thumbnailWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        contentWrapper.layoutParams = (contentWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        bottomWrapper.layoutParams = (bottomWrapper.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                    }
                }
            }
        })

        // redraw contents
        ad?.let { ad ->
            (ad.viewItemsInfo)?.let { vi ->
                // pending participate
                if (pendingParticipate) {
                    // The flag is cleared whether or not the message shows, so it acts only on the
                    // first redraw after login.
                    pendingParticipate = false
                    if (ad.isCompleted) {
                        showMessage(OfwDetailContract.View.MessageType.ALREADY_DONE)
                    }
                }

                // redraw thumbnail
                vi.image?.takeIf { it.isNotBlank() }?.let {
                    // The thumbnail is loaded only for a non-blank image, and a previous image
                    // stays when it is blank.
                    context?.let {
                        Glide.with(requireContext()).load(vi.image).into(thumbnail)
                    }
                }

                // Newlines become HTML line breaks, since HTML rendering folds raw newlines into
                // spaces; null or empty gives empty text.
                titleView.text = vi.title.takeIf { !it.isNullOrEmpty() }?.let {
                    Html.fromHtml(it.replace("\n", "<br/>"))
                } ?: ""

                subtitleView.text = vi.subtitle.takeIf { !it.isNullOrEmpty() }?.let {
                    Html.fromHtml(it.replace("\n", "<br/>"))
                } ?: ""

                infoView.text = vi.eventNotice.takeIf { !it.isNullOrEmpty() }?.let {
                    Html.fromHtml(it.replace("\n", "<br/>"))
                } ?: ""

                // The call-to-action text must be non-null, or the redraw throws here.
                val callToAction = vi.callToAction!!

                vi.noticeDetail?.takeIf { details ->
                    details.isNotBlank()
                }?.let { dl ->
                    infoHeadView.visibility = View.VISIBLE
                    // Non-blank detail text is shown with every match of highlightPattern colored;
                    // blank or null hides both the heading and the body.
                    descriptionView.visibility = View.VISIBLE
                    descriptionView.text = createHighlightedText(
                        text = dl,
                        regexString = highlightPattern,
                        color = ContextCompat.getColor(requireContext(), R.color.cookie_oven_series_t_secondary)
                    )
                } ?: kotlin.run {
                    infoHeadView.visibility = View.GONE
                    descriptionView.visibility = View.GONE
                    descriptionView.text = ""
                }

                // redraw eventNoticeImage
                eventImageView.takeIf {
                    !vi.eventNoticeImage.isNullOrBlank()
                }?.let {
                    context?.let { context ->
                        val url = when {
                            // The light image is used when night mode is explicitly off, or when
                            // it is not forced on and Vellezo is not ready. Otherwise the dark
                            // image is used if it is non-blank, falling back to the light image.
                            AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO ||
                                    (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES &&
                                            !Vellezo.isReady) -> vi.eventNoticeImage

                            // If dark image exists, show it.
                            else -> vi.eventNoticeDarkImage?.takeIf{ image ->
                                image.isNotBlank()
                            } ?: vi.eventNoticeImage

                        } ?: vi.eventNoticeImage
                        // SIZE_ORIGINAL loads the event image at its source size rather than the
                        // view's size.
                        Glide.with(context).load(url).apply(
                            RequestOptions().override(Target.SIZE_ORIGINAL)
                        ).into(it)
                    }
                }

                // The toolbar title changes only when titleBar is set and the host is an
                // OfwDetailActivity.
                vi.titleBar?.also { showTitle(it) }

                callToActionText.text = callToAction
                // The disabled look changes only the background and text color; clicks are still
                // sent to processParticipate.
                if (!vi.callToActionEnabled) {
                    callToActionButton.setBackgroundResource(R.drawable.base_button_radius_4_disable)
                    callToActionText.setTextColor(resources.getColor(R.color.colorVellezoCtaButtonTextDisabled))
                } else {
                    callToActionButton.setBackgroundResource(R.drawable.base_button_radius_4_enable)
                    callToActionText.setTextColor(resources.getColor(R.color.colorVellezoCtaButtonText))
                }

                // Bold is the default; timed ads switch to a normal typeface because their spans
                // style each part.
                callToActionText.typeface = Typeface.DEFAULT_BOLD

                // Delay cpc 처리
                if (ad.nextParticipateAt != 0L || ad.delayCompleteAt != 0L) {
                    callToActionText.typeface = Typeface.DEFAULT
                    updateCallToAction(ad)
                    startNextParticipateUpdater()
                }
            }
            // The click listener is set whenever an ad is loaded, even when viewItemsInfo is null.
            callToActionButton.setOnClickListener { emitParticipate() }
        }
    }

    override fun showMessage(type: OfwDetailContract.View.MessageType) {
        // Only four message types have text; any other type gives an empty message and no dialog.
        val message = when {
            type == OfwDetailContract.View.MessageType.ALREADY_DONE -> {
                "이미 참여한 이벤트입니다."
            }
            type == OfwDetailContract.View.MessageType.ALREADY_INSTALLED -> {
                "앱이 이미 설치되어 있습니다."
            }
            type == OfwDetailContract.View.MessageType.NOT_FOUND_PLAYSTORE -> {
                "최신버전의 google play가 설치되어 있어야 쿠키오븐 참여가 가능합니다."
            }
            type == OfwDetailContract.View.MessageType.EXCEED_TIME_CAP -> {
                "준비된 쿠키가 소진되었습니다.\n쿠키 준비가 완료되면\n다시 참여 하실 수 있습니다."
            }
            else -> ""
        }

        if (message.isEmpty()) return

        SeriesDialog.Builder(context)
            .setMessage(message)
            .setSubmitButton("확인", null)
            .create()
            .show()
    }

    override fun showTitle(title: String) {
        (activity as? OfwDetailActivity)?.setToolbarTitle(title)
    }

    override fun openUrl(url: String) {
        // Any exception while starting the view intent, such as no app being able to open the URL,
        // is passed to the presenter to handle.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            presenter.onUrlNavigationFailed()
        }
    }

    override fun setLoading(active: Boolean) {
        // Moves the update to the UI thread; when detached, requireActivity throws and the error
        // is only printed.
        try {
            requireActivity().runOnUiThread {
                serOvensetLoading(active)
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    /**
     * The contact URL is added as an encoded query parameter of the in-app browser URI and
     * resolved by VellezoUriParser.
     */
    fun openContactPage() {
        // The query value is encoded by the Uri builder; if the parser returns no intent, nothing
        // opens.
        context?.let { context ->
            val uri = Uri.parse("vellezo://inappbrowser?title=쿠키오븐 이용문의").buildUpon()
                .apply { appendQueryParameter("url", Vellezo.contactUrl) }
                .build()
            VellezoUriParser.process(context, uri)?.let { startActivity(it) }
        }
    }

    companion object {
        private const val AD_ID_KEY: String = "AD_ID"
        /**
         * Placeholders inside callToAction that updateCallToAction replaces with countdown labels.
         */
        private const val PILL_PATTERN_NEXT_PARTICIPATE_TIME = "{NEXT_PARTICIPATE_TIME}"
        private const val PILL_PATTERN_DELAY_COMPLETE_TIME = "{DELAY_COMPLETE_TIME}"

        private const val CALL_TO_ACTION_BUTTON_TAG = "participate"

        /**
         * Matched against positiveCallbackUrl in showCustomDialog.
         */
        private const val SPECIAL_LINK_ADS_PRIVACY_SETTING = "vellezo://external/settings/ads_privacy"

        /**
         * Seconds between countdown refreshes.
         */
        private const val NEXT_TIMER_UPDATE_PERIOD = 1L

        /**
         * Regex run over noticeDetail; it needs one or more digits between the fixed phrase and
         * the suffix.
         */
        private const val highlightPattern = """유효기간은 지급 시점으로부터 \d+일"""
    }
}
