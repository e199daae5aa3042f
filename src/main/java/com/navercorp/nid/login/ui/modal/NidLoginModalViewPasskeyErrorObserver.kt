/*
 * Turns passkey error codes into user feedback. Each call first marks passkey authentication as
 * not started. For a known code it then records a failed passkey result, and for three of the
 * codes it shows a toast with a matching string; the two authentication errors also hide the focus
 * bubble. Null and unknown codes only reset the started flag.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.login.R

internal class NidLoginModalViewPasskeyErrorObserver(
    private val modalView: NidLoginModalView,
) : (Int?) -> Unit {
    override fun invoke(errorCode: Int?) {
        // Runs before the code check, so even a null or unknown code clears the started state.
        modalView.passkeyViewModel.setAuthStarted(false)
        when (errorCode) {
            AUTHENTICATION_FAILED -> {
                // The toast is nullable; when it is absent the message is skipped but the failure
                // is still recorded.
                modalView.toast?.show(
                    message = modalView.binding.root.context.getString(
                        R.string.passkey_error_type_login_by_passkey_failed
                    )
                )
                modalView.passkeyViewModel.recordPasskeyResult(isSuccess = false)
                modalView.focusBubble.hide()
            }

            AUTHENTICATION_REQUEST_FAILED -> {
                modalView.toast?.show(
                    message = modalView.binding.root.context.getString(
                        R.string.passkey_error_type_invalid_authentication_request
                    )
                )
                modalView.passkeyViewModel.recordPasskeyResult(isSuccess = false)
                modalView.focusBubble.hide()
            }

            // A network error leaves the focus bubble showing.
            PASSKEY_NETWORK_ERROR -> {
                modalView.toast?.show(
                    message = modalView.binding.root.context.getString(
                        R.string.passkey_error_type_network_error
                    )
                )
                modalView.passkeyViewModel.recordPasskeyResult(isSuccess = false)
            }

            // A user cancellation is recorded as a failure but shows no toast.
            USER_CANCELED -> {
                modalView.passkeyViewModel.recordPasskeyResult(isSuccess = false)
            }

            else -> Unit
        }
    }

    /**
     * Codes compared against the errorCode argument; any other value falls to the else branch.
     */
    companion object {
        const val USER_CANCELED: Int = 1005

        //로그인 실패
        const val AUTHENTICATION_FAILED: Int = 1002

        //인증 요청 실패
        const val AUTHENTICATION_REQUEST_FAILED: Int = 1003

        //네트워크 에러
        const val PASSKEY_NETWORK_ERROR: Int = 1004
    }
}
