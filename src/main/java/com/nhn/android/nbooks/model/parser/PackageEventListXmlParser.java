/*
 * Parses an event document into a list of content packages plus the event's own metadata. Tag 1
 * opens the list builder and a fresh metadata object, and tag 5874 opens a package. Each content
 * item that ends inside a package (tag 102, using the inherited content builder) is added to that
 * package. Package fields are taken only while a package is open and no content item is open. That
 * lets shared tags such as 4, 104 and 24 go to the inherited content handling while a content item
 * is in progress. Event metadata tags are written straight onto the metadata object whenever it
 * exists.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.ContentsPackage;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.entry.EventContentListMetadata;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PackageEventListXmlParser extends DefaultContentListXmlParser {
    private static final String TAG = "PackageEventContentListXmlParser";

    /**
     * Open package: non-null from tag 5874's start until its end adds it to a present list
     * builder.
     */
    protected ContentsPackage.Builder contentsPackageBuilder;
    protected EntryList.Builder<ContentsPackage> entryBuilder;

    /**
     * Created anew at each root start and then filled in place tag by tag, not built at the end.
     */
    public EventContentListMetadata eventContentListMetadata;
    /**
     * Assigned when tag 1 ends with its builder open.
     */
    public EntryList<ContentsPackage> entryList;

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
    public void onElementStart(int tag, Attributes attr, String textContent) throws SAXException {
        switch(tag) {
            case 1:
                entryBuilder = new EntryList.Builder<>();
                // On a fresh parser, metadata tags that end before this point find a null object
                // and are skipped.
                eventContentListMetadata = new EventContentListMetadata();
                break;
            case 5874:
                contentsPackageBuilder = new ContentsPackage.Builder();
                break;
            default:
                super.onElementStart(tag, attr, textContent);
                break;
        }

    }

    @Override
    public void onElementEnd(int tag, String xmlContent, String textContent) throws SAXException {
        switch(tag) {
            case 1:
                if(entryBuilder != null) {
                    entryList = entryBuilder.build();
                    entryBuilder = null;
                }
                break;
            case 5874:
                // A package that ends with no list open is not added, and its builder stays set
                // until the next package start replaces it.
                if(contentsPackageBuilder != null && entryBuilder != null) {
                    entryBuilder.addEntry(contentsPackageBuilder.build());
                    contentsPackageBuilder = null;
                }
                break;

            case 102:
                // Content items are collected only inside a package. Clearing the content builder
                // makes the package-level checks below see contentBuilder == null again.
                if(contentBuilder != null && contentsPackageBuilder != null) {
                    contentsPackageBuilder.addContent(contentBuilder.build());
                    contentBuilder = null;
                }
                break;

            case 104:
                // The contentBuilder == null test separates the package's own id from an id inside
                // one of its content items. In every other case, including no open package, tag
                // 104 goes to the inherited handler.
                if(contentsPackageBuilder != null && contentBuilder == null) {
                    try {
                        contentsPackageBuilder.setContentId(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_CONTENTS_PACKAGE_NO-NumberFormatException");
                    }
                } else {
                    super.onElementEnd(tag, xmlContent, textContent);
                }
                break;

            case 4:
                if(contentsPackageBuilder != null && contentBuilder == null) {
                    contentsPackageBuilder.setTitle(xmlContent);
                } else {
                    super.onElementEnd(tag, xmlContent, textContent);
                }
                break;

            case 5108:
                if(contentsPackageBuilder != null && contentBuilder == null) {
                    try {
                        // The fee, price, rate and day tags (5108 to 5880) use Integer.valueOf
                        // without trimming. "1000" gives 1000, while "" or "1,000" throws, is
                        // logged, and skips the setter. Unlike 4, 104 and 24, these tags are not
                        // passed up when no package is open.
                        contentsPackageBuilder.setBuyFee(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "CD_TAG_buyFee-NumberFormatException");
                    }
                }
                break;

            case 5109:
                if(contentsPackageBuilder != null && contentBuilder == null) {
                    try {
                        contentsPackageBuilder.setLendFee(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "CD_TAG_lendFee-NumberFormatException");
                    }
                }
                break;

            case 5876:
                if(contentsPackageBuilder != null && contentBuilder == null) {
                    try {
                        contentsPackageBuilder.setLendPrice(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_LEND_PRICE-NumberFormatException");
                    }
                }
                break;

            case 5877:
                if(contentsPackageBuilder != null && contentBuilder == null) {
                    try {
                        contentsPackageBuilder.setBuyPrice(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_BUY_PRICE-NumberFormatException");
                    }
                }
                break;

            case 5878:
                if(contentsPackageBuilder != null && contentBuilder == null) {
                    try {
                        contentsPackageBuilder.setLendDiscountRate(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_LEND_DISCOUNT_RATE-NumberFormatException");
                    }
                }
                break;

            case 5879:
                if(contentsPackageBuilder != null && contentBuilder == null) {
                    try {
                        contentsPackageBuilder.setBuyDiscountRate(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_BUY_DISCOUNT_RATE-NumberFormatException");
                    }
                }
                break;

            case 5880:
                if(contentsPackageBuilder != null && contentBuilder == null) {
                    try {
                        contentsPackageBuilder.setLendLicenseDay(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_LEND_LICENSE_DAY-NumberFormatException");
                    }
                }
                break;

            case 5110:
                if(contentsPackageBuilder != null && contentBuilder == null) {
                    // Boolean.valueOf yields true only for "true" in any letter case; "Y", "1" or
                    // null give false.
                    contentsPackageBuilder.setLendPossible(Boolean.valueOf(xmlContent));
                }
                break;

            case 5112:
                if(contentsPackageBuilder != null && contentBuilder == null) {
                    contentsPackageBuilder.setBuyPossible(Boolean.valueOf(xmlContent));
                }
                break;

            case 24:
                if(contentsPackageBuilder != null && contentBuilder == null) {
                    try {
                        // Like 4 and 104, this falls back to the inherited handler outside a
                        // package or inside a content item.
                        contentsPackageBuilder.setAgeRestrictionType(Integer.valueOf(xmlContent));
                    } catch(NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_AGE_RESTRICTION_TYPE-NumberFormatException");
                    }
                } else {
                    super.onElementEnd(tag, xmlContent, textContent);
                }
                break;

            case 5561:
                if(eventContentListMetadata != null) {
                    try {
                        // Event metadata is not tied to any package, so a later value for the same
                        // tag overwrites an earlier one.
                        eventContentListMetadata.setEventNo(Integer.valueOf(xmlContent));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_EVENT_NO-NumberFormatException");
                    }
                }
                break;
            case 5562:
                if(eventContentListMetadata != null) {
                    eventContentListMetadata.setEventTitle(xmlContent);
                }
                break;

            case 5563:
                if(eventContentListMetadata != null) {
                    eventContentListMetadata.setImageUrl(xmlContent);
                }
                break;

            case 5523:
                if(eventContentListMetadata != null) {
                    eventContentListMetadata.setDescription(xmlContent);
                }
                break;

            case 5813:
                if(eventContentListMetadata != null) {
                    eventContentListMetadata.setTrailerBannerURL(xmlContent);
                }
                break;

            default:
                // Any tag not listed above is left to the inherited content list handling.
                super.onElementEnd(tag, xmlContent, textContent);
                break;
        }
    }

}
