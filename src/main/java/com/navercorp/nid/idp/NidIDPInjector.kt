package com.navercorp.nid.idp

import android.content.Context

/**
 * Where an IDP module registers the view that carries its social login buttons. Without one the
 * login screens show no social login.
 */
object NidIDPInjector {

    fun interface IDPViewProvider {
        fun createView(context: Context): IDPLoginView
    }

    @JvmStatic
    var idpViewProvider: IDPViewProvider? = null
}
