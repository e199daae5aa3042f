/*
 * Value describing one identity provider for display: its type, name and two icon-related
 * integers.
 */
package com.navercorp.nid.idp.domain.vo

import androidx.annotation.Keep

@Keep
data class NidIDP(
    val type: NidIDPType,
    val name: String,
    val iconResourceIdForRoundedButton: Int,
    val iconDescription: Int
)
