/*
 * Handles the user's answer in the URE privacy consent modal. An agreement is saved for the id and
 * key, and in either case the same trusted-environment check as checkTrustedEnvironment is
 * launched. The consent strings given at construction go to the server unchanged, so a new
 * agreement is only recorded locally. Results reach the callback under the stored tag.
 */
package com.navercorp.nid.login

import androidx.fragment.app.FragmentActivity
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.ure.domain.vo.NidTrustedEnvironmentResponse
import com.navercorp.nid.login.ure.ui.interfaces.TrustedEnvironmentCallback
import com.navercorp.nid.login.ure.ui.modal.NidUrePrivacyConsentModalView
import kotlinx.coroutines.launch

class TrustedEnvironmentModalViewCallback(
    private val id: String,
    private val consentUrencKey: String,
    private val activity: FragmentActivity,
    private val consentUrenc: String,
    private val consentUreyn: String,
    private val consentStatUrenc: String,
    private val callback: TrustedEnvironmentCallback,
    private val tag: String,
) : NidUrePrivacyConsentModalView.Callback {
    override fun onConsentResult(isAgree: Boolean) {
        // A refusal stores nothing but still sends the request.
        if (isAgree) {
            NidLoginManager.setUreConsentStatus(id, consentUrencKey, true)
        }
        // Launched rather than suspended, because this override is not a suspend function; the
        // coroutine lives in NidLoginManager.scope, not the activity's lifecycle.
        NidLoginManager.scope.launch {
            // 신뢰성판단 (URE) 서버 통신
            val deviceUnique = DeviceUtil.getUniqueDeviceId(activity)
            val response = NidLoginManager.validateUserEnvironment.validateUserEnvironment(
                deviceUnique!!,
                id,
                consentUrenc,
                consentUreyn,
                consentStatUrenc,
            )
            val ureResponse = NidTrustedEnvironmentResponse(
                response.txId,
                response.message
            )
            callback.call(tag, ureResponse)
        }
    }
}
