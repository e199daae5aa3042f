/*
 * Lets layouts set a button's label color, compound-drawable tint and background tint from color
 * resources through data binding, with every attribute optional.
 */
package com.naver.series.common.databinding

import android.widget.Button
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter

@BindingAdapter(
    value = ["button_labelColor", "button_backgroundColor", "button_backgroundAlpha"],
    requireAll = false
)
fun Button.setButtonColors(@ColorRes labelColor: Int?, @ColorRes backgroundColor: Int?, backgroundAlpha: Float?) {
    // A null, zero or negative resource id is ignored, so that color keeps whatever the layout or
    // theme already set.
    val labelRes = labelColor.takeIf { it != null && it > 0 }
    labelRes?.let {
        setTextColor(AppCompatResources.getColorStateList(context, it))
        TextViewCompat.setCompoundDrawableTintList(
            this,
            AppCompatResources.getColorStateList(context, it)
        )
    }
    val backgroundRes = backgroundColor.takeIf { it != null && it > 0 }
    backgroundRes?.let {
        AppCompatResources.getColorStateList(context, it).also { backgroundTint ->
            backgroundTintList =
                if (backgroundAlpha != null) backgroundTint.withAlpha((255 * backgroundAlpha).toInt()) else backgroundTint
        }
    }
}
