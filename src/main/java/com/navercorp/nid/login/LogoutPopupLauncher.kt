/*
 * Shows the logout popup and turns each of its button choices into a call on the given
 * NidLoginManager. Every choice launches its own coroutine in a new Main-dispatcher scope, so work
 * continues even after the popup closes. Deleting the current id or all ids passes the optional
 * callback and accountId to the manager.
 */
package com.navercorp.nid.login

import android.content.Context

import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.ui.popup.NidLogoutPopup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LogoutPopupLauncher(
    private val context: Context,
    private val callback: LogoutEventCallback?,
    private val accountId: String,
    private val manager: NidLoginManager,
) {
    fun show() {
        val popup = NidLogoutPopup(context, object : NidLogoutPopup.Callback {
            override fun onClickLogout() {
                // onLogoutStart is called before removal. Removal itself runs on Dispatchers.IO,
                // and the result is reported back on Dispatchers.Main.
                CoroutineScope(Dispatchers.Main).launch {
                    callback?.onLogoutStart()

                    withContext(Dispatchers.IO) {
                        manager.logout(context, null)
                    }

                    // The toast and the result callback happen only when a callback was supplied.
                    // Without one, logout finishes with no user-visible feedback from this class.
                    if (callback != null) {
                        NidAppContext.toast(R.string.nid_logout_message)
                        callback.onLogoutResult(true)
                    }
                }
            }

            override fun onDeleteCurrentId() {
                CoroutineScope(Dispatchers.Main).launch {
                    // The callback and accountId go to the manager as they are. This class reports
                    // nothing itself for either deletion.
                    manager.deleteCurrentId(callback, context, accountId)
                }
            }

            override fun onDeleteAllId() {
                CoroutineScope(Dispatchers.Main).launch {
                    manager.deleteAllIds(callback, context, accountId)
                }
            }

            // Cancelling leaves all state unchanged and starts no coroutine.
            override fun onCancel() {
                // nothing
            }
        })
        popup.show()
    }
}
