/*
 * Sends the device's unique id, the account id and three consent values to the trusted-environment
 * (URE) server. It then passes the transaction id and message from the reply to the callback under
 * the caller's tag. The device id must be non-null, or the !! throws before any request is made.
 */
package com.navercorp.nid.login

import androidx.fragment.app.FragmentActivity
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.login.ure.domain.vo.NidTrustedEnvironmentResponse
import com.navercorp.nid.login.ure.ui.interfaces.TrustedEnvironmentCallback

/**
 * 신뢰성판단 (URE) 서버에 기기 고유 아이디와 관련정보를 전송하고 판단 결과를 콜백으로 전달함
 */
internal suspend fun FragmentActivity.checkTrustedEnvironment(
    id: String,
    consentUrenc: String,
    consentUreyn: String,
    consentStatUrenc: String,
    callback: TrustedEnvironmentCallback,
    tag: String,
) {
    val deviceUnique = DeviceUtil.getUniqueDeviceId(this)
    // 신뢰성판단 (URE) 서버 통신
    val response = NidLoginManager.validateUserEnvironment.validateUserEnvironment(
        deviceUnique!!,
        id,
        consentUrenc,
        consentUreyn,
        consentStatUrenc,
    )
    val ureResponse = NidTrustedEnvironmentResponse(
        response.txId,
        response.message
    )
    callback.call(tag, ureResponse)
}
