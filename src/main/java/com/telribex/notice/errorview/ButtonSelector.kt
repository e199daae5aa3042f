/*
 * Builds a two-state button background. The pressed image is added first because StateListDrawable
 * uses the first matching state set, and the empty set matches every state.
 */
package com.telribex.notice.errorview

import android.content.Context
import android.graphics.drawable.StateListDrawable

internal class ButtonSelector(context: Context, defaultResName: String, pressedResName: String) : StateListDrawable() {
    init {
        addState(intArrayOf(android.R.attr.state_pressed), NoticeImages.loadImage(context, pressedResName))
        addState(intArrayOf(), NoticeImages.loadImage(context, defaultResName))
    }
}
