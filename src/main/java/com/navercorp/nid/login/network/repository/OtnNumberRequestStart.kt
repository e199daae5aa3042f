package com.navercorp.nid.login.network.repository

import com.navercorp.nid.login.api.callback.CommonConnectionCallBack

/**
 * Start hook only; does nothing when back is null.
 */
internal fun NidRepository.Companion.otnNumberRequestStart(back: CommonConnectionCallBack?) {
    back?.onRequestStart()
}
