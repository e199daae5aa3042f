/*
 * A centered, cancelable dialog that asks the user to agree to social-login privacy terms. The
 * style is set in onCreate, onCreateDialog sizes the window to wrap its content, and onViewCreated
 * binds the layout passed to the constructor. Only the agreement button runs onClickAgreement, and
 * then it dismisses the dialog; cancel just dismisses.
 */
package com.naver.series.common.ui.login

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.LoginPrivacyConfirmAlertDialogBinding

internal class LoginSocialPrivacyDialogFragment(private val onClickAgreement: () -> Unit) :
    DialogFragment(R.layout.login_privacy_confirm_alert_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, or the theme is not applied.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Series_Dialog_Transparent)
        isCancelable = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                setLayout(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = LoginPrivacyConfirmAlertDialogBinding.bind(view)
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnAgreement.setOnClickListener {
            // The callback runs before dismiss, while the fragment is still attached.
            onClickAgreement()
            dismiss()
        }
    }
}
