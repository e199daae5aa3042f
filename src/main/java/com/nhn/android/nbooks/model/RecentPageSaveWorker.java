/*
 * Handles a recent-page save response whose parsed result is a single String. getContentXmlParser
 * supplies a new RecentPageSaveParser for each parse, and applyParsedItems sets that String on the
 * request.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.RecentPageSaveParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class RecentPageSaveWorker extends AbstractContentListWorker {
    private static RecentPageSaveWorker instance;

    public static RecentPageSaveWorker getSingleton() {
        if (instance == null) {
            instance = new RecentPageSaveWorker();

        }

        return instance;
    }

    private RecentPageSaveWorker() {}

    @Override
    protected ContentXmlParser getContentXmlParser() {
        return new RecentPageSaveParser();
    }

    @Override
    protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
        // With a parser of another type, setResult is never called and the request's result stays
        // as it was.
        if(parser instanceof RecentPageSaveParser) {
            String lastUpdate = ((RecentPageSaveParser) parser).getResult();
            request.setResult(lastUpdate);
        }
    }
}
