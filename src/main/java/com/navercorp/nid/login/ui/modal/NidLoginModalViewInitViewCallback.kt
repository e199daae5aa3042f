/*
 * Reacts to status changes of the login form inside the modal view. It enables the login button
 * only while the input is complete. When a field gets focus it raises the soft keyboard and closes
 * the find-and-sign-up popup. It also shows or hides the passkey focus bubble as focus changes.
 */
package com.navercorp.nid.login.ui.modal

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.ui.widget.NidLoginFormView

class NidLoginModalViewInitViewCallback internal constructor(private val modalView: NidLoginModalView) :
    NidLoginFormView.StatusCallback {
    override fun onFocusChanged(hasFocus: Boolean) {
        // The passkey bubble is shown only once, and only when a passkey login has succeeded before
        if (hasFocus && modalView.passkeyViewModel.hasSuccessRecord()) {
            // The flag is set and never cleared in this class, so later focus gains skip the
            // bubble until code elsewhere resets it.
            if (!modalView.isLoginFlowActive) {
                modalView.isLoginFlowActive = true
                modalView.focusBubble.show()
            }
        } else {
            // Losing focus, or gaining it with no passkey success record, hides the bubble.
            modalView.focusBubble.hide()
        }
    }

    override fun onInputComplete() {
        modalView.binding.loginButton.isEnabled = true
    }

    override fun onInputIncomplete() {
        modalView.binding.loginButton.isEnabled = false
    }

    override fun onEditTextFocused(view: View) {
        NidLog.d("NidLoginModalView", "called onFocusable()")
        val imm =
            modalView.binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)

        // Focusing a field always dismisses the find-and-sign-up popup.
        modalView.findAndSignUpPopupWindow.dismiss()
    }
}
