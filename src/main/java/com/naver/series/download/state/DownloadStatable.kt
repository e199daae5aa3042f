/*
 * Describes a chainable state that runs an action, can be canceled, and exposes its successor.
 */
package com.naver.series.download.state

interface DownloadStatable {
    val nextState: DownloadStatable
    fun doAction()
    fun cancel()
}
