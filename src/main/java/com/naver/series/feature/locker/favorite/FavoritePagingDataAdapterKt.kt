/*
 * Turns an ImageView into a bell icon that reflects push state: it is always made visible with a
 * fixed label, and isPushOn picks the accessibility state, icon and tint.
 */
package com.naver.series.feature.locker.favorite

import android.content.res.ColorStateList
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import androidx.core.view.isVisible
import com.naver.series.feature.locker.R

fun ImageView.bindAlarmIcon(isPushOn: Boolean) {
    isVisible = true
    contentDescription = context.getString(R.string.gnb_toolbar_notification_content_description)
    // The state description is set apart from the content description, so screen readers announce
    // the same label followed by selected or unselected.
    ViewCompat.setStateDescription(
        this,
        if (isPushOn) context.getString(R.string.common_a11y_state_selected)
        else context.getString(R.string.common_a11y_state_unselected)
    )
    if (isPushOn) {
        setImageResource(R.drawable.ic_bell_fill)
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.p03))
    } else {
        setImageResource(R.drawable.ic_bell_slash)
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.b22))
    }
}
