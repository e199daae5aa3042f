package com.navercorp.nid.webkit

/**
 * Choice made in the popup that asks to install or update the system WebView.
 */
interface WebkitPopupCallback {
    fun onConfirm()

    fun onCancel()
}
