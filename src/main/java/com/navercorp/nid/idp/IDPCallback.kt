package com.navercorp.nid.idp

/**
 * Result of a social login started from the IDP view.
 */
interface IDPCallback {
    fun onSuccess(idpType: IDPType, accessToken: String?, userId: String?, idToken: String?, appleAuthUrl: String?)

    fun onFailure(errorCode: Int, errorMessage: String?)
}
