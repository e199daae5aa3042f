/*
 * Parses an author's other works into an AuthorOtherContentsList that holds both the authors and a
 * paged EntryList of Content. A start of code 1 opens both builders; a start of code 1801 opens an
 * author only when no content is being built, since an author inside a content belongs to the
 * superclass. Ends are tried in turn on onElementEnd1 for list metadata, contents and the final
 * build, then on onElementEnd2 for author fields, and only then on DefaultContentListXmlParser.
 * The finished object appears in the public field otherContentList when code 1 ends.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.AuthorOtherContentsList;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * [작가 컨텐츠] 다른 작품 목록
 */
public class AuthorOtherContentsListXmlParser extends DefaultContentListXmlParser {

    private final static String TAG = "AuthorOtherContentsListXmlParser";

    /**
     * Null until the code 1 end; a later code 1 start and end replaces it.
     */
    public AuthorOtherContentsList otherContentList;

    private AuthorOtherContentsList.Builder otherContentListBuilder;
    private EntryList.Builder<Content> entryBuilder;
    private Author.Builder authorBuilder;
    private EntryList<Content> entryList;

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
    public void onElementStart(int localName, Attributes atts, String uri) throws SAXException {
        switch (localName) {
            case 1: {
                otherContentListBuilder = new AuthorOtherContentsList.Builder();
                entryBuilder = new EntryList.Builder<Content>();
                break;
            }
            case 1801: {
                // contentBuilder comes from the superclass and is cleared at a code 102 end, so
                // null here marks an author outside any content.
                if (contentBuilder == null) {
                    authorBuilder = new Author.Builder();
                    break;
                }
                // 컨텐츠 내부의 작가 정보는 상위 parser 가 처리한다.
                super.onElementStart(localName, atts, uri);
                break;
            }
            default: {
                super.onElementStart(localName, atts, uri);
                break;
            }
        }
    }

    @Override
    public void onElementEnd(int localName, String content, String uri) throws SAXException {
        // The && short-circuits: onElementEnd2 runs only when onElementEnd1 declines, and the
        // superclass sees an end only when both decline.
        if (!onElementEnd1(localName, content, uri) && !onElementEnd2(localName, content, uri)) {
            super.onElementEnd(localName, content, uri);
        }
    }

    /**
     * Returns false, handing the end on, when the builder a case needs is missing; e.g. a code 6
     * end after the list is finished reaches the superclass.
     */
    private boolean onElementEnd1(int localName, String content, String uri) throws SAXException {
        boolean result = true;
        switch (localName) {
            case 2: {
                if (entryBuilder == null) {
                    result = false;
                    break;
                }

                entryBuilder.setLastUpdate(content);

                break;

            }case 6: {
                if (entryBuilder == null) {
                     result = false;
                     break;
                 }

                try {
                    // Example: text "25" sets total 25; non-numeric text is logged and the total
                    // stays unset, while the end still counts as handled.
                    entryBuilder.setTotal(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
                }

                break;

            }case 7: {
                if (entryBuilder == null) {
                     result = false;
                     break;
                 }

                try {
                    entryBuilder.setStart(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_START-NumberFormatException");
                }

                break;

            }case 8: {
                if (entryBuilder == null) {
                     result = false;
                     break;
                 }

                try {
                    entryBuilder.setDisplay(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_DISPLAY-NumberFormatException");
                }

                break;

            }case 102: {
                if (contentBuilder == null || entryBuilder == null) {
                    result = false;
                    break;
                }

                // Clearing contentBuilder here lets code 1801 starts open top-level authors again.
                entryBuilder.addEntry(contentBuilder.build());
                contentBuilder = null;

                break;

            }case 1: {
                if (otherContentListBuilder == null || entryBuilder == null) {
                    result = false;
                    break;
                }

                // Order matters: the entry list must be built and attached before the outer
                // builder is built; both builders are then cleared so a repeated code 1 end falls
                // through.
                entryList = entryBuilder.build();
                entryBuilder = null;

                otherContentListBuilder.setEntryList(entryList);
                otherContentList = otherContentListBuilder.build();
                otherContentListBuilder = null;

                break;

            }default: {
                result = false;
                break;
            }
        }

        return result;
    }

    /**
     * Handles author fields only while a top-level author is open; with no author builder every
     * code returns false.
     */
    private boolean onElementEnd2(int localName, String content, String uri) throws SAXException {
        boolean result = false;

        // While an author is open, codes 63, 64 and 1805 are consumed here and never reach the
        // superclass.
        if (authorBuilder != null) {
            result = true;

            switch (localName) {
                case 63: {
                    try {
                        authorBuilder.setAuthorId(Integer.valueOf(content));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_AUTHOR_ID-NumberFormatException");
                    }

                    break;

                }case 64: {
                    authorBuilder.setName(content);

                    break;

                }case 1805: {
                    authorBuilder.setAuthorType(content);

                    break;

                }case 1801: {
                    // With no list builder the author stays open and the end goes on to the
                    // superclass.
                    if (otherContentListBuilder == null) {
                        result = false;
                        break;
                    }

                    otherContentListBuilder.addAuthor(authorBuilder.build());
                    authorBuilder = null;

                    break;

                }default: {
                    result = false;
                    break;
                }
            }

        }
        return result;
    }
}
