/*
 * Shows the detail screen for one offerwall ad and turns user taps into presenter calls. The
 * presenter drives it through the view methods: showAd fills the bound layout, setLoading,
 * showEmptyState and showContent switch the indicator and the error view, and showMessage,
 * showError and showDialog open dialogs. Call-to-action taps pass through a throttled subject that
 * either calls presenter.participate or, when there is no uid, asks the host's offerwallListener
 * to log in through the global Vellezo.loginListener. All Rx subscriptions share one
 * CompositeDisposable, which is filled in onResume alongside presenter.subscribe and cleared in
 * onPause alongside presenter.unsubscribe.
 */
package co.vellezo.offerwall.ui.base.detail

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.AODelayCpcData
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.data.RewardType
import co.vellezo.offerwall.databinding.FragmentOfferwallDetailBinding
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.VellezoNetworkErrorView
import co.vellezo.offerwall.ui.DefaultNetworkErrorView
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.utils.ImageLoader
import co.vellezo.offerwall.utils.RewardTypeManager
import co.vellezo.offerwall.utils.getParcelableCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class DefaultOfwDetailFragment : OfwDetailFragment() {
    /**
     * lateinit, so it must be assigned before onResume, onSaveInstanceState, onViewStateRestored
     * or any tap uses it, or an UninitializedPropertyAccessException is thrown.
     */
    override lateinit var presenter: OfwDetailContract.Presenter
    /**
     * Carries a login that started from a participate tap over to the next showAd call; it is not
     * written to saved state, so it is lost if the fragment is recreated.
     */
    private var participatedOnLogin = false
    /**
     * Kept only so onDestroy can check by identity whether the global listener is still this
     * fragment's.
     */
    private var participateLoginListener: LoginListener? = null
    private var layoutRes: Int = R.layout.fragment_offerwall_detail
    private var viewBinding: FragmentOfferwallDetailBinding? = null
    /**
     * Throws NullPointerException outside onCreateView..onDestroyView; the subscriptions below
     * that touch it are cleared in onPause, which runs before onDestroyView.
     */
    private val binding get() = viewBinding!!

    private var networkErrorView: VellezoNetworkErrorView? = null
    private var ad: Ad? = null
    /**
     * A PublishSubject holds no value, so taps emitted between onPause and onResume, when nothing
     * is subscribed, are dropped.
     */
    private val participateSubject: PublishSubject<String> = PublishSubject.create()
    private val contactsSubject: PublishSubject<Long> = PublishSubject.create()
    /**
     * Cleared rather than disposed in onPause, so the same container accepts the new subscriptions
     * added in the next onResume.
     */
    private val disposables = CompositeDisposable()

    /**
     * With a uid the contact screen opens at once; otherwise a one-shot global login listener is
     * installed that clears itself and then opens the contact screen, so it appears right after a
     * successful login. Taps within one second of an accepted tap are dropped.
     */
    private fun initContactsButtonSubject() {
        val contactsDisposable: Disposable = contactsSubject
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                if (Vellezo.uid != null) {
                    VellezoInternal.showContact()
                } else {
                    Vellezo.offerwallListener?.let { offerwallListener ->
                        Vellezo.loginListener = object : LoginListener {
                            override fun onLogin() {
                                Vellezo.loginListener = null
                                VellezoInternal.showContact()
                            }
                        }
                        offerwallListener.onStart(requireActivity())
                    }
                }
            }
        disposables.add(contactsDisposable)
    }

    /**
     * throttleFirst drops taps within one second of an accepted tap. Without a uid, the host's
     * offerwallListener is asked to log in, and the callback unregisters itself and only sets
     * participatedOnLogin; it does not participate. With no offerwallListener, the tap does nothing.
     */
    private fun initPublishSubject() {
        val participateDisposable: Disposable = participateSubject
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                if (Vellezo.uid == null) {
                    Vellezo.offerwallListener?.let { offerwallListener ->
                        val loginListener = object : LoginListener {
                            override fun onLogin() {
                                Vellezo.loginListener = null
                                participatedOnLogin = true
                            }
                        }
                        participateLoginListener = loginListener
                        Vellezo.loginListener = loginListener
                        offerwallListener.onStart(requireActivity())
                    }
                } else {
                    presenter.participate()
                }
            }
        disposables.add(participateDisposable)
    }

    private fun onParticipateClick() {
        // Only the emission matters; the string is ignored by the subscriber.
        participateSubject.onNext("participate")
    }

    // Keeps the thumbnail at a 12:13 width-to-height ratio.
    private fun resizeThumbnail() {
        try {
            val layoutParams =  binding.thumbnail.layoutParams
            // Integer division runs first, so a 1085 px wide view gives 1085 / 12 = 90, then 90 *
            // 13 = 1170 px high.
            layoutParams.height = (requireView().width / 12 * 13)
            binding.thumbnail.layoutParams = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setLoadingIndicator(visible: Boolean) {
        // Looks the indicator up from getRootView(); if the layout has no such view, the call does
        // nothing.
        val indicatorImageView: ImageView? = getRootView().findViewById(R.id.loading_indicator) as ImageView?
        if (indicatorImageView != null) {
            indicatorImageView.visibility = if (visible) View.VISIBLE else View.GONE
            // Start and stop happen only for frame animations; any other drawable is just shown or
            // hidden.
            when (val drawable = indicatorImageView.drawable) {
                is AnimationDrawable -> {
                    if (visible) {
                        drawable.start()
                    } else if (!visible) {
                        drawable.stop()
                    }
                }
            }
        }
    }

    private fun onCustomDialogConfirm(custom: CustomDialog, dialogInterface: DialogInterface) {
        // A non-null positiveCallbackUrl opens the ads settings activity of the
        // com.google.android.gms package by explicit component; otherwise the button only
        // dismisses the dialog.
        if (custom.positiveCallbackUrl != null) {
            val intent = Intent()
            intent.component = ComponentName(
                "com.google.android.gms",
                "com.google.android.gms.ads.settings.AdsSettingsActivity"
            )
            startActivity(intent)
        } else {
            dialogInterface.dismiss()
        }
    }

    override fun showEmptyState() {
        // Removing any existing error view first keeps at most one attached.
        showContent()

        context?.let {
            val errorView = DefaultNetworkErrorView(it).apply {
                setOnRetryListener(object : VellezoNetworkErrorView.OnRetryListener {
                    override fun onRetry() {
                        presenter.loadAd("reload")
                    }

                })
            }
            // The fragment's root view must be a ViewGroup for the cast to succeed; retry asks the
            // presenter to reload with the "reload" argument.
            networkErrorView = errorView
            (view as ViewGroup).addView(errorView)
        }
    }

    override fun showNetworkError() {
        onNetworkError()
    }

    override fun showContent() {
        // The reference is dropped after hiding, so the next showEmptyState builds a fresh view.
        networkErrorView?.hide()
        networkErrorView = null
    }

    override fun showBadgeCount(size: Int) {}

    override fun showDialog(custom: CustomDialog) {
        val message = custom.message
        val buttonText = custom.positiveButton

        VellezoDialog.Builder(context)
            .setMessage(message)
            .setSubmitButton(buttonText) { dialogInterface, _ ->
                onCustomDialogConfirm(
                    custom,
                    dialogInterface
                )
            }
            .create()
            .show()
    }

    /**
     * Does nothing before showAd has stored an ad. The interval first fires one second after
     * subscribing and ticks on the main thread, so updateCallToAction can touch views; it is
     * stopped by disposables.clear in onPause.
     */
    fun startNextParticipateUpdater() {
        ad?.let { ad1 ->
            val disposable: Disposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe {
                    updateCallToAction(ad1)
                }
            disposables.add(disposable)
        }
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    /**
     * Replaces the time placeholders with the remaining seconds, recomputed from
     * Vellezo.serverTime on every call, and styles the text before and at the inserted time.
     */
    fun updateCallToAction(ad: Ad) {
        val callToActionTv = binding.callToAction
        // Throws NullPointerException if the ad has no view items or no call-to-action text.
        var callToAction: String = ad.viewItemsInfo!!.callToAction!!
        var textSize = 18.0f
        var diff: String? = null

        if (ad.nextParticipateAt != 0L && (callToAction.contains("{NEXT_PARTICIPATE_TIME}"))) {
            // Milliseconds are turned into whole seconds, and past deadlines are clamped to 0, so
            // an expired time shows 00:00:00.
            val itemDiff: Long = (ad.nextParticipateAt - Vellezo.serverTime) / 1000
            val sec: Long = if (itemDiff < 0L) 0L else itemDiff

            // Example: 90061 s is at least 86400, so days = 1 and hours = 3661 / 3600 = 1 in the
            // days form at 18; 3725 s gives 01:02:05 at 20.
            if (sec >= (24 * 60 * 60)) {
                diff = String.format("%d일 %02d시간 남음", (sec / (24 * 60 * 60)), (sec % (24 * 60 * 60) / (60 * 60)))
                textSize = 18.0f
            } else {
                diff = String.format("%02d:%02d:%02d", sec / (60 * 60), sec % (60 * 60) / 60, sec % 60)
                textSize = 20.0f
            }

            callToAction = callToAction.replace("{NEXT_PARTICIPATE_TIME}", diff)
        }

        // When both placeholders are present, diff and textSize end up holding the delay values,
        // and the spans below are placed on that text.
        if (ad.delayCompleteAt != 0L && (callToAction.contains("{DELAY_COMPLETE_TIME}"))) {
            val itemDiff: Long = (ad.delayCompleteAt - Vellezo.serverTime) / 1000
            val sec: Long = if (itemDiff < 0L) 0L else itemDiff

            if (sec >= (24 * 60 * 60)) {
                diff = String.format("%d일 %02d시간 남음", (sec / (24 * 60 * 60)), (sec % (24 * 60 * 60) / (60 * 60)))
                textSize = 18.0f
            } else {
                diff = String.format("%02d:%02d:%02d", sec / (60 * 60), sec % (60 * 60) / 60, sec % 60)
                textSize = 20.0f
            }

            callToAction = callToAction.replace("{DELAY_COMPLETE_TIME}", diff)
        }

        // diff stays null when neither placeholder was replaced, and then the text view keeps its
        // current text.
        if (diff != null) {
            val spannedCallToAction = SpannableString(callToAction)
            val spanBold = StyleSpan(Typeface.BOLD)
            val spanNormal = StyleSpan(Typeface.NORMAL)

            // indexOf returns the first match of diff, so the text before it gets 18sp bold and
            // the time itself gets textSize in the normal style.
            spannedCallToAction.setSpan(
                AbsoluteSizeSpan(18, true),
                0,
                spannedCallToAction.indexOf(diff),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannedCallToAction.setSpan(
                spanBold,
                0,
                spannedCallToAction.indexOf(diff),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannedCallToAction.setSpan(
                AbsoluteSizeSpan(textSize.toInt(), true),
                spannedCallToAction.indexOf(diff),
                spannedCallToAction.indexOf(diff) + diff.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannedCallToAction.setSpan(
                spanNormal,
                spannedCallToAction.indexOf(diff),
                spannedCallToAction.indexOf(diff) + diff.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            callToActionTv.text = spannedCallToAction
        }
    }

    override fun showMessage(type: OfwDetailContract.View.MessageType) {
        // Falls back to the literal default when no ad is stored or the reward type id is unknown;
        // only the time-cap message uses it.
        var rewardName: String = ad?.let {
            val rewardType: RewardType? = RewardTypeManager.findById(it.rewardTypeId)
            rewardType?.name
        } ?: "리워드"
        var errorMessage = ""

        if (type == OfwDetailContract.View.MessageType.ALREADY_DONE) {
            errorMessage = "이미 참여한 이벤트입니다."
        } else if (type == OfwDetailContract.View.MessageType.ALREADY_INSTALLED) {
            errorMessage = "앱이 이미 설치되어 있습니다."
        } else if (type == OfwDetailContract.View.MessageType.NOT_FOUND_PLAYSTORE) {
            errorMessage = "최신버전의 google play가 설치되어 있어야 참여가 가능합니다."
        } else if (type == OfwDetailContract.View.MessageType.EXCEED_TIME_CAP) {
            errorMessage = "준비된 수량이 모두 소진되었습니다." +
                    "\n" + rewardName + " 준비가 완료되면" +
                    "\n" + "다시 참여 하실 수 있습니다."
        }

        // Message types not listed above leave the text empty, and no dialog is shown.
        if (errorMessage.isNotEmpty()) {
            VellezoDialog.Builder(context)
                .setMessage(errorMessage)
                .setSubmitButton("확인", null)
                .create()
                .show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentOfferwallDetailBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        val rootView: View = binding.root
        // Runs on every layout pass and is never removed, so the thumbnail height is recomputed
        // whenever the view is laid out again.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            resizeThumbnail()
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    override fun onDestroy() {
        // Clears the global listener only if it is still the one set by a participate tap, so a
        // listener installed elsewhere is left in place.
        if (Vellezo.loginListener === participateLoginListener) {
            Vellezo.loginListener = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribe()
        // Subscriptions are recreated on each resume because onPause cleared them.
        initPublishSubject()
        initContactsButtonSubject()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter's delay state survives recreation under this key and is read back in
        // onViewStateRestored.
        outState.putParcelable("delayCpcData", presenter.delayCpcData)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // This runs after onCreateView and before onResume, so presenter.subscribe already
            // sees the restored value.
            presenter.delayCpcData = (savedInstanceState.getParcelableCompat(
                "delayCpcData", AODelayCpcData::class.java))
        }
    }

    override fun showError(errorResponse: VellezoError) {
        VellezoDialog.Builder(context)
            .setMessage(errorResponse.message)
            .setSubmitButton("확인", null)
            .create()
            .show()
    }

    /**
     * Any exception, including a failed cast when the host is not OfwDetailActivity, is printed
     * and the title is left unchanged.
     */
    override fun showTitle(title: String) {
        try {
            (activity as OfwDetailActivity).setToolbarTitle(title)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setLoading(active: Boolean) {
        try {
            // Posting to the UI thread lets the presenter call this from any thread;
            // requireActivity throws when the fragment is detached, and that exception is caught.
            requireActivity().runOnUiThread {
                setLoadingIndicator(active)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the ad before anything else so showMessage and startNextParticipateUpdater can read
     * it, then fills each section of the layout from viewItemsInfo.
     */
    override fun showAd(ad: Ad) {
        binding.offerwall.visibility = View.VISIBLE
        this.ad = ad

        ad.let {
            // Without view items the layout is made visible and the ad is stored, but no content,
            // styling or click listener is applied.
            val viewItemsInfo = ad.viewItemsInfo ?: return

            // participatedOnLogin is set only by the login callback from a participate tap. The
            // first ad shown after that login gets the already-done dialog if it is completed.
            if (participatedOnLogin) {
                participatedOnLogin = false
                if (ad.isCompleted) {
                    showMessage(OfwDetailContract.View.MessageType.ALREADY_DONE)
                }
            }

            val thumbnailUrl: String? = viewItemsInfo.image
            if (!thumbnailUrl.isNullOrBlank()) {
                context?.let {
                        ImageLoader.loadImage(requireContext(), thumbnailUrl, binding.thumbnail)
                }
            }

            val title: String? = viewItemsInfo.title
            // Newlines become <br/> because HTML parsing collapses them into spaces; null or empty
            // text clears the view.
            binding.title.text = if (title != null && title.isNotEmpty())
                Html.fromHtml(title.replace("\n", "<br/>")) else ""
            val subtitle: String? = viewItemsInfo.subtitle
            binding.subtitle.text = if (subtitle != null && subtitle.isNotEmpty())
                Html.fromHtml(subtitle.replace("\n", "<br/>")) else ""
            val eventNotice: String? = viewItemsInfo.eventNotice
            binding.info.text = if (eventNotice != null && eventNotice.isNotEmpty())
                Html.fromHtml(eventNotice.replace("\n", "<br/>")) else ""
            // The call-to-action text is required here.
            viewItemsInfo.callToAction!!
            val noticeDetail: String? = viewItemsInfo.noticeDetail
            if (!noticeDetail.isNullOrBlank()) {
                binding.infoHead.visibility = View.VISIBLE
                binding.description.visibility = View.VISIBLE
                // noticeDetail is set as plain text, unlike the HTML fields above.
                binding.description.text = viewItemsInfo.noticeDetail
            } else {
                binding.infoHead.visibility = View.GONE
                binding.description.visibility = View.GONE
                binding.description.text = ""
            }

            val eventImage: String? = viewItemsInfo.eventNoticeImage
            if (!eventImage.isNullOrBlank()) {
                context?.let {
                        ImageLoader.loadImage(requireContext(), eventImage, binding.eventImage)
                }
            }

            // The toolbar title changes only when titleBar is present; otherwise the previous
            // title stays.
            viewItemsInfo.titleBar?.let {
                showTitle(it)
            }

            binding.callToAction.text = viewItemsInfo.callToAction
            val callToActionTv = binding.callToAction
            // callToActionEnabled selects only the background and text color.
            if (!viewItemsInfo.callToActionEnabled) {
                callToActionTv.setBackgroundResource(R.drawable.default_base_button_disable)
                callToActionTv.setTextColor(callToActionTv.resources.getColor(R.color.colorVellezoButtonDisableText))
            } else {
                callToActionTv.setBackgroundResource(R.drawable.default_base_button_enable)
                callToActionTv.setTextColor(callToActionTv.resources.getColor(R.color.colorVellezoButtonEnableText))
            }
            // Bold is the default; the timer branches switch back to the normal typeface because
            // the spans in updateCallToAction set the bold and normal parts themselves.
            binding.callToAction.setTypeface(Typeface.DEFAULT_BOLD)
            // The next-participate timer takes precedence, and return@callToActionTimer skips the
            // delay check, so at most one of the two branches starts an updater here.
            ad.let callToActionTimer@{ ad ->
                if (ad.nextParticipateAt != 0L) {
                    val callToAction = ad.viewItemsInfo!!.callToAction!!
                    if (callToAction.contains("{NEXT_PARTICIPATE_TIME}")) {
                        ad.let {
                            binding.callToAction.setTypeface(Typeface.DEFAULT)
                            updateCallToAction(ad)
                            startNextParticipateUpdater()
                            return@callToActionTimer
                        }
                    }
                }
                if (ad.delayCompleteAt != 0L) {
                    val callToAction = ad.viewItemsInfo!!.callToAction!!
                    if (callToAction.contains("{DELAY_COMPLETE_TIME}")) {
                        ad.let {
                            binding.callToAction.setTypeface(Typeface.DEFAULT)
                            updateCallToAction(ad)
                            startNextParticipateUpdater()
                        }
                    }
                }
            }
            // Every tap goes through the throttled participate subject rather than calling the
            // presenter directly.
            binding.callToAction.setOnClickListener {
                onParticipateClick()
            }
        }
    }

    override fun openUrl(url: String) {
        try {
            // If no activity can handle the URI, or starting it fails in any other way, the
            // presenter is told through onUrlNavigationFailed.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            presenter.onUrlNavigationFailed()
        }
    }

    companion object {
        private const val AD_ID_KEY = "AD_ID"
    }
}
