/*
 * Holds bundles in memory as a singleton between an add and a later remove. addBundle files a list
 * under a counter-issued id, and removeBundle takes that list out.
 */
package com.naver.series.data.download.repository

import com.naver.series.domain.model.download.BundleDownloadVolume
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BundleDownloadVolumeStore @Inject constructor() {
    private val bundles = LinkedHashMap<Long, List<BundleDownloadVolume>>()
    private var nextId = AtomicLong(0L)

    fun removeBundle(id: Long): List<BundleDownloadVolume>? {
        return bundles.remove(id)
    }

    fun addBundle(bundle: List<BundleDownloadVolume>): Long {
        // Ids start at 0 and rise by one per add, so the first add returns 0 and the second
        // returns 1. Ids are not reused after removal.
        val id = nextId.getAndIncrement()
        bundles[id] = bundle
        return id
    }
}
