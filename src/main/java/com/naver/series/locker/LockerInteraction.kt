/*
 * Closes an activity once a title view has faded out over 150 ms, with no window animation
 * afterward.
 */
package com.naver.series.locker

import android.app.Activity
import android.view.View

fun Activity.finishWithTitleFadeOut(title: View) {
    title.animate()
        .alpha(0f)
        .setDuration(150)
        .withEndAction {
            finishActivityWithoutTransition()
        }
}

private fun Activity.finishActivityWithoutTransition() {
    finish()
    // Zero for both animations stops the default exit animation from playing after the fade.
    overridePendingTransition(0, 0)
}
