package com.naver.series.initializer

import android.content.Context
import android.webkit.URLUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.nhn.android.nbooks.R
import com.naver.series.analytics.AdjustManager
import dagger.hilt.EntryPoints
import com.naver.series.di.ApplicationEntryPoint
import com.naver.series.logging.Logger

class AdjustInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        this.initAdjust(context = context)
    }

    /**
     * StaticContextInitializer and LoggerInitializer must run first, because initAdjust logs
     * through Logger.
     */
    override fun dependencies(): List<Class<out Initializer<Unit>>> {
        return listOf(StaticContextInitializer::class.java, LoggerInitializer::class.java)
    }

    fun initAdjust(context: Context) {
        val adjustEntryPoint = EntryPoints.get(context, ApplicationEntryPoint::class.java)
        val applicationLifecycleObserver = adjustEntryPoint.appLifecycleObserver()

        // The listener returns true only for a naverbooks-scheme or network URL while the app
        // is in the foreground (process lifecycle at least STARTED). Any other scheme returns
        // false without further handling.
        AdjustManager.setOnDeeplinkResponseListener(context) { uri ->
            Logger.debug("setOnDeeplinkResponseListener : $uri")
            if (uri.scheme == context.getString(R.string.scheme_naverbooks) ||
                URLUtil.isNetworkUrl(uri.toString())
            ) {
                if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    true
                } else {
                    // If the link cannot be opened yet, it goes to the lifecycle observer and
                    // false is returned.
                    applicationLifecycleObserver.handleDeeplink(uri)
                    false
                }
            } else {
                false
            }
        }

        // Tokens starting with "nni." are not passed on
        adjustEntryPoint.defaultSharedPreference().pushToken?.takeIf { !it.startsWith("nni.") }?.let {
            AdjustManager.setPushToken(it, context.applicationContext)
        }

        Logger.debug("Initialized : ${AdjustInitializer::class.simpleName}")
    }
}
