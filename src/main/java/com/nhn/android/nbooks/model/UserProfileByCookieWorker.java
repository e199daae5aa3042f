/*
 * Parses a user profile response into a UserInfo. getContentXmlParser returns a new
 * UserProfileByCookieXmlParser for each parse, and applyParsedItems sets its getResult value on
 * the request.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.UserInfo;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.model.parser.UserProfileByCookieXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class UserProfileByCookieWorker extends AbstractContentListWorker {
    private static UserProfileByCookieWorker instance;

    public static UserProfileByCookieWorker getSingleton() {
        if (instance == null) {
            instance = new UserProfileByCookieWorker();

        }

        return instance;
    }

    private UserProfileByCookieWorker() {}

    @Override
    protected ContentXmlParser getContentXmlParser() {
        return new UserProfileByCookieXmlParser();
    }

    @Override
    protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
        // The cast has no type check, so it assumes getContentXmlParser created the parser; any
        // other type throws ClassCastException.
        UserInfo info = ((UserProfileByCookieXmlParser) parser).getResult();             
        request.setResult(info);
    }
}
