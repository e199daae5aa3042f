/*
 * Sealed hierarchy of three kinds of autocomplete entry: contents, author and publisher. Each
 * carries a name, and the contents and author kinds also carry an identifier. The base class
 * exposes a title taken from that name and a mutable header type that starts as NONE. Each
 * subclass overrides toString with its own label.
 */
package com.naver.series.data.model.search

import androidx.annotation.Keep
import com.naver.series.domain.model.search.SearchAutoHeaderType

@Keep
sealed class SearchAutoItemResponse {
    var headerType: SearchAutoHeaderType = SearchAutoHeaderType.NONE

    /**
     * Recomputed on every access by matching the concrete subclass and returning its name.
     */
    val title: String
        get() = when (this) {
            is ContentsItem -> name
            is AuthorsItem -> name
            is PublisherItem -> name

            else -> "Error"
        }

    val genre: String
        get() = "temp genre"

    val header: String
        get() = "temp header"

    data class AuthorsItem(
        val name: String,
        val authorsNo: String
    ) : SearchAutoItemResponse() {
        override fun toString(): String = "SearchAutoAuthorsResponse(name=$name, authorsNo=$authorsNo)"
    }

    data class ContentsItem(
        val name: String,
        val category: String,
        val contentsNo: String
    ) : SearchAutoItemResponse() {
        override fun toString(): String =
            "SearchAutoContentsResponse(name=$name, category=$category, contentsNo=$contentsNo)"
    }

    data class PublisherItem(
        val name: String
    ) : SearchAutoItemResponse() {
        override fun toString(): String = "SearchAutoPublisherResponse(name=$name)"
    }
}
