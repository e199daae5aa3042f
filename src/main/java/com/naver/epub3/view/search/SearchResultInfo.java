/*
 * One parsed batch of search results, with the index of the HTML file they came from.
 */
package com.naver.epub3.view.search;

public class SearchResultInfo
{
    public String type;
    public SearchResult[] results;
    public int htmlIndex;
}
