/*
 * Shows a toast message from the view model after hiding the progress view; null or blank messages
 * are ignored. A shown message also hides the find-ID button.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View

internal class NidLoginModalViewToastObserver(
    private val modalView: NidLoginModalView,
) : (String?) -> Unit {

    override fun invoke(message: String?) {
        modalView.binding.progressView.hide()
        if (message.isNullOrBlank()) return

        modalView.binding.findIdButton.visibility = View.GONE
        modalView.toast?.show(message)
    }
}
