package com.navercorp.nid.login.ui.modal

import androidx.annotation.Keep

import com.navercorp.nid.login.domain.vo.NidModalViewType

@Keep
interface NidModalViewCallback {
    fun onCancel()
    fun onSuccess()
    fun onTransaction(type: NidModalViewType)

    /**
     * 사용자가 modal 내에서 보는 자원이 만료되어 처리를 진행할 수 없는 경우 callback
     */
    fun onExpiredToken(id: String?, message: String?, isAuthOnly: Boolean)
    fun openPasskeyBridge(isAfterJoin: Boolean)
}
