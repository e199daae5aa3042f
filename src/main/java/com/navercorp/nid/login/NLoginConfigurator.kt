package com.navercorp.nid.login

/** Settings the app makes before the first login. */
object NLoginConfigurator {

    /** Group ids (one login shared by a group) are offered only while this is on. */
    @JvmStatic
    fun setUseGroupId(use: Boolean) {
        LoginDefine.USE_GROUP_ID = use
    }

    /**
     * True when the app is signed by another key than the login apps, so it may not keep simple-login
     * accounts in the shared account store.
     */
    @JvmStatic
    fun isOtherSigningApp(): Boolean = LoginDefine.isOtherSigningApp
}
