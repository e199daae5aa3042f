package com.naver.epub3.view.search;

/**
 * resultIndex: 0, 1, 2, ...
 * text: context of the found element(block)
 *
 */
public class SearchResult
{
    /**
     * Treated as 1-based: the bridge subtracts 1 before converting to an absolute page.
     */
    public int pageIndex;
    public String text;
    public int resultIndex;

    public static class CFIPath
    {
        public String startCfi;
        public String endCfi;
    }

    public CFIPath cfiPath;
}
