/*
 * Supplies an Android Context and a way to launch an Intent.
 */
package com.cymenix.android.compose.epubreader.core.bridge

import android.content.Context
import android.content.Intent

internal interface ContextProvider {
    val context: Context

    fun launchIntent(intent: Intent)
}
