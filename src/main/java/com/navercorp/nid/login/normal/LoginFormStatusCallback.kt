/*
 * Keeps the login button in step with the form. While input is incomplete the button is disabled
 * with a normal-weight label in the disabled colour; once input is complete it is enabled with a
 * bold label in the enabled colour. It also shows a focus bubble the first time the form gains
 * focus when a passkey success record exists, and raises the soft keyboard for a focused edit
 * text.
 */
package com.navercorp.nid.login.normal

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.R
import com.navercorp.nid.login.ui.widget.NidLoginFormView

/**
 * 로그인 폼 상태 콜백
 *
 * 입력 완료/미완료, 포커스 변경, 버튼 상태 변경 처리
 */
internal class LoginFormStatusCallback(
    private val loginFragment: NidNormalLoginFragment,
) : NidLoginFormView.StatusCallback {

    override fun onInputIncomplete() {
        // A fresh SpannableString built from the resource string carries no earlier span, so the
        // button ends with only the NORMAL weight set below.
        loginFragment.binding.loginButton.isEnabled = false
        val signInText = loginFragment.getString(R.string.nid_normal_login_sign_in)
        val spannableString = SpannableString(signInText)
        loginFragment.binding.loginButton.setTextColor(
            ContextCompat.getColor(
                loginFragment.binding.root.context,
                R.color.normal_login_text_sign_in_disabled
            )
        )
        spannableString.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            signInText.length,
            0
        )
        loginFragment.binding.loginButton.text = spannableString
    }

    override fun onInputComplete() {
        loginFragment.binding.loginButton.isEnabled = true
        val signInText = loginFragment.getString(R.string.nid_normal_login_sign_in)
        val spannableString = SpannableString(signInText)
        loginFragment.binding.loginButton.setTextColor(
            ContextCompat.getColor(
                loginFragment.binding.root.context,
                R.color.normal_login_text_sign_in_enabled
            )
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            signInText.length,
            0
        )
        loginFragment.binding.loginButton.text = spannableString
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        // 패스키 기록이 있으면 포커스 시 말풍선을 한 번만 표시
        if (hasFocus && loginFragment.passkeyViewModel.hasSuccessRecord()) {
            // loginInProgress serves as the shown-once flag here. After the first show it stays
            // true, so later focus gains never show the bubble again, while losing focus still
            // hides it.
            if (!loginFragment.loginInProgress) {
                loginFragment.loginInProgress = true
                loginFragment.focusBubble.show()
            }
        } else {
            loginFragment.focusBubble.hide()
        }
    }

    /**
     * Asks the input method to show the keyboard for the given view. SHOW_IMPLICIT marks the
     * request as one the user did not explicitly make.
     */
    override fun onEditTextFocused(view: android.view.View) {
        NidLog.d(
            "NidNormalLoginFragment",
            """
                            onFocusable()
                            view: $view
                        """.trimIndent()
        )
        (loginFragment.binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(
                view,
                InputMethodManager.SHOW_IMPLICIT
            )
    }
}
