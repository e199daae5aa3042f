/*
 * Passes entries to NeloLog.V, runs logging, then passes keys to NeloLog.W; a throwing block skips
 * the last step.
 */
package com.naver.series.core.log

import com.nhncorp.nelo2.android.NeloLog

fun Map<String, String>.logEntries(logging: () -> Unit) {
    entries.forEach { (key, value) -> NeloLog.V(key, value) }
    logging()
    keys.forEach(NeloLog::W)
}
