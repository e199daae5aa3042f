package com.navercorp.nid.login.ure.data.mapper

import com.navercorp.nid.base.network.response.NidApiResult
import com.navercorp.nid.login.ure.data.remote.dto.VerificationRequestResult
import com.navercorp.nid.login.ure.domain.vo.NidVerificationRequestResult

internal object NidUreMapper {
    fun toVerificationRequestResult(
        apiResult: NidApiResult
    ): NidVerificationRequestResult {
        // Every outcome becomes a result object. A null txId with a non-null message marks
        // failure, and the response's success flag is dropped.
        return when (apiResult) {
            is NidApiResult.Success -> {
                NidVerificationRequestResult(
                    txId = (apiResult.data as VerificationRequestResult).txId,
                    message = null,
                )
            }
            is NidApiResult.Failure -> {
                // Failure and Exception details are discarded for fixed messages.
                NidVerificationRequestResult(txId = null, message = "Invalid parameters")
            }
            is NidApiResult.Exception -> {
                NidVerificationRequestResult(txId = null, message = "Internal server error")
            }
        }
    }
}
