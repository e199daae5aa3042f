/*
 * Builds one AuthorSearchAuthorListData from an XML response whose elements arrive as numeric ids
 * through onElementStart and onElementEnd. Opening the element with id 1 creates a list builder,
 * and closing it builds the public result field. Each close of id 1801 moves the item from the
 * inherited authorDataBuilder into that list, while ids 6, 7 and 8 set its total, start and
 * display counts. Handled tags are then passed on to AuthorDataXmlParser, and any close that comes
 * while the list builder is null counts for nothing.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.AuthorSearchAuthorListData;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AuthorSearchAuthorListXmlParser extends AuthorDataXmlParser {
    private static final String TAG = "AuthorSearchAuthorListXmlParser";

    /**
     * Non-null only between the start and the end of element 1, and every close case checks it, so
     * tags outside that span add nothing to the list.
     */
    private AuthorSearchAuthorListData.Builder authorSearchAuthorBuilder;

    /**
     * Stays null until a whole element 1 has closed; later parses overwrite it only when they
     * reach that close.
     */
    public AuthorSearchAuthorListData authorSearchAuthorListData;

    @Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

    @Override
    public void onDocumentStart() {
        super.onDocumentStart();
    }

    @Override
    public void onDocumentEnd() {
        super.onDocumentEnd();
    }

    @Override
    public void onElementStart(int localNameId, Attributes attributes, String name) throws SAXException {
        switch (localNameId) {
            case 1:
                // A second opening of id 1 replaces the builder and drops the authors gathered so
                // far.
                authorSearchAuthorBuilder = new AuthorSearchAuthorListData.Builder();
                break;
        }

        super.onElementStart(localNameId, attributes, name);
    }

    @Override
    public void onElementEnd(int localNameId, String text, String name) throws SAXException {
        // when a needed builder is missing, the tag is not passed on to the parent parser
        switch (localNameId) {
            case 1:
                if (authorSearchAuthorBuilder != null) {
                    authorSearchAuthorListData = authorSearchAuthorBuilder.build();
                    // Clearing the builder makes any later close of id 1 return early, without
                    // building a second result.
                    authorSearchAuthorBuilder = null;
                    break;
                }
                return;
            case 1801:
                if (authorDataBuilder != null) {
                    if (authorSearchAuthorBuilder != null) {
                        authorSearchAuthorBuilder.addAuthorData(authorDataBuilder.build());
                        // Nulling the item builder means a repeated 1801 close with no new author
                        // in between returns without adding the same author again.
                        authorDataBuilder = null;
                        break;
                    }
                }
                return;
            case 6:
                if (authorSearchAuthorBuilder == null) {
                    return;
                }
                try {
                    // Integer.valueOf accepts only plain decimal text: "25" sets 25, while " 25",
                    // "" or null throws NumberFormatException, which is logged and leaves the
                    // count unset.
                    authorSearchAuthorBuilder.setTotal(Integer.valueOf(text));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
                }
                break;
            case 7:
                if (authorSearchAuthorBuilder == null) {
                    return;
                }
                try {
                    authorSearchAuthorBuilder.setStart(Integer.valueOf(text));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
                }
                break;
            case 8:
                if (authorSearchAuthorBuilder == null) {
                    return;
                }
                try {
                    authorSearchAuthorBuilder.setDisplay(Integer.valueOf(text));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
                }
                break;
        }

        super.onElementEnd(localNameId, text, name);
    }
}
