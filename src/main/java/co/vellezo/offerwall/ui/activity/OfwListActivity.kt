/*
 * Shows the offer list and also routes intents sent to the list screen. onCreate sets up the
 * custom toolbar and performs at most one action chosen from the intent: open a view URI, show an
 * error, open a video or detail URL, or open a publisher ad. It then always attaches a list pager
 * fragment and a presenter configured with tab and tag slugs. onNewIntent repeats the routing for
 * intents delivered to a running instance, and a new tab slug makes the activity relaunch itself.
 * onStop reports a real close to the lifecycle listener.
 */
package co.vellezo.offerwall.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.VellezoUriParser
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.DetailFrom
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.ui.base.listpager.DefaultOfwListPagerPresenter
import co.vellezo.offerwall.ui.base.listpager.OfwListPagerFragment
import co.vellezo.offerwall.utils.getTypedExtra
import co.vellezo.offerwall.utils.initToolbar
import co.vellezo.offerwall.utils.replaceFragment

class OfwListActivity : BaseActivity() {

    val fragmentClass: Class<*>?
        get() = VellezoInternal.listPagerFragmentClass

    private var toolbarView : View? = null

    /**
     * This is true only for an ACTION_VIEW intent that carries a data URI; such an intent takes
     * precedence over every extra in the routing below.
     */
    private val isViewIntent: Boolean get() {
        return intent.data != null && intent.action != null && intent.action == Intent.ACTION_VIEW
    }

    /**
     * A missing message becomes an empty string, so a dialog is still shown in that case.
     */
    private fun showErrorMessage() {
        showMessageDialog( intent.getStringExtra(ERROR_MESSAGE_KEY).orEmpty() )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Vellezo_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vellezo_activity_placement)
        
