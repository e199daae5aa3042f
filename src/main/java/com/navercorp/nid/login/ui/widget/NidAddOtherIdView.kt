/*
 * A text view that sets its own label, vertical centering and tap flags in init, so a layout only
 * has to place it.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.navercorp.nid.login.R

/**
 * The "add another id" button of the simple-login modal's header.
 */
class NidAddOtherIdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    init {
        setText(R.string.nid_simple_add_other_id)
        gravity = Gravity.CENTER_VERTICAL
        // Being clickable and focusable lets it take taps and screen-reader focus without any
        // layout attributes.
        isClickable = true
        isFocusable = true
    }
}
