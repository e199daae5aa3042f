/*
 * Content-list worker for push notifications that parses with a PushNotificationParser and stores
 * its result on the request; it has a public constructor and is subclassed by
 * PushNotiMannerModeWorker.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.PushNotificationParser;
import com.nhn.android.nbooks.request.ContentListRequest;

/**
 * Push Notification XmlParser Wrapper class
 *
 */
public class PushNotificationWorker extends AbstractContentListWorker {

    @Override
    protected ContentXmlParser getContentXmlParser() {
        return new PushNotificationParser();
    }
  
    @Override
    protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
        // A null parser or any parser that is not a PushNotificationParser leaves the request's
        // result unset instead of throwing.
        if (parser == null || !(parser instanceof PushNotificationParser)) {
            return;
        }

        PushNotificationParser pushNotiParser = (PushNotificationParser) parser;
        request.setResult(pushNotiParser.getResult());
    }
}
