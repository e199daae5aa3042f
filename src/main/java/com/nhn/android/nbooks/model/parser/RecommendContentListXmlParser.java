/*
 * Builds a two-kind entry list from a coded SAX stream. Code 1 brackets the list, code 302
 * brackets each collection, and content entries are assembled in the contentBuilder inherited from
 * DefaultContentListXmlParser. Collections are appended with addEntry1 and contents with addEntry2
 * as their end tags arrive, and paging numbers and last-update are set on the list builder.
 * onElementEnd1 handles list-level and collection-closing tags, onElementEnd2 handles collection
 * fields and content closing, and tags neither one owns go to the base parser.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Collection;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.DoubleEntryList;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class RecommendContentListXmlParser extends DefaultContentListXmlParser {

    /**
     * Open from a code 302 start to its end. While it is open, codes 5, 304, 5028, 31 and 303 fill
     * the collection instead of reaching the base parser.
     */
    private Collection.Builder collectionBuilder;
    /**
     * Open only between the list's start and end tags. Closed collections and contents are added
     * only while it is open.
     */
    private DoubleEntryList.Builder<Collection, Content> entryBuilder;

	/** 엔트리 리스트 */
	public DoubleEntryList<Collection, Content> entryList;

    private static final String TAG = "RecommendContentListXmlParser";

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
    public void onElementStart(int code, Attributes attributes, String namespace) throws SAXException {

        switch (code) {
            case 1:
                // Code 1 is claimed here, so the base class never sees the list start.
                entryBuilder = new DoubleEntryList.Builder<Collection, Content>();
                break;
            case 302:
                collectionBuilder = new Collection.Builder();
                break;
            default:
                super.onElementStart(code, attributes, namespace);
        }
    }
    
    @Override
    public void onElementEnd(int code, String value, String namespace) throws SAXException {
        // onElementEnd1 returns true for every code it lists, even when the needed builder is
        // missing and the tag was dropped. Only unlisted codes reach onElementEnd2.
        if (!onElementEnd1(code, value, namespace)) {
            onElementEnd2(code, value, namespace);
        }
    }
    
    private boolean onElementEnd1(int code, String value, String namespace) throws SAXException {
        // Starts true and turns false only in the default branch, so the result means "code listed
        // here", not "value stored".
        boolean ok = true;
        switch (code) {
            case 6:
                if (entryBuilder != null) {
                    try {
                        // A value such as "120" sets the total to 120. Text that does not parse as
                        // an integer only logs a warning, and parsing continues. The same holds
                        // for start and display below.
                        entryBuilder.setTotal(Integer.valueOf(value));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
                    }
                }
                break;
            case 7:
                if (entryBuilder != null) {
                    try {
                        entryBuilder.setStart(Integer.valueOf(value));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_START-NumberFormatException");
                    }
                }
                break;
            case 8:
                if (entryBuilder != null) {
                    try {
                        entryBuilder.setDisplay(Integer.valueOf(value));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_DISPLAY-NumberFormatException");
                    }
                }
                break;
            case 302:
                // Both builders are required. Clearing the collection builder makes later shared
                // codes go to the base parser again.
                if (collectionBuilder != null
                        && entryBuilder != null) {
                    entryBuilder.addEntry1(collectionBuilder.build());
                    collectionBuilder = null;
                }
                break;
            case 1:
                if (entryBuilder != null) {
                    entryList = entryBuilder.build();
                    entryBuilder = null;
                }
                break;
            case 303:
                if (collectionBuilder != null) {
                    try {
                        collectionBuilder.setSequence(Integer.valueOf(value));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
                    }
                } else {
                    // Outside a collection, code 303 goes to the base parser's own handling.
                    super.onElementEnd(code, value, namespace);
                }
                break;
            case 2:
                if (entryBuilder != null) {
                    entryBuilder.setLastUpdate(value);
                }
                break;
            default:
                ok = false;
        }
        return ok;
    }

    private boolean onElementEnd2(int code, String value, String namespace) throws SAXException {
        boolean ok = true;
        switch (code) {
            case 102:
                // contentBuilder is inherited from the base parser. The finished content goes into
                // this list and the field is cleared, and code 102 does not reach the base end
                // handler.
                if(contentBuilder != null && entryBuilder != null) {
                    entryBuilder.addEntry2(contentBuilder.build());
                    contentBuilder = null;
                }
                break;
            case 5:
                if (collectionBuilder != null) {
                    // Codes 5 and 5028 both set the collection thumbnail, so whichever closes
                    // later wins.
                    collectionBuilder.setThumbnailImageUrl(value);
                } else {
                    super.onElementEnd(code, value, namespace);
                }
                break;
            case 304:
                if (collectionBuilder != null) {
                    collectionBuilder.setName(value);
                } else {
                    super.onElementEnd(code, value, namespace);
                }
                break;
            case 5028:
                if (collectionBuilder != null) {
                    collectionBuilder.setThumbnailImageUrl(value);
                } else {
                    super.onElementEnd(code, value, namespace);
                }
                break;
            case 31:
                if (collectionBuilder != null) {
                    try {
                        // Parsed like the sequence above: a bad count is logged and skipped.
                        collectionBuilder.setContentCount(Integer.valueOf(value));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
                    }
                } else {
                    super.onElementEnd(code, value, namespace);
                }
                break;
            default:
                ok = false;
                // Unknown codes are forwarded here, and onElementEnd does not use the false that
                // is returned.
                super.onElementEnd(code, value, namespace);
        }
        return ok;
    }
}
