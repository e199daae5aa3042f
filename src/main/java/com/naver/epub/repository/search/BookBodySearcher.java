/*
 * Scans a list of SearchData entries in order for a keyword and reports each match to the result
 * listener, between start and finish calls on the task listener. A stopped flag and a result limit
 * can end the scan early, and a limit of zero or less means no limit.
 */
package com.naver.epub.repository.search;

import com.naver.epub.api.callback.EPubSearchListener;
import com.naver.epub.api.callback.EPubSearchResultListener;

import java.util.Iterator;
import java.util.List;

public class BookBodySearcher implements Searcher {

    private List searchDataList;
    boolean stopped;
    int limit;

    public BookBodySearcher(List dataList, int max) {
        searchDataList = dataList;
        stopped = false;
        limit = max;
    }

    @Override
    public void search(EPubSearchListener listener, EPubSearchResultListener resultListener, String keyword) {
        listener.onSearchStarted();
        Iterator iterator = searchDataList.iterator();
        int currentResultCount = 0;
        while (iterator.hasNext()) {
            if (stopped) {
                break;
            }
            // Checked before taking the next entry, so a limit reached on the last match of the
            // previous entry stops the scan here.
            if (limit > 0 && limit == currentResultCount) {
                break;
            }
            SearchData searchData = (SearchData) iterator.next();
            int iteration = searchData.countMatches(keyword);
            if (iteration > 0) {
                // One callback per occurrence, with the same bookmark and text each time. For
                // example, three matches in one paragraph report indices 0, 1 and 2.
                for (int index = 0; index < iteration; index++) {
                    resultListener.onSearchResultFound(
                            searchData.getBookmark(),
                            searchData.getPage(),
                            searchData.getOffset(),
                            searchData.getText(),
                            index);
                    currentResultCount++;
                    if (stopped) {
                        break;
                    }
                    // With limit 5 and 4 results so far, an entry with 3 matches reports only one
                    // more before this break, and the outer check then ends the scan.
                    if (limit > 0 && limit == currentResultCount) {
                        break;
                    }
                }
            }
        }
        listener.onSearchFinished();
    }

}
