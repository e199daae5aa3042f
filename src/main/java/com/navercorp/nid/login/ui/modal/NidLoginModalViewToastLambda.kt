/*
 * Shows a given message through the modal view's toast, or does nothing when that toast is null.
 */
package com.navercorp.nid.login.ui.modal

import kotlin.jvm.functions.Function1

internal class NidLoginModalViewToastLambda(private val modalView: NidLoginModalView) : Function1<String, Unit> {
    override fun invoke(message: String) {
        modalView.toast?.show(message)
    }
}
