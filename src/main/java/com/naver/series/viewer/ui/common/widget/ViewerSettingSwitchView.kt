/*
 * Shows a titled switch whose state is exposed as checkedValue and reported to a single
 * OnCheckedChangeListener. The title comes from the android:title attribute. Outside edit mode,
 * views are reached through the generated binding. In the layout editor, the layout is inflated
 * directly and only the title is filled in. Taps on the switch feed checkedValue, and setting
 * checkedValue in code moves the switch and notifies the listener.
 */
package com.naver.series.viewer.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.nhn.android.nbooks.R
import databinding.ViewerSettingSwitchBinding

class ViewerSettingSwitchView : ConstraintLayout {
    private var binding: ViewerSettingSwitchBinding? = null

    var checkedValue: Boolean = false
        set(value) {
            // This guard also ends the loop when setting isChecked below makes the switch's
            // listener assign the same value back.
            if (field == value) return
            field = value
            binding?.switchView?.isChecked = value
            // The second argument separates a user tap (the switch is pressed) from a change made
            // in code.
            onCheckedChangeListener?.onCheckedChanged(value, binding?.switchView?.isPressed == true)
        }

    var showNewDot: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            binding?.newDotView?.visibility = if (value) View.VISIBLE else View.GONE
        }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null
    private var title: String = ""

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            binding = ViewerSettingSwitchBinding.inflate(LayoutInflater.from(context), this, true)
        } else {
            inflate(context, R.layout.layout_viewer_setting_switch_view, this)
        }
        val arr = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        // A missing title attribute leaves the title empty.
        title = arr.getText(0)?.toString() ?: ""
        arr.recycle()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (!isInEditMode) {
            binding = ViewerSettingSwitchBinding.inflate(LayoutInflater.from(context), this, true)
        } else {
            inflate(context, R.layout.layout_viewer_setting_switch_view, this)
        }
        val arr = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        title = arr.getText(0)?.toString() ?: ""
        arr.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding?.let {
            it.titleView.text = title
            // This is installed only on attach and skips changes while the switch isn't pressed,
            // so programmatic isChecked updates never reach checkedValue from here.
            it.switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                if (buttonView.isPressed) checkedValue = isChecked
            }
        }

        if (isInEditMode) {
            findViewById<TextView>(R.id.title).apply {
                text = title
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Only the title and the switch are enabled or disabled. In edit mode there is no binding,
        // so this does nothing.
        binding?.let {
            it.titleView.isEnabled = enabled
            it.switchView.isEnabled = enabled
        }
    }

    fun setOnCheckedChangedListener(onCheckedChangeListener: OnCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(checkedValue: Boolean, isPressed: Boolean)
    }
}
