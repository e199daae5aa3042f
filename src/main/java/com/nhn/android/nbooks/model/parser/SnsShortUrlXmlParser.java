/*
 * Turns a short-URL XML response into one ShortUrl stored in the public shortUrl field. A builder
 * exists from construction and is replaced at each tag-1 start. Tags 2500, 2517 and 2501 fill its
 * message, short URL and URL, and the tag-1 end builds the result and drops the builder. Any other
 * tag goes to the superclass.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.ShortUrl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SnsShortUrlXmlParser extends ContentXmlParser {

    public ShortUrl shortUrl = null;

    /**
     * Created eagerly, so field tags that end before any tag-1 start still have a builder to fill.
     */
    private ShortUrl.Builder shortUrlBuilder = new ShortUrl.Builder();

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
        switch (tag) {
            case 1:
                shortUrlBuilder = new ShortUrl.Builder();
                break;
            default:
                super.onElementStart(tag, attrs, uri);
                break;
        }
    }

    @Override
    public void onElementEnd(int tag, String str, String uri) throws SAXException {

        switch (tag) {
            case 1:
                // After the tag-1 end the builder is null, so later field tags are ignored until
                // another tag-1 start.
                if (shortUrlBuilder != null) {
                    shortUrl = shortUrlBuilder.build();
                    shortUrlBuilder = null;
                }
                break;
            case 2500:
                if (shortUrlBuilder != null) {
                    shortUrlBuilder.setMessage(str);
                }
                break;
            case 2517:
                if (shortUrlBuilder != null) {
                    shortUrlBuilder.setShortUrl(str);
                }
                break;
            case 2501:
                if (shortUrlBuilder != null) {
                    shortUrlBuilder.setUrl(str);
                }
                break;
            default:
                super.onElementEnd(tag, str, uri);
                break;
        }

    }
}
