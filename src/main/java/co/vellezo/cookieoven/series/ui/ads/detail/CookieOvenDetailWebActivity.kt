/*
 * Adds a toolbar help button, dark-mode setup, reward reporting and a custom dialog to the
 * offerwall detail web screen. Toolbar help taps go into a subject. They are throttled, then
 * either open help right away or start the host's login and open help afterwards. The subscription
 * lives in a composite disposable. It is rebuilt in onResume and cleared in onPause, so taps made
 * while the screen is paused reach no subscriber and are dropped. Dark-mode settings are also
 * applied again on every resume.
 */
package co.vellezo.cookieoven.series.ui.ads.detail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import co.vellezo.cookieoven.series.CookieOven
import co.vellezo.cookieoven.series.ext.setCookieOvenToolbar
import co.vellezo.cookieoven.series.ui.SeriesDialog
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.ui.activity.OfwDetailWebViewActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

internal class CookieOvenDetailWebActivity : OfwDetailWebViewActivity() {
    /**
     * Carries tap timestamps; only the timing of emissions matters for the throttle, since the
     * value itself is never read.
     */
    private val helpClickSubject: PublishSubject<Long> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    /**
     * throttleFirst passes the first tap and drops any others for one second, e.g. taps at 0 ms,
     * 400 ms and 1200 ms let through only 0 and 1200.
     */
    private fun initContactsButtonSubject() {
        disposables.add(
            helpClickSubject
                .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    val uidNo = CookieOven.getUidNo()
                    // A null uid counts as not logged in.
                    if (uidNo != null) {
                        Vellezo.showHelp()
                    } else {
                        // Not logged in: ask the host app to log in, then show help
                        Vellezo.offerwallListener?.let { offerwallListener ->
                            Vellezo.loginListener = object : LoginListener {
                                override fun onLogin() {
                                    // Clearing the listener first makes it one-shot, so a later
                                    // login does not reopen help.
                                    Vellezo.loginListener = null
                                    Vellezo.showHelp()
                                }
                            }
                            offerwallListener.onStart(this@CookieOvenDetailWebActivity)
                        }
                    }
                }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Toolbar
        val actionBar = supportActionBar
        // Without an action bar no toolbar is built, so the help subject never emits.
        if (actionBar != null) {
            with(actionBar) {
                setDisplayShowCustomEnabled(true)
                setDisplayShowTitleEnabled(false)
                setDisplayShowHomeEnabled(false)
                // A missing "title" extra gives an empty title; the trailing lambda is the
                // help-button click handler.
                this@CookieOvenDetailWebActivity.setCookieOvenToolbar(
                    (intent.getStringExtra("title"))
                        ?: ""
                ) {
                    helpClickSubject.onNext(System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * A null URL only dismisses the dialog, the ads-privacy scheme opens the system ads privacy
     * settings, and any other URL goes to Vellezo.show.
     */
    private fun handlePositiveClick(customDialog: CustomDialog, activity: Activity, dialogInterface: DialogInterface, button: Int) {
        when (val url = customDialog.positiveCallbackUrl) {
            null -> dialogInterface.dismiss()
            "vellezo://external/settings/ads_privacy" -> activity.startActivity(Intent("com.google.android.gms.settings.ADS_PRIVACY"))
            else -> Vellezo.show(url)
        }
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the subscription but keeps the composite reusable; without it, every
        // resume would add another subscriber and a single tap would open help several times.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Must pair with the clear in onPause so exactly one subscription exists while the screen
        // is resumed.
        initContactsButtonSubject()

        // Dark mode
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            WebSettingsCompat.setForceDarkStrategy(webView.settings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
        }
        // With night mode unset or following the system, forced dark depends on Vellezo.isReady.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            // Forced dark when night mode is explicitly on, or when it is not explicitly off and
            // Vellezo is ready. Otherwise the WebView follows the system.
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES ||
                (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_NO && Vellezo.isReady)) {
                WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_ON)
            } else {
                WebSettingsCompat.setForceDark(webView.settings, WebSettingsCompat.FORCE_DARK_AUTO)
            }
        }
    }

    /**
     * Runs after the base handling; with no current ad nothing is reported, and a null title is
     * sent as an empty string.
     */
    override fun onParticipate() {
        super.onParticipate()
        val ofwAdData = currentAd() ?: return
        CookieOven.listener?.onCampaignRewarded(ofwAdData.campaignId, ofwAdData.title.orEmpty(), ofwAdData.reward)
    }

    /**
     * Replaces the base dialog with a SeriesDialog whose single submit button is routed through
     * handlePositiveClick.
     */
    override fun showCustomDialog(customDialog: CustomDialog) {
        val moreInfoList = customDialog.message
        val button = customDialog.positiveButton
        val activity = this
        SeriesDialog.Builder(this)
            .setMessage(moreInfoList)
            .setSubmitButton(button) { dialogInterface, button ->
                handlePositiveClick(customDialog, activity, dialogInterface, button)
            }.create().show()
    }
}
