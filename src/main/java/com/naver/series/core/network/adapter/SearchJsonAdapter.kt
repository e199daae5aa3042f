/*
 * Moshi adapter that reads an autocomplete search response into a SearchAutoCompleteResponse. The
 * reader walks the top-level object, discards "query" and descends into "items", which is nested
 * three deep: groups, then entries, then entry values. The counter listType goes up once per
 * group, so a group's position, not any key, decides how its values are read and which
 * SearchAutoItemResponse subtype is built. Groups 0 and 1 are skipped.
 */
package com.naver.series.core.network.adapter

import com.naver.series.data.model.network.search.SearchAutoCompleteResponse
import com.naver.series.data.model.network.search.SearchAutoItemResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import timber.log.Timber

class SearchJsonAdapter {
    @ToJson
    fun toJson(writer: JsonWriter, searchResult: SearchAutoCompleteResponse){
    }

    @FromJson
    fun fromJson(jsonReader: JsonReader): SearchAutoCompleteResponse {
        Timber.tag("SearchJsonAdapter")
        val items = ArrayList<SearchAutoItemResponse>()
        // Holds one entry's values and is cleared after each entry, so the next entry's values
        // start again at index 0.
        var tempItems = ArrayList<String>()
        // items 안 그룹 순서: 2=작품, 3=작가, 4=출판사
        var listType = 0
        jsonReader.beginObject() // begin {
        while(jsonReader.hasNext()){
            val name = jsonReader.nextName() // 키 이름 읽기
            if(name == "query") { //query 값은 읽고 버린다.
                jsonReader.readJsonValue()
            }
            else if(name == "items") { //아래 items블럭을 읽는다
                jsonReader.beginArray() //begin [
                while(jsonReader.hasNext()) {
                    jsonReader.beginArray() // begin [
                    while(jsonReader.hasNext()) {
                        jsonReader.beginArray() // begin [
                        while(jsonReader.hasNext()) {
                            // Group 2 and group 3 values are arrays, and only their first element
                            // is kept. Group 4 values are plain strings.
                            if(listType == 2 || listType == 3) {
                                val itemValues = jsonReader.readJsonValue() as ArrayList<String> //수동변환
                                tempItems.add(itemValues[0])
                            }else if(listType == 4){
                                val itemValues = jsonReader.readJsonValue() as String
                                tempItems.add(itemValues)
                            }else{
                                jsonReader.skipValue() //0번, 1번은 무시
                            }
                        }
                        jsonReader.endArray() //end ]
                        // A group 2 entry needs at least three kept values, a group 3 entry two
                        // and a group 4 entry one. With fewer, indexing throws
                        // IndexOutOfBoundsException. Extra values are ignored.
                        if(listType == 2) {
                            val contents = SearchAutoItemResponse.SearchAutoContentsResponse(tempItems[0], tempItems[1], tempItems[2])
                            items.add(contents)
                        }else if(listType == 3){
                            val authors = SearchAutoItemResponse.SearchAutoAuthorsResponse(tempItems[0],tempItems[1])
                            items.add(authors)
                        }else if(listType == 4){
                            val publisher = SearchAutoItemResponse.SearchAutoPublisherResponse(tempItems[0])
                            items.add(publisher)
                        }
                        tempItems.clear()
                    }
                    jsonReader.endArray() // end ]
                    // Group 5 and later fall through to skipValue and add no items.
                    listType++
                }
                jsonReader.endArray() // end ]
            }
        }
        jsonReader.endObject() // end }
        return SearchAutoCompleteResponse(items)
        }
    }
