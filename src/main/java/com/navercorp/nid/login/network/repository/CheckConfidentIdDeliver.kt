package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.network.callback.NidCheckConfidentIdCallback
import com.navercorp.nid.login.network.model.CheckConfidentIdDto
import retrofit2.Response

/**
 * @suppress
 */
internal fun deliverCheckConfidentIdResult(
    response: Response<CheckConfidentIdDto>,
    callback: NidCheckConfidentIdCallback?,
) {
    // A response without a body, such as a non-2xx reply, returns without calling the callback.
    val safeResponse = response.body() ?: return
    callback?.onResult(safeResponse)
}
