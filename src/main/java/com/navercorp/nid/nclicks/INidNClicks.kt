package com.navercorp.nid.nclicks

import androidx.annotation.Keep

/**
 * The app's click-log sender that NidNClicks forwards to; each call returns whether it was sent.
 */
@Keep
interface INidNClicks {
    fun send(serviceCode: String): Boolean

    fun send(serviceCode: String, tag: String): Boolean

    fun send(serviceCode: String, rank: Int): Boolean

    fun sendWithParam(serviceCode: String, parameter: String): Boolean

    fun sendWithParamAndUrl(serviceCode: String, parameter: String, url: String): Boolean

    fun sendWithTheme(serviceCode: String, themeId: String, themeType: String): Boolean
}
