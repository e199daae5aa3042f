/*
 * Installs an Ace statistics client as the shared Ace instance and later asks that instance to
 * save its last event time inside AppScope. initialize must run before saveLastEventTime.
 */
package com.naver.series.core.nstat

import android.content.Context
import com.naver.series.common.coroutine.AppScope
import com.nhncorp.nstatlog.StatLogClientFactory
import com.nhncorp.nstatlog.ace.Ace
import kotlinx.coroutines.launch

object AceClientConfigurator {

    fun initialize(context: Context, appName: String, hostUrl: String) {
        Ace.setInstance(StatLogClientFactory(context, appName).createAceClient(hostUrl))
    }

    fun saveLastEventTime() {
        // Ace.getInstance() is read when the coroutine runs, not when this method is called.
        AppScope.launch {
            Ace.getInstance().saveLastEventTime()
        }
    }
}
