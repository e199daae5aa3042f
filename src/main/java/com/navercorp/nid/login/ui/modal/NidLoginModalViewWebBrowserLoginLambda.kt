/*
 * Handles the result of a web-browser login. It always dismisses the modal first, then either
 * opens the passkey bridge or reports success.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.NidLoginProcess

import kotlin.jvm.functions.Function1

internal class NidLoginModalViewWebBrowserLoginLambda(
    private val modalView: NidLoginModalView,
    private val passkeyRequested: Boolean
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // Dismissing while allowing state loss avoids the exception a plain dismiss raises after
        // state is saved.
        modalView.dismissAllowingStateLoss()
        if (it) {
            modalView.activityViewModel.openPasskeyBridge(passkeyRequested)
        } else {
            modalView.activityViewModel.onSuccess()
        }
        val context = modalView.binding.root.context
        // The success message is shown on both branches.
        NidAppContext.toast(NidLoginProcess.getLoginSuccessMessage(context))
    }
}
