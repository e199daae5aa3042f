/*
 * Parses a promotion listing document into a list with two entry kinds: plain content entries and
 * promotion slots, where each slot holds promotion items. A builder opens when its element starts:
 * tag 1 for the whole list, 2100 for a slot and 2110 for an item. When the same element ends, the
 * builder is built and attached to its parent. So a slot is added only while the list builder
 * exists, and an item only while a slot builder is open. Element ends are tried against three
 * handler groups in turn, and the first group that reports the tag as handled stops the chain.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.DoubleEntryList;
import com.nhn.android.nbooks.entry.PromotionContent;
import com.nhn.android.nbooks.entry.PromotionSlotList;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OnlineStorePromotionListXmlParser extends DefaultContentListXmlParser {
    private static final String TAG = "OnlineStorePromotionListXmlParser";

    /**
     * Assigned when tag 1 ends with its builder open; it holds the content entries as the first
     * kind and the slots as the second.
     */
    public DoubleEntryList<Content, PromotionSlotList> entryList;

    /**
     * Each builder is non-null only between its element's start and the end that builds it; a null
     * builder means the parser is not inside that element.
     */
    private PromotionSlotList.Builder promotionSlotListBuilder;
    private PromotionContent.Builder promotionContentBuilder;
    private DoubleEntryList.Builder<Content, PromotionSlotList> entryBuilder;

    @Override
    protected DefaultHandler getContentHandler() { return new ContentXmlHandler(this); }

    @Override
    public void onDocumentStart() {
        super.onDocumentStart();
    }

    @Override
    public void onDocumentEnd() {
        super.onDocumentEnd();
    }

    @Override
    public void onElementStart(int tag, Attributes attr, String textContent) throws SAXException {
        // Only the three container tags open builders here; every other start tag goes to the
        // inherited handler.
        switch (tag) {
            case 1:
                // A new root replaces any list builder left from an unfinished earlier list.
                entryBuilder = new DoubleEntryList.Builder<>();
                break;
            case 2100:
                promotionSlotListBuilder = new PromotionSlotList.Builder();
                break;
            case 2110:
                promotionContentBuilder = new PromotionContent.Builder();
                break;
            default:
                super.onElementStart(tag, attr, textContent);
                break;
        }
    }

    @Override
    public void onElementEnd(int tag, String xmlContent, String textContent) throws SAXException {
        // The empty statements are intended: each group returns true once it has taken the tag,
        // which stops the chain. Only onElementEnd3 passes unknown tags up, so a tag reaches the
        // inherited handler by that path only after the first two groups have rejected it.
        if(onElementEnd1(tag, xmlContent, textContent)) ;
        else if(onElementEnd2(tag, xmlContent, textContent)) ;
        else if(onElementEnd3(tag, xmlContent, textContent)) ;
    }

    /**
     * Handles list-level values and finished content entries. Each of these tags is reported as
     * handled even when entryBuilder is null, so it is then dropped rather than passed up.
     */
    private boolean onElementEnd1(int tag, String xmlContent, String textContent) throws SAXException {
        boolean isProcessed = false;
        switch (tag) {
            case 1:
                if(entryBuilder != null) {
                    // Clearing the builder after building turns any later list-level tags in the
                    // same document into no-ops.
                    entryList = entryBuilder.build();
                    entryBuilder = null;
                }
                isProcessed = true;
                break;
            case 2:
                if(entryBuilder != null) {
                    entryBuilder.setLastUpdate(xmlContent);
                }
                isProcessed = true;
                break;
            case 6:
                if(entryBuilder != null) {
                    try {
                        // Integer.valueOf does not trim. "20" gives 20, but " 20" or an empty
                        // value throws, is logged, and the setter is skipped; the same holds for
                        // start and display below.
                        entryBuilder.setTotal(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
                    }
                }
                isProcessed = true;
                break;
            case 7:
                if(entryBuilder != null) {
                    try {
                        entryBuilder.setStart(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_START-NumberFormatException");
                    }
                }
                isProcessed = true;
                break;
            case 8:
                if(entryBuilder != null) {
                    try {
                        entryBuilder.setDisplay(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_DISPLAY-NumberFormatException");
                    }
                }
                isProcessed = true;
                break;
            case 102:
                // contentBuilder is inherited. A finished content entry is added to the first list
                // only while the root list is open, and nulling the builder lets the next entry
                // start fresh.
                if(contentBuilder != null && entryBuilder != null) {
                    entryBuilder.addEntry1(contentBuilder.build());
                    contentBuilder = null;
                }
                isProcessed = true;
                break;
            default:
                break;
        }
        return isProcessed;
    }

    /**
     * Takes the fields of the current slot (2101, 2102) and of the current item (2111 to 2114). If
     * the matching builder is not open, the tag goes to the inherited handler instead. It still
     * counts as handled, so group three is not tried.
     */
    private boolean onElementEnd2(int tag, String xmlContent, String textContent) throws SAXException {
        boolean isProcessed = false;

        switch (tag) {
            case 2101:
                if (promotionSlotListBuilder == null) {
                    super.onElementEnd(tag, xmlContent, textContent);

                } else {
                    try {
                        promotionSlotListBuilder.setSlotId(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
                    }
                }
                isProcessed = true;
                break;
            case 2102:
                if (promotionSlotListBuilder == null) {
                    super.onElementEnd(tag, xmlContent, textContent);

                } else {
                    promotionSlotListBuilder.setSlotType(xmlContent);
                }
                isProcessed = true;
                break;
            case 2111:
                if (promotionContentBuilder == null) {
                    super.onElementEnd(tag, xmlContent, textContent);

                } else {
                    try {
                        promotionContentBuilder.setPromotionId(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
                    }
                }
                isProcessed = true;
                break;
            case 2112:
                if (promotionContentBuilder == null) {
                    super.onElementEnd(tag, xmlContent, textContent);

                } else {
                    try {
                        promotionContentBuilder.setRank(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
                    }
                }
                isProcessed = true;
                break;
            case 2113:
                if (promotionContentBuilder == null) {
                    super.onElementEnd(tag, xmlContent, textContent);

                } else {
                    promotionContentBuilder.setPromotionUrl(xmlContent);
                }
                isProcessed = true;
                break;
            case 2114:
                if (promotionContentBuilder == null) {
                    super.onElementEnd(tag, xmlContent, textContent);

                } else {
                    promotionContentBuilder.setSingleTypeBannerUrl(xmlContent);
                }
                isProcessed = true;
                break;
            default:
                break;
        }
        return isProcessed;
    }

    /**
     * Closes items and slots and takes the last two banner fields. Any tag not listed here goes to
     * the inherited handler, and this is the only path for tags that no group knows.
     */
    private boolean onElementEnd3(int tag, String xmlContent, String textContent) throws SAXException {
        boolean isProcessed = false;

        switch (tag) {
            case 2100:
                if(promotionSlotListBuilder != null && entryBuilder != null) {
                    // The slot, with every item added while it was open, becomes one entry of the
                    // second kind.
                    entryBuilder.addEntry2(promotionSlotListBuilder.build());
                    promotionSlotListBuilder = null;
                }
                isProcessed = true;
                break;
            case 2110:
                // An item that closes with no slot open is neither added nor cleared; its builder
                // stays until the next item start replaces it.
                if(promotionContentBuilder != null && promotionSlotListBuilder != null) {
                    promotionSlotListBuilder.addContentData(promotionContentBuilder.build());
                    promotionContentBuilder = null;
                }
                isProcessed = true;
                break;
            case 2115:
                if (promotionContentBuilder == null) {
                    super.onElementEnd(tag, xmlContent, textContent);

                } else {
                    promotionContentBuilder.setDualTypeBannerUrl(xmlContent);
                }
                isProcessed = true;
                break;
            case 2116:
                if (promotionContentBuilder == null) {
                    super.onElementEnd(tag, xmlContent, textContent);

                } else {
                    promotionContentBuilder.setTripleTypeBannerUrl(xmlContent);
                }
                isProcessed = true;
                break;
            default:
                super.onElementEnd(tag, xmlContent, textContent);
                break;
        }
        return isProcessed;
    }

}
