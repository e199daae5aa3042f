/*
 * Handles the header option action by logging it, sending the menu-open click log, rotating the
 * option icon to 180 degrees and resetting focus state with the tapped view. The find-and-sign-up
 * callback's onDismiss sets the rotation back to 0.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.ui.widget.NidModalHeaderView
import com.navercorp.nid.nclicks.NidNClicks

internal class NidLoginModalViewHeaderCallback(
    private val modalView: NidLoginModalView
) : NidModalHeaderView.Callback {
    override fun onAction(v: View) {
        NidLog.d("NidLoginModalView", "called onClickOption()")
        NidNClicks.send("modallog.menuopen")
        modalView.binding.header.setOptionIconRotation(180.0f)
        modalView.resetFocusState(v)
    }
}
