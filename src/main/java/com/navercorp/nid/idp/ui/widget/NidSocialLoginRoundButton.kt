/*
 * Wraps one inflated round-button layout. The owner sets the icon drawable and the accessibility
 * description by resource id, and supplies a click listener that is attached to the whole inflated
 * root, not just the icon.
 */
package com.navercorp.nid.idp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import socialbinding.NidSocialLoginRoundButtonBinding

class NidSocialLoginRoundButton constructor(
    context: Context, attrs: AttributeSet,
) : ConstraintLayout(context, attrs) {

    private val binding = NidSocialLoginRoundButtonBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setClickListener(listener: View.OnClickListener) {
        binding.root.setOnClickListener(listener)
    }

    fun setIconAndDescription(@DrawableRes iconId: Int, @StringRes descriptionId: Int) {
        binding.iconView.background = ContextCompat.getDrawable(binding.root.context, iconId)
        // getString throws Resources.NotFoundException when descriptionId does not resolve, so
        // callers must pass a real string resource.
        binding.iconView.contentDescription = binding.root.context.getString(descriptionId)
    }
}
