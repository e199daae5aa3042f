/*
 * Gathers hash tag details into a FavoriteHashTagListData on top of HashTagDetailXmlParser, which
 * fills hashTagDetailBuilder. This class opens a list builder at the start of element 1 and
 * records paging numbers from elements 6, 7 and 8. At each end of element 5830 it moves the tag
 * built by the parent into the list, and the end of element 1 builds favoriteHashTagList. Every
 * start reaches the parent, and so does each end handled here while a list is open.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.FavoriteHashTagListData;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FavoriteHashTagListXmlParser extends HashTagDetailXmlParser {

    private static final String TAG = "FavoriteHashTagListXmlParser";
    public FavoriteHashTagListData favoriteHashTagList;
    private FavoriteHashTagListData.Builder favoriteHashTagListBuilder;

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
    public void onElementStart(int elementType, Attributes attributes, String qName) throws SAXException {
        // Starting element 1 again replaces the open list builder, together with the tags it
        // already holds.
        switch (elementType) {
            case 1:
                favoriteHashTagListBuilder = new FavoriteHashTagListData.Builder();
                break;
        }
        super.onElementStart(elementType, attributes, qName);
    }

    @Override
    public void onElementEnd(int elementType, String contents, String qName) throws SAXException {
        // handled elements are passed on to the base parser as well; without a list builder they are dropped
        switch (elementType) {
            case 1:
                if (favoriteHashTagListBuilder != null) {
                    favoriteHashTagList = favoriteHashTagListBuilder.build();
                    favoriteHashTagListBuilder = null;
                    break;
                }
                return;
            case 6:
                if (favoriteHashTagListBuilder != null) {
                    try {
                        // For example, "15" sets a total of 15. Empty, spaced or non-numeric text
                        // throws NumberFormatException, which is logged, and the total stays
                        // unset.
                        favoriteHashTagListBuilder.setTotal(Integer.valueOf(contents));
                    } catch (NumberFormatException ne) {
                        DebugLogger.w(TAG, "TAG_TOTAL" + "-NumberFormatException");
                    }
                    break;
                }
                return;
            case 7:
                if (favoriteHashTagListBuilder != null) {
                    try {
                        favoriteHashTagListBuilder.setStart(Integer.valueOf(contents));
                    } catch (NumberFormatException ne) {
                        DebugLogger.w(TAG, "TAG_TOTAL" + "-NumberFormatException");
                    }
                    break;
                }
                return;
            case 8:
                if (favoriteHashTagListBuilder != null) {
                    try {
                        favoriteHashTagListBuilder.setDisplay(Integer.valueOf(contents));
                    } catch (NumberFormatException ne) {
                        DebugLogger.w(TAG, "TAG_TOTAL" + "-NumberFormatException");
                    }
                    break;
                }
                return;
            case 5830:
                // A tag ending with no list open, or with no tag builder, is dropped, and the
                // parent never sees it.
                if (hashTagDetailBuilder != null && favoriteHashTagListBuilder != null) {
                    favoriteHashTagListBuilder.addContentData(hashTagDetailBuilder.build());
                    // The parent's builder is nulled before super runs, so the parent handles the
                    // 5830 end with no tag builder. A later 5830 end adds nothing until the parent
                    // opens a new tag builder.
                    hashTagDetailBuilder = null;
                    break;
                }
                return;

            default:
                break;
        }
        super.onElementEnd(elementType, contents, qName);
    }
}
