/*
 * Applies server-reported id statuses: each unavailable id goes through the repository's
 * fetchLoginIdInfo, then the whole list is stored as an id-to-"y"/"n" confidentiality map.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.vo.NidIdStatusData

class UpdateAccountStatus(private val repository: LoginRepository) {

    suspend fun updateAccountStatus(idStatusData: NidIdStatusData) {
        // Empty data stops here, so no map is saved.
        if (idStatusData.isEmpty()) {
            return
        }

        val notAvailableIdStatusList = idStatusData.idStatusList.filter {
            !it.isAvailable
        }

        for (idStatus in notAvailableIdStatusList) {
            val id = idStatus.id
            repository.fetchLoginIdInfo(id)
        }

        // associate keeps the last entry when an id repeats.
        repository.saveConfidentIdMap(
            idStatusData.idStatusList.associate { it.id to if (it.isConfidentId) "y" else "n" }
        )
    }
}
