package com.navercorp.nid.login.passkey.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton
import com.navercorp.nid.login.R

/**
 * The "log in with a passkey" button of the login screens. setupView gives it its label and the
 * description read by screen readers.
 */
class PasskeyButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    fun setupView() {
        text = context.getString(R.string.passkey_button_text)
        contentDescription = text
        gravity = Gravity.CENTER
        isAllCaps = false
    }
}
