/*
 * A function over map entries that cancels each entry's key on the wrapped checker, so it can be
 * handed to forEach.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

private class ReleaseCancelAction<Data>(
    private val checker: DownloadTimeChecker<Data>
) : Function1<MutableMap.MutableEntry<*, *>, Unit> {

    override operator fun invoke(entry: @ParameterName(name = "entry") MutableMap.MutableEntry<*, *>) {
        cancelEntry(entry)
    }

    fun cancelEntry(entry: MutableMap.MutableEntry<*, *>) {
        // The key must be a String or the cast throws; no message or data is passed.
        checker.cancel(entry.key as String)
    }

}
