package com.navercorp.nid.login.domain.vo

/**
 * returnMessage may be null.
 */
data class NidConfidentIdList(
    val returnMessage: String?,
    val idList: List<String>
)
