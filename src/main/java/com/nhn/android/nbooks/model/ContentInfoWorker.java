/*
 * Singleton list worker that parses one content-information response with ContentInfoXmlParser and
 * hands the resulting ContentInfo to the request as its result, by overriding the parser and
 * result hooks of AbstractContentListWorker.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.ContentInfo;
import com.nhn.android.nbooks.model.parser.ContentInfoXmlParser;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class ContentInfoWorker extends AbstractContentListWorker {

    private static ContentInfoWorker instance = null;

    public static ContentInfoWorker getSingleton() {
        if (instance == null) {
            instance = new ContentInfoWorker();
        }
        return instance;
    }

    private ContentInfoWorker() {
    }

    @Override
    protected ContentXmlParser getContentXmlParser() {
        return new ContentInfoXmlParser();
    }

    /**
     * The cast relies on the parser being the one getContentXmlParser creates. A null contentInfo
     * is passed on to setResult as it is.
     */
    @Override
    protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
        ContentInfoXmlParser contentInfoParser = (ContentInfoXmlParser) parser;
        ContentInfo nextContent = contentInfoParser.contentInfo;

        request.setResult(nextContent);
    }
}
