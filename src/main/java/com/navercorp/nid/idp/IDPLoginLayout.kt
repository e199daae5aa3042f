package com.navercorp.nid.idp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.Keep
import drawable.DrawableHelper
import idpbinding.IdpLoginLayoutBinding

/**
 * Property initializers run before either secondary constructor body, so `binding` already exists
 * when `init` runs.
 */
@Keep
class IDPLoginLayout : LinearLayout {
    private val binding: IdpLoginLayoutBinding =
        IdpLoginLayoutBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, idpInfo: IDPInfo) : super(context) {
        init(context, idpInfo)
    }

    constructor(context: Context, attrs: AttributeSet, idpInfo: IDPInfo) : super(
        context,
        attrs
    ) {
        init(context, idpInfo)
    }

    /**
     * The listener goes on the icon view only, so taps elsewhere in this layout do not trigger it.
     */
    fun setIconOnClickListener(listener: View.OnClickListener) {
        binding.iconView.setOnClickListener(listener)
    }

    private fun init(context: Context, idpInfo: IDPInfo) {
        binding.iconView.background = DrawableHelper.getDrawable(
            binding.root.context,
            idpInfo.iconId
        )

        addView(binding.root)
    }
}
