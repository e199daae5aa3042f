package com.naver.gfpsdk.internal.mediation

import com.naver.gfpsdk.GfpError

/**
 * Receives the server's verdict on a reward: granted, refused, or no answer.
 */
interface RewardVerificationListener {
    fun onSuccessServerRewardVerification()

    fun onFailedServerRewardVerification(error: GfpError)

    fun onReceiveErrorServerRewardVerification()
}
