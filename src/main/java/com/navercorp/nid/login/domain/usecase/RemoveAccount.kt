/*
 * Passes the id to the repository's fetchLoginIdInfo, suspending until it returns.
 */
package com.navercorp.nid.login.domain.usecase

import com.navercorp.nid.login.domain.repository.LoginRepository

class RemoveAccount(private val repository: LoginRepository) {

    suspend fun removeAccount(id: String) {
        repository.fetchLoginIdInfo(id)
    }
}
