/*
 * Declares local lookups: the phone number, a per-id restorability flag, and consent kept per id
 * and idNo pair.
 */
package com.navercorp.nid.login.ure.domain.datasource.local

interface NidUreLocalDataSource {

    fun getPhoneNumber(): String

    fun isRestorable(id: String): Boolean

    fun setConsent(id: String, idNo: String, value: String)

    fun getConsent(id: String, idNo: String): Boolean

}
