/*
 * Resolves screen Intents from IntentProvider implementations that ServiceLoader finds, grouped by
 * unique name on first use. getIntent returns the Intent from the first provider loaded for a
 * name. startActivity also launches that Intent and then returns it.
 */
package com.naver.series.navigator

import android.content.Context
import android.content.Intent
import java.util.ServiceLoader
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Navigator @Inject constructor() {

    private val intentProviders by lazy { loadIntentProviders() }

    private fun loadIntentProviders(): Map<IntentProvider.UniqueName, List<IntentProvider>> {
        val map = mutableMapOf<IntentProvider.UniqueName, MutableList<IntentProvider>>()
        ServiceLoader.load(IntentProvider::class.java).forEach {
            map.getOrPut(it.uniqueName) { mutableListOf() }.add(it)
        }
        return map
    }

    private fun getProvider(uniqueName: IntentProvider.UniqueName): IntentProvider? {
        return intentProviders[uniqueName]?.firstOrNull()
    }

    fun getIntent(context: Context, uniqueName: IntentProvider.UniqueName): Intent {
        // Throws IllegalStateException when no provider is registered for the name.
        return getProvider(uniqueName)?.getIntent(context) ?: throw IllegalStateException("${uniqueName.name} is undefined")
    }

    /**
     * Returns the Intent that was just launched, after context.startActivity has been called with
     * it.
     */
    fun startActivity(context: Context, uniqueName: IntentProvider.UniqueName): Intent {
        return getIntent(context, uniqueName).also {
            context.startActivity(it)
        }
    }
}
