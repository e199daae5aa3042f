/*
 * Builds one AuthorSearchContentListData from XML elements that arrive as numeric ids. Element 1
 * frames the list: its start creates contentListBuilder and its end builds the public contentList.
 * Each close of id 102 takes the content item from the inherited contentBuilder and adds it to the
 * list, and ids 6, 7 and 8 set the total, start and display numbers. Handled tags then reach
 * DefaultContentListXmlParser as well, so the parent keeps filling its own builders.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.AuthorSearchContentListData;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AuthorSearchContentListXmlParser extends DefaultContentListXmlParser {
    private static final String TAG = "AuthorSearchContentListXmlParser";

    /**
     * Null until element 1 closes for the first time; a later full parse replaces it.
     */
    public AuthorSearchContentListData contentList;

    /**
     * Only live inside element 1, and every close case checks it before writing, so elements
     * outside that span change nothing.
     */
    private AuthorSearchContentListData.Builder contentListBuilder;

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
                // Reopening id 1 starts an empty list and discards items collected before.
                contentListBuilder = new AuthorSearchContentListData.Builder();
                break;
        }

        super.onElementStart(localNameId, attributes, name);
    }

    @Override
    public void onElementEnd(int localNameId, String text, String name) throws SAXException {
        // when a needed builder is missing, the tag is not passed on to the parent parser
        switch (localNameId) {

            case 1:
                if (contentListBuilder != null) {
                    contentList = contentListBuilder.build();
                    // Clearing the builder makes any further close of id 1 return early.
                    contentListBuilder = null;
                    break;
                }
                return;
            case 102:
                if (contentBuilder != null) {
                    if (contentListBuilder != null) {
                        contentListBuilder.addContentData(contentBuilder.build());
                        // The item builder is nulled after it is added, so a repeated 102 close
                        // with no new item returns instead of adding a duplicate.
                        contentBuilder = null;
                        break;
                    }
                }
                return;
            case 6:
                if (contentListBuilder == null) {
                    return;
                }
                try {
                    // Only plain decimal text parses: "120" sets 120, while "1,200", "" or null
                    // throws NumberFormatException, which is logged and leaves the total unset.
                    contentListBuilder.setTotal(Integer.valueOf(text));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
                }
                break;
            case 7:
                if (contentListBuilder == null) {
                    return;
                }
                try {
                    contentListBuilder.setStart(Integer.valueOf(text));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
                }
                break;
            case 8:
                if (contentListBuilder == null) {
                    return;
                }
                try {
                    contentListBuilder.setDisplay(Integer.valueOf(text));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
                }
                break;
        }

        super.onElementEnd(localNameId, text, name);
    }
}
