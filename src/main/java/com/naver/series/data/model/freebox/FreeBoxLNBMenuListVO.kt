/*
 * Pairs a required preference service type string with a serializable list of free-box LNB menu
 * entries.
 */
package com.naver.series.data.model.freebox

import kotlinx.serialization.Serializable

@Serializable
data class FreeBoxLNBMenuListVO(
    val preferenceServiceType : String,
    val lnbList : List<FreeBoxLNBMenuVO>
)
