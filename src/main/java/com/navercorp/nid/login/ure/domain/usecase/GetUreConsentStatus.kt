/*
 * Reads the stored consent for an id and idNo pair by delegating straight to the repository.
 */
package com.navercorp.nid.login.ure.domain.usecase

import com.navercorp.nid.login.ure.domain.repository.NidUreRepository

class GetUreConsentStatus(private val repository: NidUreRepository) {

    fun getConsentStatus(id: String, idNo: String) = repository.getConsent(id, idNo)
}
