/*
 * Models one autocomplete suggestion as a closed set of variants: author, content, publisher or
 * Undefined. Each named variant carries a display name, and title exposes that name uniformly.
 */
package com.naver.series.data.model.network.search

import androidx.annotation.Keep

@Keep
sealed class SearchAutoItemResponse {

    class Undefined: SearchAutoItemResponse()

    data class SearchAutoAuthorsResponse(
        val name : String,
        val authorsNo : String
    ) : SearchAutoItemResponse()

    data class SearchAutoContentsResponse(
        val name : String,
        val category : String,
        val contentsNo : String
    ) : SearchAutoItemResponse()

    data class SearchAutoPublisherResponse(
        val name : String
    ) : SearchAutoItemResponse()


    /**
     * Undefined is the only subclass that falls through to the else branch, so its title is the
     * literal "Error".
     */
    val title get() =
        when(this){
            is SearchAutoContentsResponse -> this.name
            is SearchAutoAuthorsResponse -> this.name
            is SearchAutoPublisherResponse -> this.name
            else -> "Error"
        }

}
