package com.naver.series.common.ui.compose.component.footer

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.text.font.FontWeight

/**
 * Describes one tappable footer label: its text resource, font weight, optional leading drawable
 * and tap action. Only stringRes and onClickLink have no default.
 */
data class ContactInfoTextProperties(
    @StringRes val stringRes: Int,
    val fontWeight: FontWeight = FontWeight.Normal,
    @DrawableRes val iconVectorRes: Int? = null,
    val onClickLink: () -> Unit
) {
    /**
     * The lambda prints through its own toString, so the output never shows which URL it opens.
     */
    override fun toString(): String =
        "ContactInfoTextProperties(" +
                "stringRes=$stringRes, " +
                "fontWeight=$fontWeight, " +
                "iconVectorRes=$iconVectorRes, " +
                "onClickLink=$onClickLink)"
}
