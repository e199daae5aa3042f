/*
 * Lays out Google, LINE and Facebook round buttons, and at construction sets up each one from an
 * action that IdProviderFactory creates. Every provider's tap goes through the same checks. If no
 * more simple-login accounts can be added, a popup is shown. Otherwise the user may first be asked
 * to accept the terms, and then the login intent is built from the host activity and passed to
 * that provider's launcher. Launchers come in through the setters and are read only at tap time,
 * so they can be registered any time after construction, as long as it is before the user taps.
 */
package com.navercorp.nid.idp.ui.view

import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.account.NidAccountManager
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.R
import com.navercorp.nid.login.popup.NidSimpleAlertPopup
import launcher.ActivityLauncher
import provider.IdProviderFactory
import socialbinding.NidSocialLoginContainerBinding

/**
 * A container that provides Google, LINE, and Facebook login buttons as the 'NidSocialLoginContainer'.
 *
 * You must register the button's click actions separately.
 * - For Google, call [setGoogleLauncher] function
 * - For LINE, call [setLineLauncher] function
 * - For Facebook, call [setFacebookLauncher] function
 * */
class NidSocialLoginContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Attached to this view immediately (attachToParent true), so the button views exist when the
     * init block runs the setup functions. This declaration must stay above the init block because
     * Kotlin runs initializers in textual order.
     */
    private val binding = NidSocialLoginContainerBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Null until the matching setter is called. A tap before then still builds the login intent,
     * but the safe call drops it and nothing is launched.
     */
    private var lineLauncher: ActivityLauncher? = null
    private var googleLauncher: ActivityLauncher? = null
    private var facebookLauncher: ActivityLauncher? = null

    init {
        setupGoogleButton()
        setupLineButton()
        setupFacebookButton()
    }

    private fun setupGoogleButton() {
        // When the factory returns no Google action, the button gets neither an icon nor a click
        // listener and keeps its layout defaults.
        val iDProviderAction = IdProviderFactory().createGoogleAction() ?: return
        binding.googleButton.apply {
            setIconAndDescription(
                iDProviderAction.idpInfo().iconResourceIdForRoundedButton,
                iDProviderAction.idpInfo().iconDescription
            )
            setClickListener {
                // Checked on every tap rather than at setup, so the result reflects the accounts
                // present at the moment of the click.
                if (NidAccountManager.isAbleAddingSimpleLoginAccount(context).not()) {
                    NidSimpleAlertPopup(context).show()
                } else if (NaverLoginSdk.isEnableSocialLoginTermsPopup) {
                    // The intent is built only when the positive button is pressed. The negative
                    // button just dismisses the dialog, and no login starts.
                    AlertDialog.Builder(context)
                        .setMessage(R.string.nid_idp_term_message)
                        .setPositiveButton(R.string.nid_idp_term_positive) { _, _ ->
                            val intent = iDProviderAction.login(getHostActivity())
                            googleLauncher?.launch(intent)
                        }
                        .setNegativeButton(R.string.nid_idp_term_negative) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    val intent = iDProviderAction.login(getHostActivity())
                    googleLauncher?.launch(intent)
                }
            }
        }
    }

    /**
     * Same flow as the Google button. Only the factory call, the bound view and the launcher
     * differ.
     */
    private fun setupLineButton() {
        val iDProviderAction = IdProviderFactory().createLineAction() ?: return
        binding.lineButton.apply {
            setIconAndDescription(
                iDProviderAction.idpInfo().iconResourceIdForRoundedButton,
                iDProviderAction.idpInfo().iconDescription
            )
            setClickListener {
                if (NidAccountManager.isAbleAddingSimpleLoginAccount(context).not()) {
                    NidSimpleAlertPopup(context).show()
                } else if (NaverLoginSdk.isEnableSocialLoginTermsPopup) {
                    AlertDialog.Builder(context)
                        .setMessage(R.string.nid_idp_term_message)
                        .setPositiveButton(R.string.nid_idp_term_positive) { _, _ ->
                            val intent = iDProviderAction.login(getHostActivity())
                            lineLauncher?.launch(intent)
                        }
                        .setNegativeButton(R.string.nid_idp_term_negative) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    val intent = iDProviderAction.login(getHostActivity())
                    lineLauncher?.launch(intent)
                }
            }
        }
    }

    /**
     * Same flow again, this time for Facebook.
     */
    private fun setupFacebookButton() {
        val iDProviderAction = IdProviderFactory().createFacebookAction() ?: return
        binding.facebookButton.apply {
            setIconAndDescription(
                iDProviderAction.idpInfo().iconResourceIdForRoundedButton,
                iDProviderAction.idpInfo().iconDescription
            )
            setClickListener {
                if (NidAccountManager.isAbleAddingSimpleLoginAccount(context).not()) {
                    NidSimpleAlertPopup(context).show()
                } else if (NaverLoginSdk.isEnableSocialLoginTermsPopup) {
                    AlertDialog.Builder(context)
                        .setMessage(R.string.nid_idp_term_message)
                        .setPositiveButton(R.string.nid_idp_term_positive) { _, _ ->
                            val intent = iDProviderAction.login(getHostActivity())
                            facebookLauncher?.launch(intent)
                        }
                        .setNegativeButton(R.string.nid_idp_term_negative) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    val intent = iDProviderAction.login(getHostActivity())
                    facebookLauncher?.launch(intent)
                }
            }
        }
    }

    /**
     * Expects the view's context to be a ContextThemeWrapper whose base context is the
     * AppCompatActivity. Any other context chain makes one of the casts throw ClassCastException.
     */
    private fun getHostActivity(): AppCompatActivity {
        return (context as ContextThemeWrapper).baseContext as AppCompatActivity
    }

    /**
     * Registers a Google launcher to resolve the native Google login screen.
     * */
    /**
     * @param[launcher] A launcher from Google
     * */
    fun setGoogleLauncher(launcher: ActivityLauncher) {
        // Replaces any earlier launcher. The click handlers read the field on each tap, so no
        // rewiring is needed.
        googleLauncher = launcher
    }

    /**
     * Registers a LINE launcher to resolve the native LINE login screen.
     * */
    /**
     * @param[launcher] A launcher from LINE
     * */
    fun setLineLauncher(launcher: ActivityLauncher) {
        lineLauncher = launcher
    }

    /**
     * Registers a Facebook launcher to resolve the native Facebook login screen.
     * */
    /**
     * @param[launcher] A launcher for Facebook
     * */
    fun setFacebookLauncher(launcher: ActivityLauncher) {
        facebookLauncher = launcher
    }
}
