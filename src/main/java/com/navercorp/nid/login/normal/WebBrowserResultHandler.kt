package com.navercorp.nid.login.normal

import com.navercorp.nid.login.NLoginGlobalStatus
import com.navercorp.nid.login.passkey.ui.activity.PasskeyBridgeActivity

/**
 * Handles the web browser login result: on success starts the passkey bridge,
 * otherwise defers to the global UI handler or finishes the activity.
 */
internal class WebBrowserResultHandler(
    private val fragment: NidNormalLoginFragment
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The value must be a non-null Boolean, or the cast throws.
        val isSuccess = result as Boolean
        if (isSuccess) {
            val activity = fragment.requireActivity()
            val target = PasskeyBridgeActivity.createIntent(activity, false)
            // The view model is notified before the bridge intent is launched.
            fragment.loginViewModel.resetLoginCompleted()
            fragment.passkeyBridgeLauncher.launch(target)
        } else {
            val wLoginProcess = NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess
            // Finishing is handed to the global handler only when one exists and accepts it.
            // Otherwise the activity finishes itself.
            if (wLoginProcess != null && wLoginProcess.getReadyStatus()) {
                NLoginGlobalStatus.mGlobalLoginUIHandlerOnLoginSuccess.run(fragment.requireActivity())
            } else {
                fragment.requireActivity().finish()
            }
        }
    }
}
