/*
 * Holds one row's modifier and the two labels shown left and right of the divider; rows given no
 * modifier get 5.dp top padding.
 */
package com.naver.series.common.ui.compose.component.footer

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

data class ContactInfoRowProperties(
    val rowModifier: Modifier = Modifier.padding(top = 5.dp),
    val contact1: ContactInfoTextProperties,
    val contact2: ContactInfoTextProperties
) {
    override fun toString(): String {
        return "ContactInfoRowProperties(rowModifier=$rowModifier, contact1=$contact1, contact2=$contact2)"
    }
}
