package com.navercorp.nid.login.domain.vo

/**
 * The element type of idList is not fixed, and returnMessage may be null.
 */
data class NidConfidentIdList(
    val returnMessage: String?,
    val idList: List<Any>
)
