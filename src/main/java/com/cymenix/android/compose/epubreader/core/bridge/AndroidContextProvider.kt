/*
 * Implements ContextProvider over a given Android Context, starting intents through its
 * application context.
 */
package com.cymenix.android.compose.epubreader.core.bridge

import android.content.Context
import android.content.Intent

internal class AndroidContextProvider(
    override val context: Context
) : ContextProvider {
    override fun launchIntent(intent: Intent) = context.applicationContext.startActivity(intent)
}
