/*
 * Calls Keybox.init with the startup context and has no dependencies; CookieOvenSDKInitializer
 * lists it so that setup precedes its key reads.
 */
package com.naver.series.initializer

import android.content.Context
import androidx.startup.Initializer
import com.naver.series.keybox.Keybox

class KeyboxInitializer : Initializer<Unit> {
    override fun dependencies() = emptyList<Class<Initializer<*>>>()

    override fun create(context: Context) {
        initializeSdk(context)
    }

    private fun initializeSdk(context: Context) {
        Keybox.init(context)
    }
}
