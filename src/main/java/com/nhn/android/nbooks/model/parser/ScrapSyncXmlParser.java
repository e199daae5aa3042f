/*
 * Builds one ScrapListData from a scrap-sync XML response, using element start and end callbacks
 * that carry an integer tag and the element's text. A tag-1 element opens the list builder and
 * later closes it. A tag-2511 element opens a per-scrap builder, and the finished ScrapData is
 * appended to the list when that element ends. On each end event the scrap builder gets the first
 * claim, then the list builder, and only tags neither one takes go to the superclass. getResult
 * returns null until a tag-1 element has ended.
 */
package com.nhn.android.nbooks.model.parser;

import android.text.TextUtils;

import com.nhn.android.nbooks.entry.ScrapData;
import com.nhn.android.nbooks.entry.ScrapListData;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Scrap엔트리의 parser (Many)
 * 
 * @see ContentXmlParser
 */
public class ScrapSyncXmlParser extends ContentXmlParser {

    private static final String TAG = "ScrapSyncXmlParser";

    /**
     * Exists only between the start and end of a tag-1 element; while it is non-null, list-level
     * end tags are collected here.
     */
    private ScrapListData.Builder scrapListBuilder;

    /**
     * Non-null only inside a tag-2511 element; while it is set, onElementEnd1 takes its field tags
     * before the list builder can see them.
     */
    private ScrapData.Builder scrapBuilder;

    /**
     * Replaced each time a tag-1 element ends, so a second tag-1 element in one document would
     * overwrite the first list.
     */
    private ScrapListData scrapListData;

    public ScrapListData getResult() {
        return scrapListData;
    }

    @Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

    @Override
    public void onElementStart(int tag, Attributes attrs, String uri) throws SAXException {
        // Builders are created on start so the field end events that follow have somewhere to go;
        // the superclass is still notified for every tag, including these two.
        switch (tag) {
            case 1:
                scrapListBuilder = new ScrapListData.Builder();
                break;
            case 2511:
                scrapBuilder = new ScrapData.Builder();
                break;
        }
        super.onElementStart(tag, attrs, uri);
    }

    @Override
    public void onElementEnd(int tag, String str, String uri) throws SAXException {
        boolean isEnded = false;
        // The order matters because tag 2 appears in both helpers: inside a scrap it sets that
        // scrap's last update, and outside one it sets the list's scrap last update.
        isEnded = onElementEnd1(tag, str, uri);
        if (!isEnded) {
            isEnded = onElementEnd2(tag, str, uri);
            if (!isEnded) {
                super.onElementEnd(tag, str, uri);
            }
        }
    }

    private boolean onElementEnd1(int tag, String str, String uri) {
        boolean isEnded = false;
        // scrap setting start //
        if (scrapBuilder != null) {
            isEnded = true;
            switch (tag) {
                case 2:
                    scrapBuilder.setLastUpdate(str);
                    break;
                case 2001:
                    scrapBuilder.setLocation(str);
                    break;
                case 1304:
                    scrapBuilder.setType(str);
                    break;
                case 2512:
                    scrapBuilder.setHighlightText(str);
                    break;
                case 2513:
                    scrapBuilder.setMemo(str);
                    break;
                case 2514:
                    try {
                        // A missing or non-numeric percent is logged and left unset instead of
                        // stopping the parse; the table-of-contents index below is handled the
                        // same way.
                        scrapBuilder.setPercent(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_PERCENT-NumberFormatException");
                    }
                    break;
                case 2515:
                    // Only the exact text "Y" marks the scrap deleted; "y", "N", an empty string
                    // or null all give false.
                    if (TextUtils.equals(str, "Y")) {
                        scrapBuilder.setDelYn(true);
                    } else {
                        scrapBuilder.setDelYn(false);
                    }
                    break;
                case 2516:
                    try {
                        scrapBuilder.setTocIdx(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_TOC_IDX-NumberFormatException");
                    }
                    break;
                default:
                    isEnded = false;
                    break;
            }
        }
        // scrap setting end //
        return isEnded;
    }

    private boolean onElementEnd2(int tag, String str, String uri) {
        boolean isEnded = false;
        // scrap list setting start //
        if (scrapListBuilder != null) {
            // Once the list builder exists, every tag listed below is consumed here and never
            // reaches the superclass.
            isEnded = true;
            switch (tag) {
                case 1:
                    // Nulling the builder after the build keeps later list-level tags from
                    // changing a finished list.
                    scrapListData = scrapListBuilder.build();
                    scrapListBuilder = null;
                    break;
                case 2:
                    scrapListBuilder.setScrapLastUpdate(str);
                    break;
                case 6:
                    try {
                        scrapListBuilder.setTotal(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
                    }
                    break;
                case 8:
                    try {
                        scrapListBuilder.setDisplay(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_DISPLAY-NumberFormatException");
                    }
                    break;
                case 2511:
                    // A 2511 end with no open scrap is still reported as handled, so the
                    // superclass does not see it.
                    if (scrapBuilder == null) {
                        break;
                    }
                    scrapListBuilder.addScrapData(scrapBuilder.build());
                    // Resetting scrapBuilder is what makes onElementEnd1 stop claiming field tags
                    // once a scrap has closed.
                    scrapBuilder = null;
                    break;
                case 104:
                    try {
                        // Tags 104 and 2573 both set the content id, so whichever of them ends
                        // last decides the value.
                        scrapListBuilder.setContentId(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
                    }
                    break;
                case 2573:
                    try {
                        scrapListBuilder.setContentId(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
                    }
                    break;
                case 516:
                    try {
                        scrapListBuilder.setVolume(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_VOLUME-NumberFormatException");
                    }
                    break;
                default:
                    isEnded = false;
                    break;
            }
        }
        // scrap list setting end //
        return isEnded;
    }
}
