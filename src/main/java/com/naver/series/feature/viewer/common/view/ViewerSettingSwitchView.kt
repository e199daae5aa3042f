/*
 * A settings row with a title and a checkbox. The constructors inflate the layout through view
 * binding, or as a plain layout in the editor, and read android:title. onAttachedToWindow shows
 * the title and connects the checkbox. checkedValue holds the state: setting it from code updates
 * the checkbox and notifies the listener, and user taps reach it through the checkbox listener.
 */
package com.naver.series.feature.viewer.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.databinding.LayoutViewerSettingSwitchViewBinding

class ViewerSettingSwitchView : ConstraintLayout {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean, isPressed: Boolean)
    }

    /**
     * Stays null in edit mode, which is why every access to it uses a safe call.
     */
    private var binding: LayoutViewerSettingSwitchViewBinding? = null

    private var title: String = ""

    var checkedValue = false
        set(value) {
            // Setting the same value does nothing and sends no callback.
            if (field != value) {
                field = value
                // This fires the checkbox listener, but that listener ignores changes that are not
                // pressed, and the field is already updated, so the setter does not run again.
                binding?.checkbox?.isChecked = value
                // isPressed is true when the change came from a user tap and false when code set
                // the value; with no listener set, nothing is notified.
                checkedChangeListener?.onCheckedChanged(
                    value,
                    binding?.checkbox?.isPressed ?: false
                )
            }
        }

    var showNewDot = false
        set(value) {
            if (field != value) {
                field = value
                binding?.imageviewNewDot?.visibility = if (value) View.VISIBLE else View.GONE
            }
        }

    /**
     * Holds a single listener; setOnCheckedChangedListener replaces it.
     */
    private var checkedChangeListener: OnCheckedChangeListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            binding = LayoutViewerSettingSwitchViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        } else {
            View.inflate(context, R.layout.layout_viewer_setting_switch_view, this)
        }
        context.obtainStyledAttributes(
            attrs,
            intArrayOf(android.R.attr.title),
        ).also {
            // A missing title attribute leaves the title empty.
            title = it.getText(0)?.toString() ?: ""
            it.recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        if (!isInEditMode) {
            binding = LayoutViewerSettingSwitchViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        } else {
            View.inflate(context, R.layout.layout_viewer_setting_switch_view, this)
        }
        context.obtainStyledAttributes(
            attrs,
            intArrayOf(android.R.attr.title),
        ).also {
            title = it.getText(0)?.toString() ?: ""
            it.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding?.run {
            title.text = this@ViewerSettingSwitchView.title
            // Installed on each attach, replacing the previous checkbox listener.
            checkbox.setOnCheckedChangeListener { view, isChecked ->
                if (view.isPressed) {
                    checkedValue = isChecked
                }
            }
        }
        if (isInEditMode) {
            // In the editor there is no binding, so the title view is looked up by id.
            findViewById<TextView>(R.id.title).text = title
        }
    }

    /**
     * Only the title and the checkbox change their enabled state; super is not called, so the
     * container's own flag stays as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        binding?.run {
            title.isEnabled = enabled
            checkbox.isEnabled = enabled
        }
    }

    fun setOnCheckedChangedListener(onCheckedChangeListener: OnCheckedChangeListener) {
        checkedChangeListener = onCheckedChangeListener
    }

}
