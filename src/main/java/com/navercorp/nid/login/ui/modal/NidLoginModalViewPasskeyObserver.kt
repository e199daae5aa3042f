/*
 * Starts passkey login with the activity's entry point when a passkey request is signalled. The
 * progress view is hidden first. On success, the flow is only marked completed if the web view is
 * visible and logged in; otherwise the modal is dismissed and the passkey bridge is opened with
 * false.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NidLoginProcess

internal class NidLoginModalViewPasskeyObserver(
    private val modalView: NidLoginModalView,
) : (Boolean) -> Unit {
    override fun invoke(isPasskeyRequested: Boolean) {
        // Progress is hidden even when no passkey request was made.
        modalView.binding.progressView.hide()

        if (!isPasskeyRequested) return

        modalView.passkeyViewModel.startLogin(
            entryPoint = modalView.activityViewModel.getEntryPoint()
        ) { isSuccess ->
            val handleSuccess: () -> Unit = {
                if (modalView.loginViewModel.isWebViewVisibleAndLoggedIn()) {
                    // The modal stays open in this case.
                    modalView.passkeyViewModel.markFlowCompleted()
                } else {
                    // Dismisses the modal before opening the bridge.
                    modalView.dismissAllowingStateLoss()
                    modalView.activityViewModel.openPasskeyBridge(false)
                }
            }

            val handleFailure: () -> Unit = {
                modalView.dismissAllowingStateLoss()
                modalView.activityViewModel.onSuccess()
            }

            if (isSuccess) handleSuccess() else handleFailure()

            NidAppContext.toast(
                NidLoginProcess.getLoginSuccessMessage(
                    modalView.binding.root.context
                )
            )
        }
    }
}
