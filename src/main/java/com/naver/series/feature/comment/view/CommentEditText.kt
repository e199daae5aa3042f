/*
 * A comment input field that gives up focus when the back key closes the soft keypad while the
 * field holds nothing but whitespace.
 */
package com.naver.series.feature.comment.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class CommentEditText: AppCompatEditText {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 소프트 키패드를 내리는 것이 포커스를 해지하는 것으로 처리, 단 텍스트가 존재하는 경우에는 유지함.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only ACTION_UP is checked, so one press clears focus once. trim() makes whitespace-only
        // text count as empty. The event still goes to super, so this method doesn't consume it.
        if(keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP && text?.trim()?.isEmpty() == true  && isFocused) clearFocus()
        return super.onKeyPreIme(keyCode, event)
    }
}
