/*
 * Requests focus on an EditText, first enabling touch-mode focus on API 27 and below.
 */
package com.navercorp.nid.login.ext

import android.os.Build
import android.widget.EditText

import androidx.annotation.Keep

@Keep
fun EditText.requestFocusTextView() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
        isFocusableInTouchMode = true
    }
    requestFocus()
}
