/*
 * Models one autocomplete suggestion as a content, author or publisher entry and derives display
 * text for it. title takes the name from whichever subtype it is, while header and genre turn
 * headerType and category codes into localized strings read through SeriesApplication.context, so
 * that context must be set before either is read.
 */
package com.naver.series.search.model

import androidx.annotation.Keep
import com.naver.series.SeriesApplication
import com.nhn.android.nbooks.R

@Keep
sealed class SearchAutoItem {
    data class SearchAutoContents(
        val name: String,
        val category: String,
        val contentsNo: String
    ) : SearchAutoItem()

    data class SearchAutoAuthors(
        val name: String,
        val authorsNo: String
    ) : SearchAutoItem()

    data class SearchAutoPublisher(
        val name: String
    ) : SearchAutoItem()


    /**
     * Mutable and declared outside the subtypes' constructors, so their equals, hashCode and copy
     * ignore it; the default NONE yields an empty header.
     */
    var headerType: SearchAutoHeaderType = SearchAutoHeaderType.NONE

    val title: String
        get() = when (this) {
            is SearchAutoContents -> this.name
            is SearchAutoAuthors -> this.name
            is SearchAutoPublisher -> this.name
            else -> "Error"
        }

    val header: String
        get() = when (this.headerType) {
            SearchAutoHeaderType.CONTENTS -> SeriesApplication.context.resources.getString(R.string.search_contents)
            SearchAutoHeaderType.AUTHORS -> SeriesApplication.context.resources.getString(R.string.search_authors)
            SearchAutoHeaderType.PUBLISHER -> SeriesApplication.context.resources.getString(R.string.search_publisher)
            else -> ""
        }

    val genre: String
        get() = when (this) {
            is SearchAutoContents -> when (this.category) {
                "NOVEL" -> SeriesApplication.context.resources.getString(R.string.menu_novel)
                "COMIC" -> SeriesApplication.context.resources.getString(R.string.menu_comic)
                else -> ""
            }
            else -> ""
        }
}
