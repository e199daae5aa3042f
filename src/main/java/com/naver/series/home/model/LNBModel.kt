/*
 * Wraps the ordered list of menu entries as a single model.
 */
package com.naver.series.home.model

data class LNBModel(
    val menuList: List<LNBMenu>
)
