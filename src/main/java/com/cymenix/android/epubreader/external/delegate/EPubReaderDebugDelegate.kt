/*
 * Declares debugging hooks: content strings arrive through callbacks, logs carry an SDK or WEB
 * source plus a priority, and an external reader URL or file directory can be set.
 */
package com.cymenix.android.epubreader.external.delegate

interface EPubReaderDebugDelegate {
    fun getCurrentPageContentString(onSuccess: (String) -> Unit)
    fun getAllContentString(onSuccess: (String) -> Unit)

    fun setLogListener(logListener: LogListener)

    interface LogListener {
        fun log(source: Source, priority: Int, message: String?, exception: Exception?)
        enum class Source { SDK, WEB }
    }

    fun setExternalReaderUrl(url: String)

    fun setExternalReaderFile(fileDir: String)
}
