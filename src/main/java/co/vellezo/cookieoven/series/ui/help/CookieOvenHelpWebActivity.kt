/*
 * Shows a web help page inside the offerwall support activity, adds a toolbar whose contacts
 * button opens Vellezo help, and keeps the web view clear of the bottom inset and matched to the
 * app's night mode. Toolbar taps are pushed into a PublishSubject as timestamps. Each onResume
 * builds a throttled subscription and stores it in a CompositeDisposable, and onPause clears it,
 * so taps are handled only while the activity is resumed. Help opens at once when a uid is
 * present; otherwise a one-shot login listener is set before the offerwall listener's onStart is
 * called, and help opens after login.
 */
package co.vellezo.cookieoven.series.ui.help

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import co.vellezo.cookieoven.series.CookieOven
import co.vellezo.cookieoven.series.ext.setCookieOvenToolbar
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class CookieOvenHelpWebActivity : OfwSupportActivity() {

    /**
     * Emits one timestamp per contacts tap. A PublishSubject does not replay, so a tap made while
     * no subscription exists is dropped.
     */
    private val contactsButtonSubject: PublishSubject<Long> = PublishSubject.create()
    /**
     * Holds the subscription made in onResume so that onPause can cancel it.
     */
    private val disposables = CompositeDisposable()

    override fun onWindowInsetsChanged(insets: Insets) {
        super.onWindowInsetsChanged(insets)
        // webView belongs to the parent activity; its layout params must be margin params for this
        // cast to work.
        webView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = insets.bottom
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(false)

            // A missing "title" extra gives an empty toolbar title rather than null.
            val title = intent.getStringExtra("title") ?: ""
            // Called on the activity, not on the ActionBar receiver; the trailing lambda runs on
            // each contacts-button tap.
            this@CookieOvenHelpWebActivity.setCookieOvenToolbar(title, false, false) {
                contactsButtonSubject.onNext(System.currentTimeMillis())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // clear() disposes the current subscription but leaves the container usable, so the next
        // onResume can add a fresh one.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Subscribes again on every resume to pair with the clear in onPause; without it, taps
        // after a pause would go unhandled.
        initContactsButtonSubject()

        // Let the web content follow the app's night mode
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            // With this strategy only the page's own dark styling is used, and no algorithmic
            // darkening is applied.
            WebSettingsCompat.setForceDarkStrategy(
                webView.getSettings(), WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY
            )
        }
        // Dark rendering is on for MODE_NIGHT_YES and for any other mode (such as follow-system)
        // once Vellezo is ready; AUTO applies only for MODE_NIGHT_NO or before Vellezo is ready.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
            if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON)
            } else if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO
                || !Vellezo.isReady
            ) {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_AUTO)
            } else {
                WebSettingsCompat.setForceDark(webView.getSettings(), WebSettingsCompat.FORCE_DARK_ON)
            }
        }
    }

    private fun initContactsButtonSubject() {
        val observable = contactsButtonSubject
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                if (CookieOven.getUidNo() != null) {
                    Vellezo.showHelp()
                } else {
                    // When no offerwall listener is set, the tap does nothing for a user without a
                    // uid.
                    Vellezo.offerwallListener?.let { offerwallListener ->
                        Vellezo.loginListener = object : LoginListener {
                            override fun onLogin() {
                                // The listener removes itself first, so a later login does not
                                // open help again.
                                Vellezo.loginListener = null
                                Vellezo.showHelp()
                            }
                        }
                        offerwallListener.onStart(this)
                    }
                }
            }
        disposables.add(observable)
    }
}
