/*
 * Receives the outcome of a Google identity-provider login started from the modal login view. On
 * success it packs the provider name and returned tokens into an Intent. It passes that Intent to
 * the login view model's access-token login, together with a fresh OTP, an ACE id and the default
 * locale string. On failure, only a cancel result gives the user any feedback.
 */
package com.navercorp.nid.login.ui.modal

import android.app.Activity
import android.content.Intent

import com.navercorp.nid.core.R
import com.navercorp.nid.idp.IDPCallback
import com.navercorp.nid.idp.IDPType
import com.navercorp.nid.legacy.util.OTPUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.utils.NidAceClient

import java.util.Locale

class NidLoginModalViewGoogleLoginCallback internal constructor(private val modalView: NidLoginModalView) : IDPCallback {
    override fun onSuccess(
        idpType: IDPType,
        token: String?,
        userId: String?,
        idToken: String?,
        appleOAuthUrl: String?
    ) {
        // Null token, id or id-token values are still stored, so those extras then hold null.
        val intent = Intent().apply {
            putExtra("SNS_NAME", idpType.name)
            putExtra("SNS_TOKEN", token)
            putExtra("SNS_ID", userId)
            putExtra("SNS_ID_TOKEN", idToken)
        }
        NidLog.d("NidLoginModalView", "googleLoginLauncher() | intent : $intent")

        // This path always requests auto login and marks the login as non-native.
        modalView.loginViewModel.loginByIDPAccessToken(
            autoLogin = true,
            isNativeLogin = false,
            intent = intent,
            otp = OTPUtil.getOTP(modalView.requireContext()),
            aceId = NidAceClient.create(),
            languageCode = Locale.getDefault().toString(),
            action = modalView.broadcastSender
        )
    }

    override fun onFailure(resultCode: Int, message: String?) {
        // Any other failure code is dropped silently. The toast is nullable, so no message appears
        // when it is unset.
        if (resultCode == Activity.RESULT_CANCELED) {
            modalView.toast?.show(
                modalView.binding.root.context.getString(
                    R.string.nid_idp_cancel
                )
            )
        }
    }
}
