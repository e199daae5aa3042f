/*
 * Reads a search autocomplete JSON object into a SearchAutoCompleteResponse by walking the "items"
 * array by hand with Moshi's streaming reader. Items holds groups of entries, and each entry is an
 * array of values. The position of a group decides which item type its entries become. Writing
 * JSON back is left empty.
 */
package com.naver.series.repository.remote.adapter

import com.naver.series.data.model.search.SearchAutoCompleteResponse
import com.naver.series.data.model.search.SearchAutoItemResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import com.naver.series.logging.Logger

class SearchJsonAdapter {

    @FromJson
    fun fromJson(jsonReader: JsonReader): SearchAutoCompleteResponse {
        Logger.v("SearchJsonAdapter")
        val searchItems = mutableListOf<SearchAutoItemResponse>()
        val tmpList = mutableListOf<String>()
        // Counts the groups in items and is not reset for each entry. Only groups 2, 3 and 4
        // produce items, and every other group is skipped value by value.
        var tokenIndex = 0

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.nextName()) {
                "query" -> jsonReader.readJsonValue()
                "items" -> {
                    jsonReader.beginArray()
                    while (jsonReader.hasNext()) {
                        jsonReader.beginArray()
                        while (jsonReader.hasNext()) {
                            jsonReader.beginArray()
                            while (jsonReader.hasNext()) {
                                when (tokenIndex) {
                                    // In groups 2 and 3 each value is an array whose first element
                                    // is kept, so [["T"],["A"],["P"]] in group 2 yields T, A and
                                    // P.
                                    2, 3 -> tmpList.add((jsonReader.readJsonValue() as ArrayList<String>)[0])
                                    4 -> tmpList.add(jsonReader.readJsonValue() as String)
                                    else -> jsonReader.skipValue()
                                }
                            }
                            jsonReader.endArray()

                            when (tokenIndex) {
                                2 -> {
                                    // Destructuring needs at least three collected values here,
                                    // two for group 3 and one for group 4; fewer values throw
                                    // IndexOutOfBoundsException.
                                    val (name, author, publisher) = tmpList
                                    searchItems.add(SearchAutoItemResponse.ContentsItem(name, author, publisher))
                                }
                                3 -> {
                                    val (name, author) = tmpList
                                    searchItems.add(SearchAutoItemResponse.AuthorsItem(name, author))
                                }
                                4 -> {
                                    val (name) = tmpList
                                    searchItems.add(SearchAutoItemResponse.PublisherItem(name))
                                }
                            }

                            // Cleared after every entry so that its values never carry into the
                            // next one.
                            tmpList.clear()
                        }
                        jsonReader.endArray()
                        tokenIndex++
                    }
                    jsonReader.endArray()
                }
            }
        }
        jsonReader.endObject()

        return SearchAutoCompleteResponse(searchItems)
    }

    @ToJson
    fun toJson(writer: JsonWriter, searchResult: SearchAutoCompleteResponse) {
        // Not support
    }
}
