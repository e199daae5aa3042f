/*
 * Singleton content-list worker that parses recent-page and bookmark information with its own
 * parser and stores the resulting RecentPageAndBookmarkInfo as the request's result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.RecentPageAndBookmarkInfo;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.RecentPageAndBookmarkInfoXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class RecentPageAndBookmarkInfoWorker extends AbstractContentListWorker {

    private static RecentPageAndBookmarkInfoWorker instance;

    /**
     * Lazily created on first call; every later call returns the same worker.
     */
    public static RecentPageAndBookmarkInfoWorker getSingleton() {
        if (instance == null) {
            instance = new RecentPageAndBookmarkInfoWorker();
        }
        return instance;
    }

    private RecentPageAndBookmarkInfoWorker() {
    }

    @Override
    protected ContentXmlParser getContentXmlParser() {
        return new RecentPageAndBookmarkInfoXmlParser();
    }

    @Override
    protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
        // The instanceof check means any other parser type leaves the request's result unset
        // instead of throwing.
        if (parser instanceof RecentPageAndBookmarkInfoXmlParser) {
            RecentPageAndBookmarkInfo info = ((RecentPageAndBookmarkInfoXmlParser) parser).getResult();
            request.setResult(info);
        }
    }
}
