/*
 * Shows and wires the find-ID button when the find-ID flag turns true and the modal is a find-ID
 * modal. Clicking it sends a click log, starts the FIND_ID transaction on the activity view model
 * and dismisses the modal.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.nclicks.NidNClicks

internal class NidLoginModalViewFindIdButtonObserver(
    private val modalView: NidLoginModalView,
) : (Boolean) -> Unit {
    override fun invoke(isFindIdEnable: Boolean) {
        if (!isFindIdEnable || !modalView.isFindIdModal) return
        // Cancels any pending toast before the button appears.
        modalView.toast?.cancel()
        modalView.binding.findIdButton.visibility = View.VISIBLE
        modalView.binding.findIdButton.setOnClickListener {
            NidNClicks.send("modallog.passwordless")
            modalView.activityViewModel.onTransaction(type = NidModalViewType.FIND_ID)
            modalView.dismissAllowingStateLoss()
        }
        // Sends a focus event from the button so it is announced once it becomes visible.
        modalView.binding.findIdButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        // Puts the find-ID button after the password field in accessibility traversal order.
        modalView.binding.loginFormView.setAccessibilityTraversalAfterPassword(modalView.binding.findIdButton.id)
    }
}
