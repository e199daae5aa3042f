/*
 * Handles actions from the find-and-sign-up popup of the login modal. Sign-up, find-password and
 * find-ID each format a URL string resource with the two stored format arguments and open it
 * through the modal view as a modal web browser intent. Dismissing the popup returns the header
 * option icon to 0 degrees and re-enables accessibility on the modal's handle, header, login form,
 * login button and optional IDP login view.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.domain.vo.NidRealNameType
import com.navercorp.nid.login.nelo.domain.usecase.InternalNelo
import com.navercorp.nid.login.ui.popup.FindAndSignUpPopupWindow

/**
 * formatArg1 and formatArg2 fill, in this order, the first two placeholders of every URL built
 * here.
 */
internal class NidLoginModalViewFindAndSignUpCallback(
    private val formatArg1: String,
    private val formatArg2: String,
    private val modalView: NidLoginModalView
) : FindAndSignUpPopupWindow.Callback {

    override fun onSignUp() {
        // The real-name type decides both whether the click is logged and which URL template is
        // used.
        val realNameType = modalView.activityViewModel.getRealNameType()

        // Only a type other than NONE is logged.
        if (realNameType != NidRealNameType.NONE) {
            InternalNelo.info(
                "NidLoginModalView",
                """
                            onClickSignUp()
                            realNameType: $realNameType
                        """.trimIndent()
            )
        }

        // NONE uses the plain sign-up template with two arguments; any other type uses the
        // real-name template, with paramValue as the third argument.
        val url: String = if (realNameType == NidRealNameType.NONE)
            String.format(
                NidAppContext.getString(R.string.nid_url_sign_up), this@NidLoginModalViewFindAndSignUpCallback.formatArg1,
                this@NidLoginModalViewFindAndSignUpCallback.formatArg2
            )
        else
            String.format(
                NidAppContext.getString(R.string.nid_url_sign_up_with_realname),
                this@NidLoginModalViewFindAndSignUpCallback.formatArg1, this@NidLoginModalViewFindAndSignUpCallback.formatArg2,
                realNameType.paramValue
            )

        val intent = NidWebBrowserActivity.createModalIntent(modalView.requireContext(), url, false)

        modalView.launchWebBrowser(intent)
    }

    /**
     * Same flow as sign-up, using the find-password template and no real-name handling.
     */
    override fun onFindPassword() {
        val url =
            String.format(
                NidAppContext.getString(R.string.nid_url_found_pw), this@NidLoginModalViewFindAndSignUpCallback.formatArg1,
                this@NidLoginModalViewFindAndSignUpCallback.formatArg2
            )

        val intent = NidWebBrowserActivity.createModalIntent(modalView.requireContext(), url, false)

        modalView.launchWebBrowser(intent)
    }

    /**
     * Same flow as find-password, using the find-ID template.
     */
    override fun onFindId() {
        val url =
            String.format(
                NidAppContext.getString(R.string.nid_url_found_id), this@NidLoginModalViewFindAndSignUpCallback.formatArg1,
                this@NidLoginModalViewFindAndSignUpCallback.formatArg2
            )

        val intent = NidWebBrowserActivity.createModalIntent(modalView.requireContext(), url, false)

        modalView.launchWebBrowser(intent)
    }

    /**
     * Undoes the 180-degree rotation that the header callback applies when the option menu opens,
     * then restores accessibility on the modal's views.
     */
    override fun onDismiss() {
        NidLog.d("NidLoginModalView", "called onDismiss()")
        // Any throwable from these calls is swallowed, so an error part-way leaves the later views
        // unrestored without being reported.
        try {
            modalView.binding.header.setOptionIconRotation(0.0f)
            modalView.binding.handle.enableImportantForAccessibility()
            modalView.binding.header.enableAccessibility()
            modalView.binding.loginForm.enableAccessibilityFocus()
            modalView.binding.loginButton.enableAccessibility()

            // The IDP login view may be null; then only the other four views are restored.
            modalView.idpLoginView?.addAccessibilityFocus()
        } catch (e: Throwable) {
            // Do Nothing
        }
    }

}
