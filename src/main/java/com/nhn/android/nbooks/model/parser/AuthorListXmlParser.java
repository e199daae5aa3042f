/*
 * Collects a list of authors from SAX callbacks keyed by integer codes. A start of code 1 opens
 * the list builder and a start of 1801 opens one author; ends of 1802 to 1804 fill that author,
 * the 1801 end appends it, and the code 1 end builds the AuthorList that getResult returns. Codes
 * not listed go to DefaultContentListXmlParser.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.AuthorList;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/* 작가 목록 Parser */
public class AuthorListXmlParser extends DefaultContentListXmlParser {

    private static final String TAG = "AuthorListXmlParser";

    private Author.Builder authorBuilder;
    private AuthorList.Builder authorListBuilder;
    /**
     * Null until a code 1 end arrives while a list builder is open.
     */
    private AuthorList authorList;
    
    public AuthorList getResult() {
        return authorList;
    }
    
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
                authorListBuilder = new AuthorList.Builder();
                break;

            }case 1801: {
                authorBuilder = new Author.Builder();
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
        switch (localName) {
            case 1: {
                if (authorListBuilder != null) {
                    authorList = authorListBuilder.build();

                    // Clearing the builder means a repeated code 1 end without a new start leaves
                    // authorList unchanged.
                    authorListBuilder = null;
                }
                break;

            }case 1801: {
                // An author that closes with no list open is neither added nor cleared, so its
                // builder stays live until the next 1801 start replaces it.
                if (authorBuilder != null && authorListBuilder != null) {
                    authorListBuilder.addContentData(authorBuilder.build());

                    authorBuilder = null;
                }
                break;

            }case 1802: {
                if (authorBuilder != null) {
                    try {
                        // Bad or null text leaves the id unset and logs a warning; the end is
                        // still consumed here and not passed to the superclass.
                        authorBuilder.setAuthorId(Integer.valueOf(content));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_VOLUME-NumberFormatException");
                    }
                }

                break;

            }case 1803: {
                if (authorBuilder != null) {
                        authorBuilder.setName(content);
                }

                break;

            }case 1804: {
                if (authorBuilder != null) {
                    // Only the text "true", in any letter case, gives true.
                    authorBuilder.setConcernYn(Boolean.valueOf(content));
                }
                break;
            }
            default: {
                super.onElementEnd(localName, content, uri);
                break;
            }
        }
    }

}
