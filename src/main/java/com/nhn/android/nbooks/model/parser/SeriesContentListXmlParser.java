/*
 * Builds an EntryList of SeriesContent from element callbacks using three nested builders: the
 * list (tag 1), one series item (tag 1906) and one author (tag 2218). onElementEnd offers each end
 * tag to three helpers in turn, for list fields, series-item fields and author fields, and falls
 * back to the superclass when none of them claims it. An author is finished at a 2218 or 1801 end
 * and added to the open series item. A series item is added to the list at its 1906 end, and the
 * tag-1 end publishes entryList.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.entry.SeriesContent;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SeriesContentListXmlParser extends ContentXmlParser {

    private static final String TAG = "SeriesContentListXmlParser";

    /**
     * Public result; it is set only when a tag-1 element ends while a list builder is open.
     */
    public EntryList<SeriesContent> entryList;

    /**
     * Non-null between the start and end of a tag-1 element.
     */
    private EntryList.Builder<SeriesContent> entryBuilder;

    /**
     * Non-null inside a tag-1906 element; while it is set, onElementEnd2 claims the series-item
     * field tags.
     */
    protected SeriesContent.Builder seriesContentBuilder;

    /**
     * Opened by a tag-2218 start and cleared once the author has been added to the series item at
     * a 2218 or 1801 end.
     */
    protected Author.Builder authorBuilder;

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
        // Only tags other than 1, 2218 and 1906 reach the superclass start handler.
        switch (tag) {
            case 1:
                entryBuilder = new EntryList.Builder<SeriesContent>();
                break;
            case 2218:
                authorBuilder = new Author.Builder();
                break;
            case 1906:
                seriesContentBuilder = new SeriesContent.Builder();
                break;
            default:
                super.onElementStart(tag, attrs, uri);
                break;
        }
    }

    @Override
    public void onElementEnd(int tag, String str, String uri) throws SAXException {
        boolean isEnded = false;
        // The order matters. The author tags 2218 to 2221 are handled in onElementEnd2 while a
        // series item is open, while tags 63, 64, 1805 and 1801 reach onElementEnd3 only after
        // both earlier helpers have declined them.
        isEnded = onElementEnd1(tag, str, uri);
        if (!isEnded) {
            isEnded = onElementEnd2(tag, str, uri);
            if (!isEnded) {
                isEnded = onElementEnd3(tag, str, uri);
                if (!isEnded) {
                    super.onElementEnd(tag, str, uri);
                }
            }
        }
    }

    private boolean onElementEnd1(int tag, String str, String uri) throws SAXException {
        // Cases 1, 6, 7, 8 and 1906 set isEnded only when their builders exist, so with no open
        // list those tags return false and are offered to the later helpers.
        boolean isEnded = false;
        // serieslist setting //
        switch (tag) {
            case 1:
                if (entryBuilder != null) {
                    entryList = entryBuilder.build();
                    entryBuilder = null;
                    isEnded = true;
                }
                break;
            case 2:
                // Unlike its neighbours, this case reads entryBuilder without a null check and
                // leaves isEnded false, so tag 2 goes on to the later helpers as well.
                entryBuilder.setLastUpdate(str);
                break;
            case 6:
                if (entryBuilder != null) {
                    try {
                        entryBuilder.setTotal(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
                    }
                    isEnded = true;
                }
                break;
            case 7:
                if (entryBuilder != null) {
                    try {
                        entryBuilder.setStart(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_START-NumberFormatException");
                    }
                    isEnded = true;
                }
                break;
            case 8:
                if (entryBuilder != null) {
                    try {
                        entryBuilder.setDisplay(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_DISPLAY-NumberFormatException");
                    }
                    isEnded = true;
                }
                break;
            case 1906:
                if (seriesContentBuilder != null && entryBuilder != null) {
                    // Adding the item and nulling its builder ends the routing of series-item
                    // fields through onElementEnd2.
                    entryBuilder.addEntry(seriesContentBuilder.build());
                    seriesContentBuilder = null;
                    isEnded = true;
                }
                break;
            default:
                super.onElementEnd(tag, str, uri);
                break;
        }
        // serieslist setting end //
        return isEnded;
    }

    private boolean onElementEnd2(int tag, String str, String uri) throws SAXException {
        boolean isEnded = false;
        // seriesContent setting start //
        if (seriesContentBuilder != null) {
            // With a series item open, every listed tag is claimed here; the default case resets
            // isEnded so that unlisted tags move on.
            isEnded = true;
            switch (tag) {
                case 2200:
                    try {
                        seriesContentBuilder.setId(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
                    }
                    break;
                case 2201:
                    seriesContentBuilder.setServiceType(str);
                    break;
                case 2202:
                    seriesContentBuilder.setTitle(str);
                    break;
                case 2203:
                    seriesContentBuilder.setWritingAuthor(str);
                    break;
                case 2204:
                    seriesContentBuilder.setPictureAuthor(str);
                    break;
                case 2205:
                    seriesContentBuilder.setPublishCompany(str);
                    break;
                case 2206:
                    seriesContentBuilder.setPublishDate(str);
                    break;
                case 2207:
                    try {
                        seriesContentBuilder.setGenreNo(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_GENRE_NO-NumberFormatException");
                    }
                    break;
                case 2208:
                    seriesContentBuilder.setGenreName(str);
                    break;
                case 2209:
                    // Boolean.valueOf gives true only for "true" in any letter case; "Y", "1", an
                    // empty string or null all give false.
                    seriesContentBuilder.setLendingPossibilityYn(Boolean.valueOf(str));
                    break;
                case 2210:
                    seriesContentBuilder.setEverlastingOwnPossibilityYn(Boolean.valueOf(str));
                    break;
                case 2211:
                    seriesContentBuilder.setAllEverlastingOwnPossibilityYn(Boolean.valueOf(str));
                    break;
                case 2212:
                    seriesContentBuilder.setThumbnailImageUrl(str);
                    break;
                case 2214:
                    seriesContentBuilder.setExperienceEditionYn(Boolean.valueOf(str));
                    break;
                case 2215:
                    // These numeric cases, and tags 2222, 2226 and 2227 below, call
                    // Integer.valueOf with no catch, so a non-numeric value throws
                    // NumberFormatException out of the callback.
                    seriesContentBuilder.setEverlastingOwnFee(Integer.valueOf(str));
                    break;
                case 2216:
                    seriesContentBuilder.setVolumePurchasePrice(Integer.valueOf(str));
                    break;
                case 2217:
                    seriesContentBuilder.setVolumePurchaseDiscountRate(Integer.valueOf(str));
                    break;
                case 2218:
                    // With no open author, a 2218 end is not claimed here; it passes through
                    // onElementEnd3 and then on to the superclass.
                    if (authorBuilder != null) {
                        seriesContentBuilder.addAuthor(authorBuilder.build());
                        authorBuilder = null;
                    } else {
                        isEnded = false;
                    }
                    break;
                case 2219:
                    try {
                        // The author field cases here read authorBuilder directly, so they depend
                        // on a 2218 start having opened it.
                        authorBuilder.setAuthorId(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_AUTHOR_ID-NumberFormatException");
                    }
                    break;
                case 2220:
                    authorBuilder.setName(str);
                    break;
                case 2221:
                    authorBuilder.setAuthorType(str);
                    break;
                case 2222:
                    seriesContentBuilder.setSeriesAgeRestrictionType(Integer.valueOf(str));
                    break;
                case 2223:
                    seriesContentBuilder.setSeriesMobileServiceYn(Boolean.valueOf(str));
                    break;
                case 2224:
                    seriesContentBuilder.setSeriesVolumeName(str);
                    break;
                case 2226:
                    seriesContentBuilder.setSeriesSortOrder(Integer.valueOf(str));
                    break;
                case 2227:
                    seriesContentBuilder.setFreeVolumeCount(Integer.valueOf(str));
                    break;
                case 2228:
                    seriesContentBuilder.setThumbnailEnforceVisibleYn(Boolean.valueOf(str));
                    break;
                default:
                    isEnded = false;
                    break;
            }
        }
        // seriesContent setting end //
        return isEnded;
    }

    private boolean onElementEnd3(int tag, String str, String uri) throws SAXException {
        boolean isEnded = false;
        // author setting start //
        if (authorBuilder != null) {
            // While an author is open, only the four tags below are claimed; everything else
            // resets isEnded and goes to the superclass.
            isEnded = true;
            switch (tag) {
                case 63:
                    try {
                        authorBuilder.setAuthorId(Integer.valueOf(str));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_AUTHOR_ID-NumberFormatException");
                    }
                    break;
                case 64:
                    authorBuilder.setName(str);
                    break;
                case 1805:
                    authorBuilder.setAuthorType(str);
                    break;
                case 1801:
                    // A 1801 end with no open series item keeps the author builder and passes the
                    // tag on to the superclass.
                    if (seriesContentBuilder != null) {
                        seriesContentBuilder.addAuthor(authorBuilder.build());
                        authorBuilder = null;
                    } else {
                        isEnded = false;
                    }
                    break;
                default:
                    isEnded = false;
                    break;
            }
        }
        // author setting end //
        return isEnded;
    }
}
