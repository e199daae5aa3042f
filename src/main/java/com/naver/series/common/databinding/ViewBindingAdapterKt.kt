@file:JvmName("ViewBindingAdapterKt")

package com.naver.series.common.databinding

import android.view.View
import androidx.core.graphics.ColorUtils
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.extension.setOnSingleClickListener
import kotlin.math.roundToInt

/**
 * Null counts as hidden; GONE also frees the layout space.
 */
@JvmName("showHideDeprecated")
fun View.setViewShown(show: Boolean?) {
    visibility = if (show != null && show) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

@JvmName("showHide")
fun View.setViewVisibility(show: Boolean?) {
    visibility = if (show != null && show) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * Shown only when every condition holds; a null condition counts as false.
 */
fun View.showHideAndCondition2(first: Boolean?, second: Boolean?) {
    setViewShown(first == true && second == true)
}

fun View.showHideAndCondition3(first: Boolean?, second: Boolean?, third: Boolean?) {
    setViewShown(first == true && second == true && third == true)
}

/**
 * Shown when either condition holds.
 */
fun View.showHideOrCondition2(first: Boolean?, second: Boolean?) {
    setViewShown(first == true || second == true)
}

fun View.setVisible(visible: Boolean?) {
    setViewShown(visible)
}

/**
 * Keeps the view's space: INVISIBLE rather than GONE when the condition fails.
 */
fun View.invisibleUnless(visible: Boolean?) {
    visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
}

fun View.setViewSelected(selected: Boolean?) {
    isSelected = selected == true
}

/**
 * Sets the background colour from a "#RRGGBB" string; a null, blank or unparsable colour leaves it as it is.
 */
fun View.setBackgroundColor(color: String?) {
    parseColorOrNull(color)?.let { setBackgroundColor(it) }
}

/**
 * Same as [setBackgroundColor] with the colour's alpha set to [alpha] (0..1); a null alpha is opaque.
 */
fun View.setBackgroundColorWithAlpha(color: String?, alpha: Float?) {
    val parsed = parseColorOrNull(color) ?: return
    val alphaValue = ((alpha ?: 1f).coerceIn(0f, 1f) * 255).roundToInt()
    setBackgroundColor(ColorUtils.setAlphaComponent(parsed, alphaValue))
}

/**
 * Sets [listener] as the click listener; each click first logs an NDS event of [ndsEventCategory]
 * on the current screen (no event for a null category).
 */
fun View.onClickWithNds(listener: View.OnClickListener?, ndsEventCategory: String?) {
    setOnClickListener { view ->
        ndsEventCategory?.let { NdsEventLogger.eventOnCurrentScreen(it) }
        listener?.onClick(view)
    }
}

/**
 * Shown only when [list] has an item; null or empty hides it (GONE).
 */
fun View.showHasList(list: List<*>?) {
    setViewVisibility(!list.isNullOrEmpty())
}

/**
 * Sets [listener] so that a click within [duration] ms (500 when null) of the last handled one is
 * dropped.
 */
fun View.onSingleClick(listener: View.OnClickListener?, duration: Long?) {
    setOnSingleClickListener(duration ?: 500) { view -> listener?.onClick(view) }
}
