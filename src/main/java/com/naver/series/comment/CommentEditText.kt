/*
 * Edit text that drops its focus when the back key is released while its content is empty or
 * whitespace only, checked before the input method sees the key, which still goes on to normal
 * handling.
 */
package com.naver.series.comment

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class CommentEditText @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : AppCompatEditText(context, attributeSet, defStyle) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Releasing back on a blank field drops its focus
            if (event?.action == KeyEvent.ACTION_UP && text?.trim()?.isEmpty() == true && isFocused) {
                clearFocus()
            }
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
