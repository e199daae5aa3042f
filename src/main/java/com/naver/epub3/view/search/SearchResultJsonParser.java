/*
 * Fixes JsonParser's target to SearchResultInfo, so parse() maps a search-result JSON string onto
 * that class.
 */
package com.naver.epub3.view.search;

import com.naver.epub3.selection.JsonParser;

public class SearchResultJsonParser extends JsonParser<SearchResultInfo>
{
    public SearchResultJsonParser(String searchResultJson)
    {
        super(searchResultJson, SearchResultInfo.class);
    }
}
