/*
 * One download step that can run, be cancelled, and give its successor.
 */
package com.naver.series.download.state

interface DownloadPhase {
    fun next(): DownloadPhase
    fun execute()
    fun cancel()
}
