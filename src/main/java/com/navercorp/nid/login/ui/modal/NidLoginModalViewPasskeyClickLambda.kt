/*
 * Click handler that starts passkey authentication through the modal view's passkey view model,
 * using the modal view's context.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View

import kotlin.jvm.functions.Function1

internal class NidLoginModalViewPasskeyClickLambda(private val modalView: NidLoginModalView) : Function1<View, Unit> {
    override fun invoke(it: View) {
        modalView.passkeyViewModel.authenticateWithPasskey(modalView.requireContext())
    }
}
