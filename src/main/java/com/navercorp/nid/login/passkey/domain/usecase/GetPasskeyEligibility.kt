/*
 * Asks the repository whether a passkey can be offered after an account event. afterJoin and
 * afterLogin differ only in the action string they pass and the method name in the log.
 */
package com.navercorp.nid.login.passkey.domain.usecase

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository
import com.navercorp.nid.login.passkey.domain.vo.PasskeyEligibility

internal class GetPasskeyEligibility(
    private val repository: PasskeyRepository
) {
    companion object {
        private const val TAG = "GetPasskeyEligibility"
    }
    
    suspend fun afterJoin(): PasskeyEligibility {
        NidNelo.info(TAG, "afterJoin()")
        
        // The repository receives the literal action "join", and its eligibility result is logged
        // and returned unchanged.
        val passkeyEligibility = repository.runPasskeyAction("join")
        
        NidNelo.info(TAG, """
            afterJoin()
            passkeyEligibility: $passkeyEligibility
        """.trimIndent())
        
        return passkeyEligibility
    }
    
    suspend fun afterLogin(): PasskeyEligibility {
        NidNelo.info(TAG, "afterLogin()")
        
        // Same path as afterJoin, with the action "login".
        val passkeyEligibility = repository.runPasskeyAction("login")
        
        NidNelo.info(TAG, """
            afterLogin()
            passkeyEligibility: $passkeyEligibility
        """.trimIndent())
        
        return passkeyEligibility
    }
}
