/*
 * Keeps one lazily created helper that builds an AceClient from a StatLogClientFactory and
 * installs it as the global Ace instance. onPause depends on initialize having run first, because
 * saveLastEventTime goes through Ace.getInstance() rather than the stored aceClient field.
 */
package com.naver.series.common.ndsapp

import android.content.Context
import android.os.Handler
import com.nhncorp.nstatlog.StatLogClientFactory
import com.nhncorp.nstatlog.ace.Ace
import com.nhncorp.nstatlog.ace.AceClient

class AceClientHelper private constructor() {

    companion object {
        private val instanceLazy = lazy { AceClientHelper() }
        val instance by instanceLazy
    }

    private val handler: Handler = Handler()

    private var aceClient: AceClient? = null

    fun initialize(context: Context) {
        val statLogClientFactory = StatLogClientFactory(context, "YOUR_ACE_SERVICE_NAME")
        val aceClient = statLogClientFactory.createAceClient("https://stats.example")
        this.aceClient = aceClient
        Ace.setInstance(aceClient)
    }

    fun onPause() {
        // Posts the save to the handler's queue, so it runs after onPause returns instead of
        // inside it.
        handler.post { saveLastEventTime() }
    }

    private fun saveLastEventTime() {
        Ace.getInstance().saveLastEventTime()
    }
}
