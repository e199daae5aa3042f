/*
 * Follows the same flow for recent page info. The base worker parses with a new
 * RecentPageInfoParser from getContentXmlParser, and applyParsedItems copies the parsed
 * RecentPageInfo onto the request as its result.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.RecentPageInfo;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.RecentPageInfoParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class RecentPageInfoWorker extends AbstractContentListWorker {
    private static RecentPageInfoWorker instance;

    public static RecentPageInfoWorker getSingleton() {
        if (instance == null) {
            instance = new RecentPageInfoWorker();

        }

        return instance;
    }

    private RecentPageInfoWorker() {}

    @Override
    protected ContentXmlParser getContentXmlParser() {
        return new RecentPageInfoParser();
    }

    @Override
    protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
        // The type check guards the cast, so any other parser type leaves the request without a
        // result.
        if(parser instanceof RecentPageInfoParser) {
            RecentPageInfo recentPageInfo = ((RecentPageInfoParser) parser).getResult();
            request.setResult(recentPageInfo);
        }
    }
}
