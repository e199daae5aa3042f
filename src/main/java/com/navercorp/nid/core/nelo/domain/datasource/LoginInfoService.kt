package com.navercorp.nid.core.nelo.domain.datasource

/** The logged-in account, read each time a log entry is made. */
interface LoginInfoService {
    fun id(): String?
    fun idNo(): String?
}
