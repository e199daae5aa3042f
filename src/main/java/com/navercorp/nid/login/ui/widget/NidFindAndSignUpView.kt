/*
 * Inflates its child views from a generated binding into this LinearLayout and lets callers rotate
 * the icon inside it.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.navercorp.nid.login.databinding.NidFindAndSignUpViewBinding

internal class NidFindAndSignUpView(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private val binding = NidFindAndSignUpViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Degrees about the icon's pivot, per View.rotation; 180 turns it upside down.
     */
    fun setIconRotation(rotation: Float) {
        binding.icon.rotation = rotation
    }
}
