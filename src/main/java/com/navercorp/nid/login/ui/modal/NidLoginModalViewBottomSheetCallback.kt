/*
 * Hides the modal view's focus bubble while its bottom sheet is dragged; state changes are
 * ignored.
 */
package com.navercorp.nid.login.ui.modal

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class NidLoginModalViewBottomSheetCallback(
    private val modalView: NidLoginModalView
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(
        bottomSheet: View,
        newState: Int
    ) = Unit

    /**
     * Called on each slide offset change, so hide runs many times during one drag.
     */
    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float
    ) { modalView.focusBubble.hide() }
}
