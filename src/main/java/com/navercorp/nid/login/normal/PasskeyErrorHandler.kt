/*
 * Reacts to a passkey error code by clearing the auth-started flag, showing the matching error
 * message and recording a failed passkey result. For some codes it also hides the focus bubble.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.R

/**
 * 패스키 오류 핸들러
 *
 * 패스키 인증 오류를 처리하고 사용자 피드백 제공
 */
internal class PasskeyErrorHandler(
    private val fragment: NidNormalLoginFragment,
) : (Int?) -> Unit {

    override fun invoke(errorCode: Int?) {
        // This is cleared before the switch, so null or unlisted codes still end the started
        // state. Those codes do nothing else.
        fragment.passkeyViewModel.setAuthStarted(false)

        when (errorCode) {
            1002 -> {
                // 패스키 로그인 실패
                fragment.showLoginError(
                    null,
                    fragment.binding.root.context.getString(R.string.passkey_error_type_login_by_passkey_failed)
                )
                // 상태 기록
                fragment.passkeyViewModel.recordPasskeyResult(false)
                fragment.focusBubble.hide()
            }

            1003 -> {
                // 패스키 인증 요청 무효
                fragment.showLoginError(
                    null,
                    fragment.binding.root.context.getString(R.string.passkey_error_type_invalid_authentication_request)
                )
                // 상태 기록
                fragment.passkeyViewModel.recordPasskeyResult(false)
                fragment.focusBubble.hide()
            }

            // Unlike 1002 and 1003, the focus bubble is not hidden here.
            1004 -> {
                // 네트워크 오류
                fragment.showLoginError(
                    null,
                    fragment.binding.root.context.getString(R.string.passkey_error_type_network_error)
                )
                // 상태 기록
                fragment.passkeyViewModel.recordPasskeyResult(false)
            }

            // Records the failure silently, with no message and no change to the bubble.
            1005 -> {
                // 상태 기록
                fragment.passkeyViewModel.recordPasskeyResult(false)
            }
        }
    }
}
