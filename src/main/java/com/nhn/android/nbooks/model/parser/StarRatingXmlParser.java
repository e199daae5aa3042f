/*
 * Reads a star-rating response into the public starRating field through a StarRating builder that
 * exists between a tag-1 start and the matching end. End tags fill the code, message, join flag,
 * score and count. When no builder is open, tags 42 and 40 are handed to the superclass, while
 * 5893, 1401 and 1301 are dropped.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.StarRating;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class StarRatingXmlParser extends DefaultContentListXmlParser {

    public StarRating starRating;

    private StarRating.Builder starRatingBuilder;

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
    public void onElementStart(int tag, Attributes attrs, String uri) throws SAXException {
        // A tag-1 start is not forwarded to the superclass; every other start is.
        switch (tag) {
            case 1:
                starRatingBuilder = new StarRating.Builder();
                break;
            default:
                super.onElementStart(tag, attrs, uri);
                break;
        }
    }

    @Override
    public void onElementEnd(int tag, String str, String uri) throws SAXException {
        // result 시작 태그 없는 포멧에서 공통 태그 설정 위함.
        switch (tag) {
            case 1:
                if (starRatingBuilder != null) {
                    // The built value replaces any earlier one; nulling the builder sends later 42
                    // and 40 ends to the superclass.
                    starRating = starRatingBuilder.build();
                    starRatingBuilder = null;
                }
                break;
            case 42:
                if (starRatingBuilder == null) {
                    super.onElementEnd(tag, str, uri);
                    break;
                }
                // There is no catch here, so a non-numeric code throws NumberFormatException out
                // of the callback.
                starRatingBuilder.setCode(Integer.valueOf(str));
                break;
            case 40:
                if (starRatingBuilder == null) {
                    super.onElementEnd(tag, str, uri);
                    break;
                }
                starRatingBuilder.setMessage(str);
                break;
            case 5893:
                if (starRatingBuilder != null) {
                    // Only the text "true", in any letter case, sets join to true; an empty string
                    // or null gives false.
                    starRatingBuilder.setJoin(Boolean.valueOf(str));
                }
                break;
            case 1401:
                if (starRatingBuilder != null) {
                    starRatingBuilder.setScore(str);
                }
                break;
            case 1301:
                if (starRatingBuilder != null) {
                    try {
                        // Unlike the code case, a bad count is caught, so the rest of the response
                        // still parses.
                        starRatingBuilder.setCount(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        // An empty or non-numeric count leaves the count unset.
                    }
                }
                break;
            default:
                super.onElementEnd(tag, str, uri);
                break;
        }
    }
}
