/*
 * Opens the IDP login URL from the login view model in a find-type web browser intent, passing the
 * entered ID and the login type. The progress view is hidden first, even when the URL is null and
 * nothing opens.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.browser.NidWebBrowserActivity

internal class NidLoginModalViewIdpLoginUrlObserver(
    private val modalView: NidLoginModalView,
) : (String?) -> Unit {
    override fun invoke(url: String?) {
        modalView.binding.progressView.hide()
        if (url == null) return

        modalView.launchWebBrowser(
            NidWebBrowserActivity.createFindIntent(
                context = modalView.requireContext(),
                url = url,
                needFindType = true,
                needFinish = true,
                nncid = modalView.binding.loginFormView.getInputId(),
                loginType = modalView.loginViewModel.getLoginType()
            )
        )
    }
}
