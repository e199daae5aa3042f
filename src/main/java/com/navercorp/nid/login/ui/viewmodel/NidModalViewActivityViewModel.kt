/*
 * Holds the settings that a modal view screen reads from its launching intent and relays modal
 * events to a registered NidModalViewCallback. parseIntent fills in the URL, the finish flags and
 * the referrer, and the getters later derive the entry point and real-name type from them. The
 * event methods do nothing until setCallback has been called. onExpiredToken saves its arguments
 * before forwarding them, and fetchDataWhenExpiredCase returns them once and then clears them.
 */
package com.navercorp.nid.login.ui.viewmodel

import android.content.Intent
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.domain.vo.NidRealNameType
import com.navercorp.nid.login.referrer.NidLoginEntryPoint
import com.navercorp.nid.login.ui.modal.NidModalViewCallback

@Keep
internal class NidModalViewActivityViewModel : ViewModel() {
    private var isFinishWhenLogout = true
    private var isFinishWhenOnPauseState = false
    private var isFinishWhenOnStopState = false
    /**
     * Never read or written inside this class; it is public state kept for the class's user.
     */
    var isAlreadyShowModalView = false
    private var fullUrl: String? = null
    private var referrer: String? = null
    private var callback: NidModalViewCallback? = null

    private var passedId: String? = null
    private var message: String? = null
    private var isAuthOnly: Boolean = false

    fun setCallback(callback: NidModalViewCallback) {
        this.callback = callback
    }

    fun onTransaction(type: NidModalViewType) {
        callback?.onTransaction(type)
    }

    fun openPasskeyBridge(isAfterJoin: Boolean) {
        callback?.openPasskeyBridge(isAfterJoin)
    }

    fun onSuccess() {
        callback?.onSuccess()
    }

    fun onCancel() {
        callback?.onCancel()
    }

    fun onExpiredToken(id: String?, message: String?, isAuthOnly: Boolean) {
        this.passedId = id
        this.message = message
        this.isAuthOnly = isAuthOnly

        callback?.onExpiredToken(id, message, isAuthOnly)
    }

    /**
     * Returns what the last onExpiredToken saved and then resets it, so a second call with no new
     * onExpiredToken in between returns (null, null, false).
     */
    fun fetchDataWhenExpiredCase(): Triple<String?, String?, Boolean> {
        return Triple(first = passedId, second = message, third = isAuthOnly).also {
            // reset
            this.passedId = null
            this.message = null
            this.isAuthOnly = false
        }
    }

    fun parseIntent(intent: Intent) {
        fullUrl = intent.getStringExtra("FULL_URL")
        isFinishWhenLogout = intent.getBooleanExtra("IS_FINISH_WHEN_LOGOUT", true)
        isFinishWhenOnPauseState = intent.getBooleanExtra("finish_when_on_pause_state", false)
        isFinishWhenOnStopState = intent.getBooleanExtra("finish_when_on_stop_state", false)

        // A missing extra becomes "undefined". Any value containing that host string is collapsed
        // to "my", and every other value is kept as it is.
        val tempReferrer = intent.getStringExtra("login_referrer") ?: "undefined"
        this.referrer = if (tempReferrer.contains("my.naver.com")) "my" else tempReferrer
    }

    /**
     * referrer is null only before parseIntent runs, and that case also produces the "undefined"
     * entry point.
     */
    fun getEntryPoint(): NidLoginEntryPoint { return referrer?.let { NidLoginEntryPoint(it) } ?: NidLoginEntryPoint("undefined") }

    fun getRealNameType(): NidRealNameType = NidRealNameType.fromUrl(fullUrl)

    fun isModalViewFinishWhenLogout(): Boolean = isFinishWhenLogout

    fun isModalViewFinishWhenOnPauseState(): Boolean = isFinishWhenOnPauseState

    fun isModalViewFinishWhenOnStopState(): Boolean = isFinishWhenOnStopState

    companion object {
        const val TAG = "NidModalViewActivityViewModel"
    }
}
