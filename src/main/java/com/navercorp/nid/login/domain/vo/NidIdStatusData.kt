package com.navercorp.nid.login.domain.vo

/**
 * Status of the ids registered on the device, as the id status request answers it.
 */
data class NidIdStatusData(
    val idStatusList: List<NidIdStatus>
) {
    fun isEmpty(): Boolean = idStatusList.isEmpty()
}
