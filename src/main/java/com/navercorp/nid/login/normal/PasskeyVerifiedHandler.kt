/*
 * Starts the login by passkey once credential verification succeeds, tagging the entry point as
 * "passkey" and handing over the fragment's broadcastSender. An unsuccessful result is ignored
 * here.
 */
package com.navercorp.nid.login.normal

import com.navercorp.nid.login.passkey.domain.vo.VerifyCredentialResult
import com.navercorp.nid.login.referrer.NidLoginEntryPoint

/**
 * 패스키 로그인 핸들러
 *
 * 패스키 검증이 성공하면 실제 로그인 진행.
 */
internal class PasskeyVerifiedHandler(
    private val fragment: NidNormalLoginFragment,
) : (VerifyCredentialResult) -> Unit {

    override fun invoke(result: VerifyCredentialResult) {
        if (result.isSuccess) {
            fragment.loginViewModel.loginByPasskey(
                result,
                NidLoginEntryPoint("passkey"),
                fragment.broadcastSender
            )
        }
    }
}
