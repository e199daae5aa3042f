/*
 * Passes a successful passkey credential check to the login view model for passkey login, with the
 * entry point and broadcast sender; failed results are ignored.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult

internal class NidLoginModalViewPasskeyResultObserver(
    private val modalView: NidLoginModalView,
) : (VerifyCredentialResult) -> Unit {
    override fun invoke(result: VerifyCredentialResult) {
        if (result.isSuccess) {
            modalView.loginViewModel.loginByPasskey(
                result,
                modalView.activityViewModel.getEntryPoint(),
                modalView.broadcastSender
            )
        }
    }
}
