/*
 * Models one search autocomplete suggestion as contents, author or publisher; Undefined is the
 * fallback case and displays as "Error".
 */
package com.naver.series.domain.model.search

sealed class SearchAutoItem{
    class Undefined: SearchAutoItem()
    data class SearchAutoContents(val name :String, val category: String, val contentsNo :String): SearchAutoItem()
    data class SearchAutoAuthors(val name :String, val authorsNo :String): SearchAutoItem()
    data class SearchAutoPublisher(val name :String): SearchAutoItem()

    /**
     * Declared in the class body, so data class equals and copy ignore it; it stays NONE until
     * assigned.
     */
    var headerType: SearchAutoHeaderType = SearchAutoHeaderType.NONE

    fun getDisplayName(): String{
        return when(this){
            is SearchAutoContents -> this.name
            is SearchAutoAuthors -> this.name
            is SearchAutoPublisher -> this.name
            else -> "Error"
        }
    }
}
