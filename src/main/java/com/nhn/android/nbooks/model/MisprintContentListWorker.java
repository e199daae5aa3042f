/*
 * Fetches misprint report data and makes the parser's misprintUrl string the request result. It
 * has a public default constructor and no singleton, so each caller creates its own worker.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.MisprintReportXMLParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class MisprintContentListWorker extends AbstractContentListWorker {
    @Override
    protected ContentXmlParser getContentXmlParser() {
        return new MisprintReportXMLParser();
    }

    @Override
    protected void applyParsedItems(ContentXmlParser parser, ContentListRequest contentListRequest) {
        // Any other parser type throws ClassCastException here.
        String contentFilePath = ((MisprintReportXMLParser) parser).misprintUrl;
        contentListRequest.setResult(contentFilePath);
    }
}
