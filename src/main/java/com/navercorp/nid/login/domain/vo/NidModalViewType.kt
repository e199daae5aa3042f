package com.navercorp.nid.login.domain.vo

/** Which page the login modal shows. */
enum class NidModalViewType {
    LOGIN,
    SIMPLE,
    FIND_ID,
    OTN,
}
