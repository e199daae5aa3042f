/*
 * Forwards four calls to Context extension functions that broadcast login and logout events; the
 * ForId methods send the started broadcasts with the given ID, which may be null, and the others
 * send the finished broadcasts.
 */
package com.navercorp.nid.login.ui.broadcast

import android.content.Context

import com.navercorp.nid.login.ext.sendLoginFinishedBroadcast
import com.navercorp.nid.login.ext.sendLoginStartedBroadcast
import com.navercorp.nid.login.ext.sendLogoutFinishedBroadcast
import com.navercorp.nid.login.ext.sendLogoutStartedBroadcast

/**
 * This class was deprecated.
 */
@Deprecated("This class was deprecated.")
class NidBroadcastSender(private val context: Context) {

    fun sendLoginEvent() {
        context.sendLoginFinishedBroadcast()
    }

    fun sendLoginEventForId(id: String?) {
        context.sendLoginStartedBroadcast(id)
    }

    fun sendLogoutEvent() {
        context.sendLogoutFinishedBroadcast()
    }

    fun sendLogoutEventForId(id: String?) {
        context.sendLogoutStartedBroadcast(id)
    }
}
