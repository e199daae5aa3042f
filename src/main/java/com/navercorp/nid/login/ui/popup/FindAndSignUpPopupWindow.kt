/*
 * Builds a non-focusable popup with find-password, find-ID and sign-up buttons and places it next
 * to an anchor view. Each button logs a click event, dismisses the popup and then calls the
 * matching Callback method. Every dismissal, whatever its cause, reaches callback.onDismiss
 * through the dismiss listener. Accessibility labels, button roles and reading order are set once
 * in init. The PopupWindow is created once per instance, so showAt can be called again after a
 * dismissal.
 */
package com.navercorp.nid.login.ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.appcompat.content.res.AppCompatResources

import com.navercorp.nid.core.R
import com.navercorp.nid.login.databinding.NidFindAndSignUpPopupWindowBinding
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.utils.DimensionUtil
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.setAccessibilityButtonInfo
import com.navercorp.nid.utils.show

/**
 * ID 찾기 / 비밀번호 찾기 / 회원가입 버튼 popup UI 입니다.
 * Callback 의 callback method 인 onFindId / onFindPassword / onSignUp / onDismiss 가
 * 호출될 수 있습니다.
 */
class FindAndSignUpPopupWindow(
    private val context: Context,
    private val callback: Callback
) {
    private val popup: PopupWindow

    init {
        val binding = NidFindAndSignUpPopupWindowBinding.inflate(LayoutInflater.from(context))

        // The width is 129 dp converted to pixels, the height follows the content, and the
        // trailing false makes the window non-focusable.
        popup = PopupWindow(
            binding.root,
            DimensionUtil.dpToPx(POPUP_WINDOW_WIDTH.toFloat()),
            WindowManager.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            isFocusable = false
            // Touches outside are not delivered to the popup, so they do not close it; only a
            // button, the root tap in accessibility mode, or dismiss() closes it.
            isOutsideTouchable = false
            isTouchable = true
            setBackgroundDrawable(AppCompatResources.getDrawable(binding.root.context, R.color.transparent))
            // PopupWindow calls this listener from within dismiss(), so it also fires for the
            // three button paths below.
            setOnDismissListener {
                callback.onDismiss()
            }
        }

        binding.apply {
            findPassword.setOnClickListener {
                NidNClicks.send("modallog.searchpass")
                // Dismissing first means callback.onDismiss runs before onFindPassword; the two
                // other buttons keep the same order.
                popup.dismiss()
                callback.onFindPassword()
            }
            findId.setOnClickListener {
                NidNClicks.send("modallog.searchid")
                popup.dismiss()
                callback.onFindId()
            }
            signUp.setOnClickListener {
                NidNClicks.send("modallog.signup")
                popup.dismiss()
                callback.onSignUp()
            }
            root.contentDescription = context.getString(com.navercorp.nid.login.R.string.nid_find_and_sign_up_popup_accessibility_close)
            findPassword.contentDescription = context.getString(com.navercorp.nid.login.R.string.nid_find_and_sign_up_popup_accessibility_find_password)
            findId.contentDescription = context.getString(com.navercorp.nid.login.R.string.nid_find_and_sign_up_popup_accessibility_find_id)
            signUp.contentDescription = context.getString(com.navercorp.nid.login.R.string.nid_find_and_sign_up_popup_accessibility_sign_up)
            root.setAccessibilityButtonInfo()
            findPassword.setAccessibilityButtonInfo()
            findId.setAccessibilityButtonInfo()
            signUp.setAccessibilityButtonInfo()
            root.setOnClickListener {
                // 접근성 모드에서만 빈공간을 클릭했을 때 닫히도록 함
                if (NidSystemInfo.isAccessibilityEnabled()) {
                    popup.dismiss()
                }
            }
            // Chains the screen-reader order as find password, then find ID, then sign up, then
            // the root close area.
            findPassword.accessibilityTraversalBefore = findId.id
            findId.accessibilityTraversalBefore = signUp.id
            signUp.accessibilityTraversalBefore = root.id
        }
    }

    fun dismiss() {
        // Guarding on isShowing makes this a no-op on a closed popup.
        if (popup.isShowing) {
            popup.dismiss()
        }
    }

    fun showAt(anchor: View) {
        popup.show(
            anchor = anchor,
            // anchor 의 오른쪽 끝을 기준으로 위치를 잡음
            x = anchor.width - DimensionUtil.dpToPx(
                POPUP_WINDOW_OFFSET_X.toFloat()
            ),
            y = DimensionUtil.dpToPx(-POPUP_WINDOW_OFFSET_Y.toFloat())
        )
    }

    companion object {
        /**
         * All three values are in dp and are converted with DimensionUtil.dpToPx at use.
         */
        private const val POPUP_WINDOW_WIDTH = 129
        private const val POPUP_WINDOW_OFFSET_X = 95
        private const val POPUP_WINDOW_OFFSET_Y = 6
    }

    interface Callback {
        fun onFindId()
        fun onFindPassword()
        fun onSignUp()
        fun onDismiss()
    }
}
