/*
 * Serves search entries as bytes, one "page offset text" line per nextChunk call, in the same line
 * format that SearchDataIOManagerImpl parses.
 */
package com.naver.epub.repository.search;

import com.naver.epub.io.StreamProvider;

import java.util.ArrayList;
import java.util.List;

public class SearchDataStreamProvider implements StreamProvider {

    private List dataList;
    private int index;

    public SearchDataStreamProvider() {
        this(new ArrayList());
    }

    public SearchDataStreamProvider(List dataList) {
        this.dataList = dataList;
    }

    @Override
    public byte[] nextChunk() {
        // Each call consumes one entry. Calling after isExhausted reports true makes the list
        // lookup throw IndexOutOfBoundsException.
        SearchData data = (SearchData) dataList.get(index++);
        return (data.getPage() + " " + data.getOffset() + " " + data.getText() + "\n").getBytes();
    }

    @Override
    public boolean isExhausted() {
        return dataList.size() - index <= 0;
    }

}
