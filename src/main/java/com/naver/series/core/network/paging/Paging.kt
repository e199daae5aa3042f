/*
 * Builds the shared paging config with 30-item pages, a prefetch distance of 30, an initial load
 * hint of 5, and no placeholders.
 */
package com.naver.series.core.network.paging

import androidx.paging.PagedList

class Paging {
    companion object {
        fun createDefaultConfig(): PagedList.Config {
            return PagedList.Config.Builder()
                .setPageSize(30)
                .setPrefetchDistance(30)
                .setInitialLoadSizeHint(5)
                .setEnablePlaceholders(false)
                .build()
        }
    }
}
