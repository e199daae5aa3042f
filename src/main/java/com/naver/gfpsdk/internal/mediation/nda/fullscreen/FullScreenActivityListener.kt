package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.content.res.Configuration

/**
 * What the full-screen activity reports to the adapter that started it, delivered through
 * [FullScreenBroadcastReceiver].
 */
internal interface FullScreenActivityListener {
    fun onAdReadyToStart()

    fun onAdShown()

    fun onAdHidden()

    fun onAdDestroyed()

    fun onConfigurationChanged(newConfig: Configuration?)
}
