/*
 * Moves input focus after a failed login so the user can retry: to the ID field when it is blank,
 * otherwise to the password field. For token and SNS logins it also refills the ID from the view
 * model's passedId. Nothing happens when it is invoked with false or when accessibility touch is
 * enabled.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.api.LoginType

/**
 * 로그인 실패 핸들러
 *
 * 로그인 실패 시 ID 영역으로 포커싱 처리.
 */
internal class LoginFailedHandler(
    private val fragment: NidNormalLoginFragment,
) : (Boolean) -> Unit {

    override fun invoke(isFailed: Boolean) {
        handleLoginFailed(isFailed)
    }

    private fun handleLoginFailed(isFailed: Boolean) {
        if (isFailed) {
            NidLog
                .i(
                    "NidNormalLoginFragment",
                    "로그인 실패 시 ID 영역으로 포커싱, ID값이 있으면 패스워드 영역으로 포커싱"
                )

            if (!fragment.isAccessibilityTouchEnabled()) {
                if (fragment.binding.loginForm.getIdText().isBlank()) {
                    fragment.binding.loginForm.requestFocusIdLayout()
                } else {
                    fragment.binding.loginForm.requestFocusPasswordLayout()
                }

                NidLog
                    .d(
                        "NidNormalLoginFragment",
                        """
                            isLoginFailed.observe()
                            loginType: ${fragment.loginViewModel.loginType}
                            passedId: ${fragment.loginViewModel.passedId}
                        """.trimIndent()
                    )

                // This runs after the blank-ID check. For TOKEN or SNS_LOGIN, a non-empty passedId
                // overwrites whatever ID was typed, and the password field ends up focused even if
                // the ID field was focused a moment earlier.
                if (LoginType.TOKEN == fragment.loginViewModel.loginType ||
                    LoginType.SNS_LOGIN == fragment.loginViewModel.loginType
                ) {
                    val passedId = fragment.loginViewModel.passedId
                    if (passedId != null && passedId.isNotEmpty()) {
                        fragment.binding.loginForm.setId(passedId)
                        fragment.binding.loginForm.requestFocusPasswordLayout()
                    }
                }
            }
        }
    }
}