        initToolbar(R.id.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(false)

            val view = layoutInflater.inflate(R.layout.toolbar_base, null)

            val btnBack = view.findViewById<ImageButton>(R.id.btn_back)
            btnBack.setOnClickListener { finish() }
            VellezoInternal.drawable?.let { btnBack.setImageDrawable(it) }
            toolbarView = view

            setCustomView(toolbarView, ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            ))
            themedContext.setTheme(R.style.Base_Widget_Vellezo_Toolbar)
            (toolbarView?.parent as Toolbar).apply {
                setContentInsetsRelative(0, 0)
                setPadding(0, 0, 0, 0)
            }
        }
        setToolbarTitle(VellezoInternal.config.title)

        // Splash 성분은 조각에게 통보해줘야 한다.
        var isSplashShown = intent.getBooleanExtra(IS_SPLASH_SHOWN_KEY, false)

        // step : check if Activity launched by view intent
        // there's only one intent to handle in spite of many ifs.
        try {
            // The when runs only the first matching branch. An intent with both
            // EXTRA_VIDEO_ORIENTATION and EXTRA_VIEW_URL opens the video and not the detail page.
            // Exceptions from any branch are swallowed so the list below is still built.
            when {
                isViewIntent -> {
                    val targetUri = intent.data
                    // If VellezoUriParser returns null, nothing is started.
                    targetUri?.let { uri ->
                        VellezoUriParser.process(this, uri)?.let { intent -> startActivity(intent) }
                    }
                }
                intent.hasExtra(ERROR_MESSAGE_KEY) -> {
                    showErrorMessage()
                    // After an error dialog, the fragment is told the splash was already shown.
                    isSplashShown = true
                }
                intent.hasExtra(EXTRA_VIDEO_ORIENTATION) -> {
                    openVideoUrl()

                    // The activity closes only when EXTRA_KEEP_PARENT is present and false.
                    finishIfNotKeepParent()
                }
                intent.hasExtra(EXTRA_VIEW_URL) -> {
                    openDetailUrl()

                    finishIfNotKeepParent()
                }
                intent.hasExtra(EXTRA_PUB_AD) -> {
                    openPubAdDetail()

                    finishIfNotKeepParent()
                }
            }
        } catch (_: Exception) { }

        // 리용자가 탭을 선택하지 않았다면 "all"탭을 선택하도록 한다.
        val selectedTabSlug = if (intent.hasExtra(EXTRA_TAB_SLUG)) {
            // An extra that is present but null also falls back to "all".
            intent.getStringExtra(EXTRA_TAB_SLUG) ?: "all"
        } else {
            "all"
        }
        // The tag slug may be null and is handed to the presenter as is.
        val selectedTagSlug = intent.getStringExtra(EXTRA_TAG_SLUG)
        var adPagerFragment = supportFragmentManager.findFragmentById(R.id.contentFrame) as OfwListPagerFragment?
        if (adPagerFragment == null || savedInstanceState != null) {
            // Create a new fragment if none exists or the activity is being recreated.
            adPagerFragment = fragmentClass!!.newInstance() as OfwListPagerFragment
            replaceFragment(adPagerFragment, R.id.contentFrame)
        }
        // The cast is still needed because the variable's declared type is nullable; the presenter
        // receives the selected tab and tag slugs.
        DefaultOfwListPagerPresenter(adPagerFragment as OfwListPagerFragment, applicationContext).apply {
            this.selectedTabSlug = selectedTabSlug
            tagSlug = selectedTagSlug
        }
        // The splash flag reaches the fragment last, after the presenter has been configured.
        adPagerFragment.setSplashShown(isSplashShown)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        try {
            // The new intent is stored before routing because the helper methods read the
            // activity's intent and not the parameter.
            setIntent(intent)
            // Unlike onCreate, this routing has no view-URI branch, checks the tab slug before the
            // publisher ad, and never calls finishIfNotKeepParent.
            when {
                intent.hasExtra(ERROR_MESSAGE_KEY) -> {
                    showErrorMessage()
                }
                intent.hasExtra(EXTRA_VIDEO_ORIENTATION) -> {
                    openVideoUrl()
                }
                intent.hasExtra(EXTRA_VIEW_URL) -> {
                    openDetailUrl()
                }
                intent.hasExtra(EXTRA_TAB_SLUG) -> {
                    // restart with the new tab, without showing the splash again.
                    finish()
                    intent.putExtra(IS_SPLASH_SHOWN_KEY, true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    // The activity finishes and restarts with the same intent, marked as
                    // splash-shown and without animation, so onCreate builds a fresh fragment for
                    // the new tab.
                    startActivity(intent)
                }
                intent.hasExtra(EXTRA_PUB_AD) -> {
                    openPubAdDetail()
                }
                else -> {

                }
            }
        } catch (_: Exception) {

        }
    }

    override fun onStart() {
        super.onStart()
        // The title is reapplied on every start, so a change to the config title shows up when the
        // screen returns.
        setToolbarTitle(VellezoInternal.config.title)
    }

    override fun onStop() {
        super.onStop()
        // isFinishing separates a real close from a move to the background; only a close notifies
        // the listener.
        if (isFinishing) {
            VellezoInternal.lifeCycleListener?.onFinishOfwActivity()
        }
    }

    fun setToolbarTitle(title: String?) {
        try {
            supportActionBar?.customView?.findViewById<TextView?>(R.id.lbl_title)?.text = title
        } catch (_: Exception) {

        }
    }

    /**
     * The single confirm button gets no listener here.
     */
    open fun showMessageDialog(message: String) {
        VellezoDialog.Builder(this)
            .setMessage(message)
            .setSubmitButton("확인", null)
            .create()
            .show()
    }

    private fun openVideoUrl() {
	    // Video and detail pages share the EXTRA_VIEW_URL key; for example, "a/v" with orientation
	    // "landscape" becomes "a/v?video_orientation=landscape". Nothing opens if either extra is
	    // missing.
	    val videoUrl = intent.getStringExtra(EXTRA_VIEW_URL)
	    val videoOrientation = intent.getStringExtra(EXTRA_VIDEO_ORIENTATION)
	    if (videoUrl != null && videoOrientation != null) {
		    val uri = Uri.parse(videoUrl)
				    .buildUpon()
				    .appendQueryParameter("video_orientation", videoOrientation)
				    .build()

		    VellezoInternal.openUri(this, uri, DetailFrom.DEEPLINK.from)
	    }
    }

    private fun openDetailUrl() {
        val detailUrl = intent.getStringExtra(EXTRA_VIEW_URL)
        // detailTitle is null when the extra is absent.
        val detailTitle = if (intent.hasExtra(EXTRA_DETAIL_TITLE)) intent.getStringExtra(EXTRA_DETAIL_TITLE) else null
        detailUrl?.let { url ->
            VellezoInternal.trackingRepository.setTrackingParams(null,null)
            VellezoInternal.shared?.openDetailPage(url,detailTitle)
        }
    }

    private fun openPubAdDetail() {

	    val pubAd = intent.getTypedExtra(EXTRA_PUB_AD, AOGPubAd::class.java)
	    // If the extra does not yield an AOGPubAd, nothing happens.
	    pubAd?.let { VellezoInternal.openAd(this, it, null, DetailFrom.DEEPLINK.from) }

    }

    private fun finishIfNotKeepParent() {
        val hasKeepParent = intent.hasExtra(EXTRA_KEEP_PARENT)
        if (hasKeepParent) {
            // A true value keeps the activity open, a false value closes it, and an absent key
            // keeps it open.
            val close = !intent.getBooleanExtra(EXTRA_KEEP_PARENT, true)
            if (close) {
                finish()
            }
        }
    }

    companion object {
        const val EXTRA_TAB_SLUG = "EXTRA_TAB_SLUG"
        const val EXTRA_TAG_SLUG = "EXTRA_TAG_SLUG"
        const val EXTRA_VIEW_URL = "EXTRA_VIEW_URL"
        const val EXTRA_DETAIL_TITLE = "EXTRA_DETAIL_TITLE"
        const val EXTRA_KEEP_PARENT = "EXTRA_KEEP_PARENT"
        const val EXTRA_VIDEO_ORIENTATION = "EXTRA_VIDEO_ORIENTATION"
        const val EXTRA_PUB_AD = "EXTRA_PUB_AD"
        /**
         * This is the same string as the private key in VellezoDialogActivity.
         */
        const val ERROR_MESSAGE_KEY = "ERROR_MESSAGE"
        const val IS_SPLASH_SHOWN_KEY = "IS_SPLASH_SHOWN"
    }
}
