/*
 * Shows a confirmation dialog with delete and cancel buttons around an inflated content view.
 * Delete calls onClickDelete only when a data connection exists; otherwise it shows the network
 * toast. Cancel calls onCancel, which has a default empty body in Callback.
 */
package com.navercorp.nid.login.ui.popup

import android.content.Context
import android.view.LayoutInflater

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.legacy.util.NLoginGlobalString
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSimpleDeletePopupContentViewBinding
import com.navercorp.nid.popup.NidCustomPopup
import com.navercorp.nid.utils.NidNetworkUtil

class NidSimpleDeletePopup(
    context: Context,
    callback: Callback
) {
    private val binding = NidSimpleDeletePopupContentViewBinding.inflate(LayoutInflater.from(context))
    private val popup = NidCustomPopup.Builder(context)
        .setPositiveButton(R.string.nid_simple_delete_popup_positive) {
            // When offline, onClickDelete is not called and only the toast is shown.
            if (NidNetworkUtil.isDataConnected()) {
                callback.onClickDelete()
            } else {
                NidAppContext.toast(NLoginGlobalString.NETWORK_STATE_NOT_AVAILABLE.getValue(context))
            }
        }.setNegativeButton(R.string.nid_simple_delete_popup_negative) {
            callback.onCancel()
        }.build().apply {
            setView(binding.root)
            // The accessibility descriptions reuse the same strings as the positive and negative
            // button labels.
            setButtonDescription(context.getString(R.string.nid_simple_delete_popup_positive), context.getString(R.string.nid_simple_delete_popup_negative))
        }

    fun show() {
        popup.show(true)
    }

    interface Callback {
        fun onClickDelete()
        /**
         * Default no-op so implementers need only override onClickDelete.
         */
        fun onCancel() {}
    }
}
