/*
 * Base activity for the offerwall screens that sets up the theme and edge-to-edge system bars, and
 * restores SDK state when Android recreates the activity. On creation it checks the saved bundle
 * for an app id. If one is there, it re-initializes the SDK, configures the global core and writes
 * back the user fields that onSaveInstanceState stored, and it finishes the activity if the SDK is
 * still not initialized. After creation it pads the content view by the horizontal insets and
 * passes every inset change to subclasses. openMyPage opens the my-page screen at once when a uid
 * exists, and otherwise defers it until a login.
 */
package co.vellezo.offerwall.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.WindowCompat
import androidx.core.view.updatePadding
import co.vellezo.offerwall.core.VellezoGlobalCore
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.Gender
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.R
import co.vellezo.offerwall.lumberjack.AOLbjkEventType
import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.ui.mypage.AOMyPageActivity
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.setWindowInsetsListener

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Lazy so the lookup of the content view runs on first use, which is in onPostCreate, after a
     * subclass has had onCreate to set its layout.
     */
    private val rootViewLazy: Lazy<View> = lazy {
        findViewById(android.R.id.content)
    }

    private val rootView: View
        get() = rootViewLazy.value

    private fun applyEdgeToEdge() {
        val module = VellezoInternal.pubAppModule
        val compat = module?.edgeToEdgeCompat
        // With no publisher compat, the default edge-to-edge styles apply; otherwise the status
        // bar gets a transparent scrim and the navigation bar takes the compat's color for both
        // light and dark modes.
        if (compat == null) {
            enableEdgeToEdge()
            return
        }

        enableEdgeToEdge(
            // Status bar style.
            SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT
            ),
            // Navigation bar style, using the publisher's scrim color.
            SystemBarStyle.auto(
                lightScrim = compat.getSystemBarInset(this),
                darkScrim = compat.getSystemBarInset(this)
            )
        )
    }

    private fun logError(message: String) {
        try {
            // AOLumberjack.init may return null, in which case nothing is tracked; any exception
            // is swallowed so a logging failure never breaks onCreate.
            AOLumberjack.init(this)?.trackAttributes(
                AOLbjkEventType.EVENT,
                "",
                this.javaClass.simpleName,
                "log_level", "error",
                "error_message", message
            )
        } catch (ex: Exception) {
        }
    }

    private fun initOfferwall() {
        VellezoInternal.configureGlobalCore()
    }

    private fun restoreAppCredentials(savedInstanceState: Bundle) {
        // Missing keys give null ids, which are passed to init as they are.
        val appId = savedInstanceState.getString("APP_ID")
        val pubId = savedInstanceState.getString("PUB_ID")

        val vellezo = VellezoInternal
        // Init runs only when the SDK is not already set up, so an existing in-process state is
        // not overwritten by bundle values.
        if (!vellezo.isInitialized) {
            vellezo.init(applicationContext, appId, pubId, null)
        }
    }

    private fun restoreUserState(savedInstanceState: Bundle) {
        // Each field is restored only when its key is present and non-null, leaving the current
        // value untouched otherwise.
        savedInstanceState.getString("UID", null)?.let { savedUid ->
            VellezoInternal.params.uid = savedUid
            VellezoGlobalCore.setUid2(savedUid)
        }
        savedInstanceState.getString("N_UID", null)?.let { nUid ->
            VellezoGlobalCore.nUid2 = nUid
        }
        savedInstanceState.getString("N_ADVERTISING_ID", null)?.let { nAdvertisingId ->
            VellezoGlobalCore.nAdvertisingId = nAdvertisingId
        }
        // -1 is the "not stored" default, so a saved birth year of -1 is also treated as absent
        // and not written back.
        val birthYear = savedInstanceState.getInt("BIRTH_YEAR", -1)
        if (birthYear != -1) {
            VellezoInternal.params.birthYear = birthYear
        }
        savedInstanceState.getString("GENDER", null)?.let { savedGender ->
            val gender = Gender.from(savedGender)
            VellezoInternal.params.gender = gender
        }
    }

    private fun setupWindow() {
        applyEdgeToEdge()
        // Only forces light-colored status-bar icons when the config asks for a non-light bar;
        // otherwise the appearance from applyEdgeToEdge is kept.
        if (VellezoInternal.config.isLightStatusBar.not()) {
            WindowCompat.getInsetsController(window, window.decorView).apply {
                isAppearanceLightStatusBars = false
            }
        }
    }

    /**
     * Windows inset listener.
     */
    private fun setupInsetsListener() {
        // Only left and right padding is applied here; top and bottom insets are left for
        // subclasses to handle in onInsetsApplied.
        rootView.setWindowInsetsListener { insets ->
            rootView.updatePadding(
                left = insets.left,
                right = insets.right,
            )
            onInsetsApplied(insets)
        }
    }

    /**
     * Called whenever the insets are applied.
     *
     * @param insets the inset values.
     */
    open fun onInsetsApplied(insets: Insets) {}

    fun openMyPage() {
        if (Vellezo.uid == null) {
            val offerwallListener = Vellezo.offerwallListener
            // Without a uid and without an offerwall listener there is no way to log in, so the
            // call does nothing.
            if (offerwallListener == null) {
                return
            }

            // The listener clears itself on the first onLogin, so one request opens the my-page
            // screen at most once.
            Vellezo.loginListener = object : LoginListener {
                override fun onLogin() {
                    Vellezo.loginListener = null

                    startActivity(AOMyPageActivity.createIntent(this@BaseActivity))
                    return
                }
            }

            offerwallListener.onStart(this@BaseActivity)
            return
        }

        startActivity(AOMyPageActivity.createIntent(this@BaseActivity))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the window and views created
        // there.
        setTheme(R.style.Theme_Vellezo_NoActionBar)
        super.onCreate(savedInstanceState)

        setupWindow()

        // Restore the SDK state when the activity is recreated from a saved state.
        if (savedInstanceState != null && savedInstanceState.containsKey("APP_ID")) {
            // The order matters: init must come before configureGlobalCore, and user fields are
            // written last into the configured state. An exception skips the remaining steps, but
            // the init check below still runs.
            try {
                restoreAppCredentials(savedInstanceState)
                initOfferwall()
                restoreUserState(savedInstanceState)
            } catch (e: Exception) {
                VellezoLogger.logError("Vellezo Restore Error : ${e.message}")
                logError("Vellezo Restore Error : ${e.message}")
            }

            if (!VellezoInternal.isInitialized) {
                logError("OnCreate terminates the offerwall because Addison was not initialized.")
                finish()
            }
        } else {
            // On a fresh start without initialization the problem is only logged and the activity
            // stays open.
            if (!VellezoInternal.isInitialized) {
                logError("savedInstanceState == null && VellezoInternal.isInitialized.not()")
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        setupInsetsListener()
    }

    /**
     * Saves the SDK state so it can be restored when the activity is recreated.
     */
    override fun onSaveInstanceState(out: Bundle) {
        super.onSaveInstanceState(out)

        val vellezo = VellezoInternal
        out.putString("APP_ID", vellezo.params.appId)
        out.putString("UID", vellezo.params.uid)
        out.putString("PUB_ID", VellezoGlobalCore.pubId2)
        out.putString("N_UID", VellezoGlobalCore.nUid2)
        out.putString(
            "N_ADVERTISING_ID", VellezoGlobalCore.nAdvertisingId
        )
        // Birth year is always written, even when it equals the -1 that restoreUserState treats as
        // missing.
        out.putInt("BIRTH_YEAR", vellezo.params.birthYear)
        out.putString("GENDER", vellezo.params.gender.name)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is handled the same way as a back press.
        onBackPressed()
        return true
    }

    companion object
}
