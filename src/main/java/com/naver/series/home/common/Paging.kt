/*
 * Builds the paged-list configurations for home lists, with pages of ITEMS_PER_PAGE items.
 */
package com.naver.series.home.common

import androidx.paging.PagedList

class Paging {
        companion object {
            const val ITEMS_PER_PAGE = 30

            /**
             * The first load asks for one page (30 items), and the next page is requested when the
             * user is within 5 items of the loaded end.
             */
            fun defaultConfig(): PagedList.Config {
                return PagedList.Config.Builder()
                    .setInitialLoadSizeHint(ITEMS_PER_PAGE)
                    .setPageSize(ITEMS_PER_PAGE)
                    .setPrefetchDistance(5)
                    .setEnablePlaceholders(false)
                    .build()
            }

            /**
             * This has the same sizes as defaultConfig, but placeholders are on, so the list
             * reports its full size with null slots that have not loaded yet.
             */
            fun placeHolderConfig(): PagedList.Config {
                return PagedList.Config.Builder()
                    .setInitialLoadSizeHint(ITEMS_PER_PAGE)
                    .setPageSize(ITEMS_PER_PAGE)
                    .setPrefetchDistance(5)
                    .setEnablePlaceholders(true)
                    .build()
            }
        }
    }
