/*
 * Moves focus in the modal's login form when the accessibility-login-mode flag turns true. With a
 * system accessibility service on, it focuses the ID field and, if the login view model already
 * holds an error message, announces it one second later on the main thread. With no service on, it
 * focuses the ID field when no ID was entered and the password field when one was.
 */
package com.navercorp.nid.login.ui.modal

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.utils.NidSystemInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class NidLoginModalViewAccessibilityObserver(
    private val modalView: NidLoginModalView,
) : (Boolean) -> Unit {
    /**
     * A false flag leaves focus untouched.
     */
    override fun invoke(isAccessibilityLoginMode: Boolean) {
        if (!isAccessibilityLoginMode) return
        if (NidSystemInfo.isAccessibilityEnabled()) {
            modalView.binding.loginFormView.requestIdFocus()
            // Reads only the current value; a null error message means focus moves but nothing is
            // announced.
            modalView.loginViewModel.getErrorMessage().value?.let { errorMessage ->
                CoroutineScope(Dispatchers.Main).launch {
                    // The announcement waits one second after the ID focus request.
                    delay(1000)
                    try {
                        modalView.binding.root.announceForAccessibility(errorMessage)
                    } catch (throwable: Throwable) {
                        // Any throwable from reaching the binding or announcing is reported
                        // through NidNelo and swallowed, so the coroutine ends quietly.
                        NidNelo.error(
                            message = "NidLoginModalView::NidLoginModalViewBinding is null",
                            throwable = throwable,
                        )
                    }
                }
            }
        } else {
            NidLog.i(
                "NidLoginModalView",
                "로그인 실패 시 ID 영역으로 포커싱, ID값이 있으면 패스워드 영역으로 포커싱"
            )
            // A null or whitespace-only ID counts as empty, e.g. "  " keeps focus on the ID field.
            if (modalView.binding.loginFormView.getInputId().isNullOrBlank()) {
                modalView.binding.loginFormView.requestIdFocus()
            } else {
                modalView.binding.loginFormView.requestPasswordFocus()
            }
        }
    }
}
