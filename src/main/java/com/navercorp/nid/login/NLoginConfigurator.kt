package com.navercorp.nid.login

import android.content.Context
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.idp.IDPType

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

    /** Login screen options of the older SDK's setup (null leaves an option as it is). */
    @JvmStatic
    var useLoginCustomTab = true
    @JvmStatic
    var useActionCookie = false
    @JvmStatic
    var useWebType = false

    /**
     * The older SDK's setup: clientId is the service code and clientSecret the key the SDK's
     * requests carry (LoginDefine.SVC / LINK_URL_CKEY, as NaverLoginSdk.initialize sets them).
     */
    @JvmStatic
    fun setConfiguration(
        context: Context,
        clientId: String,
        clientSecret: String,
        useLoginCustomTab: Boolean?,
        useActionCookie: Boolean?,
        useWebType: Boolean?,
    ) {
        NidAppContext.init(context.applicationContext)
        NaverLoginSdk.serviceCode = clientId
        LoginDefine.SVC = clientId
        LoginDefine.LINK_URL_CKEY = clientSecret
        useLoginCustomTab?.let { this.useLoginCustomTab = it }
        useActionCookie?.let { this.useActionCookie = it }
        useWebType?.let { this.useWebType = it }
    }

    /** The screen orientation the login screens keep (an ActivityInfo value), or null for none. */
    @JvmStatic
    var lockedOrientation: Int? = null
        private set

    @JvmStatic
    fun lockOrientation(orientation: Int) {
        lockedOrientation = orientation
    }

    @JvmStatic
    fun releaseOrientation() {
        lockedOrientation = null
    }

    /** Whether the login screens offer social (IDP) login. */
    @JvmStatic
    fun setIDPShowing(show: Boolean) {
        NaverLoginSdk.isEnableSocialLogin = show
    }

    /** The social logins offered; setDefaultIDP offers all of them. */
    @JvmStatic
    var idpTypes: List<IDPType> = emptyList()
        private set

    @JvmStatic
    fun setDefaultIDP() {
        idpTypes = IDPType.entries.filter { it != IDPType.NONE }
    }

    /** Logo of the login screens' title bar (-1: the layout's own) and its width/height dimen ids. */
    @JvmStatic
    var titleImgResId = -1
        private set
    @JvmStatic
    var titleImgWidthResId = 0
        private set
    @JvmStatic
    var titleImgHeightResId = 0
        private set

    @JvmStatic
    fun setTitleImgResId(img: Int, widthDimen: Int, heightDimen: Int) {
        titleImgResId = img
        titleImgWidthResId = widthDimen
        titleImgHeightResId = heightDimen
    }
}
