/*
 * Receives the SDK's local login and logout broadcasts and forwards them to the NidStateCallback
 * given at registration. The id carried by the login-start broadcast is kept in the receiver, so
 * the login-finish broadcast can compare it with the id logged in afterwards.
 */
package com.navercorp.nid.login.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NidLoginManager

/**
 * Turns the SDK's login and logout broadcasts into NidStateCallback calls. The id logged in when
 * a login starts is kept, so the end of the login can tell whether the account changed.
 */
class NidBroadcastReceiver : BroadcastReceiver() {

    /**
     * This stays null until register is called and is cleared by unregister, and onReceive ignores
     * broadcasts while it is null.
     */
    private var callback: NidStateCallback? = null
    /**
     * Set only by LOGIN_STARTED and never cleared, so it holds the id from the latest login start.
     */
    private var savedId: String? = null

    fun register(context: Context, callback: NidStateCallback) {
        this.callback = callback
        val filter = IntentFilter().apply {
            addAction(LOGIN_STARTED)
            addAction(LOGIN_FINISHED)
            addAction(LOGOUT_STARTED)
            addAction(LOGOUT_FINISHED)
        }
        // LocalBroadcastManager delivers only broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter)
    }

    fun unregister(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
        callback = null
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val callback = callback ?: return
        val extras = intent?.extras
        NidLog.d(TAG, "onReceive() | action : ${intent?.action}")
        when (intent?.action) {
            LOGIN_STARTED -> {
                savedId = extras?.getString("id")
                callback.onLoginStart(savedId, extras?.getString("cookie"))
            }
            LOGIN_FINISHED -> {
                // The id after the login is the effective id, or null when the login did not leave
                // anyone logged in.
                val newId = if (NidLoginManager.isLoggedIn()) NidLoginManager.getEffectiveId() else null
                val before = savedId
                // A null or empty saved id means nobody was logged in before, so the one-argument
                // onLoginFinish is used.
                if (before.isNullOrEmpty()) {
                    callback.onLoginFinish(newId)
                } else {
                    // Ids are compared by value. Before "a" and after "b" gives (true, "a", "b");
                    // before "a" and a failed login gives (true, "a", null).
                    callback.onLoginFinish(before != newId, before, newId)
                }
            }
            LOGOUT_STARTED -> callback.onLogoutStart(extras?.getString("id"), extras?.getString("cookie"))
            LOGOUT_FINISHED -> callback.onLogoutFinish()
        }
    }

    companion object {
        private const val TAG = "NidBroadcastReceiver"
        const val LOGIN_STARTED = "com.nhn.android.nid.login.started"
        const val LOGIN_FINISHED = "com.nhn.android.nid.login.finished"
        const val LOGOUT_STARTED = "com.nhn.android.nid.logout.started"
        const val LOGOUT_FINISHED = "com.nhn.android.nid.logout.finished"
    }
}
