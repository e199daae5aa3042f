package com.naver.ads.internal

import com.naver.ads.NeloReportOptions
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The report options of every SDK that reports logs; each gets its own copy of a report.
 */
internal object NeloReportOptionsProvider {

    private val options = CopyOnWriteArrayList<NeloReportOptions>()

    fun add(neloReportOptions: NeloReportOptions) {
        options.addIfAbsent(neloReportOptions)
    }

    fun getAll(): List<NeloReportOptions> = options.toList()
}
