/*
 * Shows and hides the soft keyboard for one EditText through InputMethodManager, logging each call
 * with Timber and recording the last action in a flag. The flag reflects only calls made here, not
 * the keyboard's real visibility, since the manager's return values are ignored.
 */
package com.naver.series.common.manager

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import timber.log.Timber

/**
 * 소프트 키패드를 관리한다.
 */
internal class SoftKeypadManager(context: Context, private val editText: EditText) {

    private val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE)
            as InputMethodManager

    private var keypadShown = false

    companion object {
        private val tag = "SoftKeypadManager"
    }

    /**
     * 키패드 보이는 상태
     */
    val isKeypadShow
        get() = keypadShown

    /**
     * 키패드를 보여준다.
     */
    fun showKeypad() {
        // Focusing first lets showSoftInput target this view.
        editText.requestFocus()
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        Timber.tag(tag).d("showKeypad")
        this.keypadShown = true
    }

    /**
     * 키패드를 감춘다.
     */
    fun hideKeypad() {
        editText.clearFocus()
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
        Timber.tag(tag).d("hideKeypad")
        this.keypadShown = false
    }

    /**
     * Hides the keyboard for any window token, leaving the EditText's focus untouched.
     */
    fun hideKeypadWithoutEditText(windowToken: IBinder) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        Timber.tag(tag).d("hideKeypadWithoutEditText")
        this.keypadShown = false
    }
}
