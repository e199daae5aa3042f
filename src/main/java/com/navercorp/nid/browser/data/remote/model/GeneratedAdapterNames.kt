package com.navercorp.nid.browser.data.remote.model

/**
 * Builds the toString() text of the generated Moshi adapters, as the codegen does with a
 * StringBuilder of the given capacity; label names the checked expression and is not part of the
 * text.
 */
object GeneratedAdapterNames {

    @JvmStatic
    fun adapterName(capacity: Int, name: String, label: String): String =
        StringBuilder(capacity).append(name).toString()
}
