/*
 * Turns a Google sign-in outcome into fragment feedback: failures become toasts picked by error
 * code, while success packs the returned token, ID and URL values into an Intent for the
 * fragment's SNS login handling.
 */
package com.navercorp.nid.login.normal

import android.content.Intent
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.core.R
import com.navercorp.nid.idp.IDPCallback
import com.navercorp.nid.idp.IDPType

/**
 * IDP callback for Google login set by the fragment.
 */
class GoogleLoginCallback(private val fragment: NidNormalLoginFragment) : IDPCallback {

    override fun onFailure(errorCode: Int, errorMessage: String?) {
        // Codes -1, 0 and 700 each have their own message, 701 stays silent, and any other code
        // gets the generic no-result toast.
        when (errorCode) {
            -1 -> {
                NidAppContext.toast(R.string.nid_idp_no_data)
            }
            0 -> {
                NidAppContext.toast(R.string.nid_idp_cancel)
            }
            700 -> {
                // A null message from the provider falls back to fixed text.
                val errorMsg = errorMessage ?: "SNS error"
                NidAppContext.toast(errorMsg)
            }
            // 701 shows no message
            701 -> {
            }
            else -> {
                NidAppContext.toast(R.string.nid_idp_no_result)
            }
        }
    }

    override fun onSuccess(
        idpType: IDPType,
        accessToken: String?,
        userId: String?,
        idToken: String?,
        appleAuthUrl: String?
    ) {
        val intent = Intent()
        intent.putExtra("SNS_NAME", idpType.toString())
        intent.putExtra("SNS_TOKEN", accessToken)
        intent.putExtra("SNS_ID", userId)
        intent.putExtra("SNS_ID_TOKEN", idToken)
        intent.putExtra("SNS_APPLE_AUTH_URL", appleAuthUrl)

        fragment.processSnsLoginResult(true, false, intent)
    }
}
