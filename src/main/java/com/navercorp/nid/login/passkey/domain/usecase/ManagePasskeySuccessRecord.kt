/*
 * Reads and records the outcome of passkey attempts through the repository. fetch returns the
 * repository's isPasskeySupported value, and update forwards a success flag to
 * reportPasskeyResult. Both calls are synchronous and keep no state in this class.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository

internal class ManagePasskeySuccessRecord(
    private val repository: PasskeyRepository
) {
    companion object {
        private const val TAG = "ManagePasskeySuccessRecord"
    }
    
    fun fetch(): Boolean {
        NidNelo.info(TAG, "fetch()")
        
        val isSucceed = repository.isPasskeySupported()
        
        NidNelo.info(TAG, """
            fetch()
            isSucceed: $isSucceed
        """.trimIndent())
        
        return isSucceed
    }
    
    fun update(isSuccess: Boolean) {
        NidNelo.info(TAG, """
            update()
            isSuccess: $isSuccess
        """.trimIndent())
        
        repository.reportPasskeyResult(isSuccess)
    }
}
