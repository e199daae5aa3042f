/*
 * The two kinds of content collection: free serial and mini novel.
 */
package com.naver.series.home.collection

enum class CollectionType {
    FREE_SERIAL, MINI_NOVEL
}
