package com.naver.epub.repository.search;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SearchDataContainer {

    /**
     * getEntries returns this list itself, so callers share and can change it.
     */
    List entries;

    public SearchDataContainer() {
        entries = new ArrayList();
    }

    public void add(SearchData d) {
        entries.add(d);
    }

    public List getEntries() {
        return entries;
    }

    /**
     * Returns a iterator with index position from passed page and offset.
     *
     * @param page   page
     * @param offset offset
     * @return new search data iterator
     */
    public Iterator iteratorAt(int page, int offset) {
        // Finds the first entry at or past page/offset. The result is meaningful only when entries
        // are ordered by page, then offset. With no such entry, fromIndex equals the list size.
        int fromIndex = 0;
        Iterator iter = entries.iterator();
        while (iter.hasNext()) {
            TextData element = (TextData) iter.next();
            if ((element.getPage() == page && element.getOffset() >= offset) || element.getPage() > page) {
                break;
            }
            fromIndex++;
        }
        return new TextDataIterator(entries, fromIndex);
    }

}
