/*
 * Shows one identity provider's icon inside this layout, using the rounded-button drawable that
 * the given NidIDP supplies, and lets the owner react to taps on that icon. Both constructors call
 * init, which sets the icon and then attaches the inflated root.
 */
package com.navercorp.nid.idp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.navercorp.nid.idp.domain.vo.NidIDP
import idpbinding.IdpLoginLayoutBinding

@Keep
class IDPLoginLayout : LinearLayout {
    /**
     * Inflated with attachToParent false so that init can add the root itself. Property
     * initializers run before the constructor bodies, so binding already exists when init is
     * called.
     */
    private val binding: IdpLoginLayoutBinding =
        IdpLoginLayoutBinding.inflate(LayoutInflater.from(context), this, false)

    constructor(context: Context, idpInfo: NidIDP) : super(context) {
        init(context, idpInfo)
    }

    constructor(context: Context, attrs: AttributeSet, idpInfo: NidIDP) : super(
        context,
        attrs
    ) {
        init(context, idpInfo)
    }

    fun setIconOnClickListener(listener: View.OnClickListener) {
        binding.iconView.setOnClickListener(listener)
    }

    private fun init(context: Context, idpInfo: NidIDP) {
        binding.iconView.background = ContextCompat.getDrawable(
            binding.root.context,
            idpInfo.iconResourceIdForRoundedButton
        )

        addView(binding.root)
    }
}
