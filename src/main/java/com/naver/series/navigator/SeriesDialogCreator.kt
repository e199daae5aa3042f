/*
 * Creates dialog builders from SeriesDialogProvider implementations that ServiceLoader finds,
 * grouped by unique name the first time a builder is requested. Unlike the fragment and intent
 * lookups, the missing-provider check sits inside the lookup itself. So createSeriesDialogBuilder
 * either returns a builder or throws.
 */
package com.naver.series.navigator

import android.content.Context
import com.naver.series.navigator.dialog.SeriesDialogBuilder
import java.util.ServiceLoader
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class SeriesDialogCreator @Inject constructor() {

    private val seriesDialogProviders: Map<SeriesDialogProvider.UniqueName, List<SeriesDialogProvider>> by lazy { loadSeriesDialogProviders() }

    private fun loadSeriesDialogProviders(): Map<SeriesDialogProvider.UniqueName, MutableList<SeriesDialogProvider>> {
        val map = mutableMapOf<SeriesDialogProvider.UniqueName, MutableList<SeriesDialogProvider>>()
        ServiceLoader.load(SeriesDialogProvider::class.java).forEach {
            map.getOrPut(it.uniqueName) { mutableListOf() }.add(it)
        }
        return map
    }

    private fun findSeriesDialogProvider(uniqueName: SeriesDialogProvider.UniqueName): SeriesDialogProvider {
        // When several providers share the name, the first one loaded wins; when none does, this
        // throws IllegalStateException naming it.
        return seriesDialogProviders[uniqueName]?.firstOrNull() ?: throw IllegalStateException("${uniqueName.name} is undefined")
    }

    fun createSeriesDialogBuilder(context: Context, uniqueName: SeriesDialogProvider.UniqueName): SeriesDialogBuilder {
        return findSeriesDialogProvider(uniqueName).getBuilder(context)
    }
}
