/*
 * Turns a content-detail XML response into one ContentInfo with its authors, fed as integer tags
 * through ContentXmlHandler. Start tag 102 opens a ContentInfo.Builder and start tag 1801 opens an
 * Author.Builder. On each end tag, onElementEnd offers the tag to the three field helpers in turn,
 * and each writes into whichever builder is open. Only tags none of them consume reach the closing
 * cases or the base-class error handling. Closing 1801 attaches the built author to the open
 * content builder, and closing 102 stores the result in contentInfo and drops the builder, so
 * field tags outside a 102 element are not recorded.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.ContentInfo;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ContentInfoXmlParser extends ContentXmlParser {

	private static final String TAG = "ContentInfoXmlParser";
	
	/**
	 * Non-null only between the start and end of tag 102; the first two field helpers treat it as
	 * the sign that a content element is open.
	 */
	private ContentInfo.Builder contentInfoBuilder;
    /**
     * Open between the start and end of tag 1801, and reset to null once the author has been
     * attached.
     */
    protected Author.Builder authorBuilder;
    
	//parsed data.
    public ContentInfo contentInfo;

	@Override
	protected DefaultHandler getContentHandler() {
		// The handler wraps this parser, so SAX events come back as the integer-tag callbacks
		// below.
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
	public void onElementStart(int tag, Attributes attributes, String uri) throws SAXException {
		switch (tag) {
		case 102:
			// A fresh builder per start tag 102 discards fields gathered by any earlier unclosed
			// one.
			contentInfoBuilder = new ContentInfo.Builder();
			break;
		case 1801:
		    authorBuilder = new Author.Builder();
		    break;
		default:
			// Every other start tag goes to the base class, which watches for the error block.
			super.onElementStart(tag, attributes, uri);
			break;
		}
	}
	
	/**
	 * Handles the basic content info fields; returns true if the tag was consumed.
	 */
	private boolean onElementEnd1(int tag, String text, String uri) throws SAXException {
	    // With no open content element this returns false and changes nothing, so the caller moves
	    // on to the next helper.
	    boolean b = false;
	    if (contentInfoBuilder == null) {
	        return b;
	    }
	    
	    switch (tag) {
	    case 3:
	        contentInfoBuilder.setServiceType(text);
	        b = true;
	        break;
	    case 2573:
	        // Non-numeric text is logged and leaves the contents number unset, yet the tag still
	        // counts as consumed: "abc" logs a warning and returns true.
	        try {
	            contentInfoBuilder.setContentsNo(Integer.valueOf(text));
	        } catch (NumberFormatException ex) {
	            DebugLogger.w(TAG, "TAG_CONTENTS_NO-NumberFormatException");
	        }
	        b = true;
	        break;
	    case 403:
	        try {
	            contentInfoBuilder.setGenreNo(Integer.valueOf(text));
	        } catch (NumberFormatException ex) {
	            DebugLogger.w(TAG, "TAG_GENRE_NO-NumberFormatException");
	        }
	        b = true;
	        break;
	    case 4:
	        contentInfoBuilder.setTitle(text);
	        b = true;
	        break;            
	    case 24:
	        try {
	            contentInfoBuilder.setAgeRestrictionType(Integer.valueOf(text));
	        } catch (NumberFormatException ex) {
	            DebugLogger.w(TAG, "TAG_AGE_RESTRICTION_TYPE-NumberFormatException");
	        }
	        b = true;
	        break;
	    case 34:
	        // Boolean.valueOf gives true only for "true" in any letter case, so "Y", "1" or empty
	        // text all set false.
	        contentInfoBuilder.setVolumeLendingPossibilityYn(Boolean.valueOf(text));
	        b = true;
	        break;
	    case 506:
	        try {
	            contentInfoBuilder.setVolumeLendingFee(Integer.valueOf(text));
	        } catch (NumberFormatException ex) {
	            DebugLogger.w(TAG, "TAG_VOLUME_LENDING_FREE-NumberFormatException");
	        }
	        b = true;
	        break;
	    case 510:
	        contentInfoBuilder.setEverlastingOwnPossibilityYn(Boolean.valueOf(text));
	        b = true;
	        break;
	    case 511:
	        try {
	            contentInfoBuilder.setEverlastingOwnFee(Integer.valueOf(text));
	        } catch (NumberFormatException ex) {
	            DebugLogger.w(TAG, "TAG_EVERLASTING_OWN_FREE-NumberFormatException");
	        }
	        b = true;
	        break;
	    } 
	    return b;
	}
	
	/**
	 * Handles the purchase and viewer related fields; returns true if the tag was consumed.
	 */
	private boolean onElementEnd2(int tag, String text, String uri) throws SAXException {
	    boolean b = false;
	    if (contentInfoBuilder == null) {
	        return b;
	    }
	    
	    switch (tag) {
	    // Tags 38 and 5019 both set the point flag, as do 29/5018 for point, 25/5020 for premium
	    // and 531/5023 for serial; the tag that closes last wins.
	    case 38:
	        contentInfoBuilder.setPointYn(Boolean.valueOf(text));
	        b = true;
	        break;
	    case 29:
	        contentInfoBuilder.setPoint(text);
	        b = true;
	        break;
	    case 25:
	        contentInfoBuilder.setPremiumYn(Boolean.valueOf(text));
	        b = true;
	        break;
	    case 531:
	        contentInfoBuilder.setSerialYn(Boolean.valueOf(text));
	        b = true;
	        break;
	    case 5019:
	        contentInfoBuilder.setPointYn(Boolean.valueOf(text));
	        b = true;
	        break;
	    case 5018:
	        contentInfoBuilder.setPoint(text);
	        b = true;
	        break;
	    case 5020:
	        contentInfoBuilder.setPremiumYn(Boolean.valueOf(text));
	        b = true;
	        break;
	    case 5023:
	        contentInfoBuilder.setSerialYn(Boolean.valueOf(text));
	        b = true;
	        break;    
	    case 1900:
	        contentInfoBuilder.setExperienceEditionYn(Boolean.valueOf(text));
	        b = true;
	        break;                    
	    case 555:
	        contentInfoBuilder.setDrmType(text);
	        b = true;
	        break;
	    case 532:
	        // The viewer code is normalised to "1" for "REVERSE_ORDER" or "1" and to "0" for
	        // anything else, so "0", "NORMAL" or empty text all give "0".
	        String viewerTypeCode = "0";
	        if ("REVERSE_ORDER".equals(text)) {
	            viewerTypeCode = "1";
	        } else if ("1".equals(text)) {
	            viewerTypeCode = "1";
	        }
	        contentInfoBuilder.setViewerTypeCode(viewerTypeCode);
	        b = true;
	        break;
	    case 2577:
	        contentInfoBuilder.setDisplayAuthorName(text);
	        b = true;
	        break;
	    }
        
	    return b;
	}
	
	    /**
     * Handles the author fields; returns true if the tag was consumed.
     */
    private boolean onElementEnd3(int tag, String text, String uri) throws SAXException {
        boolean b = false;
        // Author fields are taken only while tag 1801 is open; outside it, tags 63, 1805 and 64
        // fall through to the closing switch and then to the base class.
        if (authorBuilder == null) {
            return b;
        }
        
        switch (tag) {
        case 63:
            try {
                // A bad number is logged and leaves the author id unset, but the tag is still
                // consumed.
                authorBuilder.setAuthorId(Integer.valueOf(text));
            } catch (NumberFormatException ex) {
                DebugLogger.w(TAG, "TAG_AUTHOR_ID-NumberFormatException");
            }
            b = true;
            break;
        case 1805:
            authorBuilder.setAuthorType(text);
            b = true;
            break;
        case 64:
            authorBuilder.setName(text);
            b = true;
            break;
        }
        
        return b;
    }
	
	@Override
	public void onElementEnd(int tag, String text, String uri) throws SAXException {
		// Each helper returns true once it has used the tag, so the closing switch runs only for
		// tags none of them claimed.
		if (onElementEnd1(tag, text, uri)) return;
		if (onElementEnd2(tag, text, uri)) return;
        if (onElementEnd3(tag, text, uri)) return;
		
		switch (tag) {
		case 102:
			// An end tag 102 with no open builder changes nothing, and contentInfo keeps its
			// value.
			if (contentInfoBuilder != null) {
				contentInfo = contentInfoBuilder.build();
				contentInfoBuilder = null;
			}
			break;
		
		case 1801:
			// The author is attached, and authorBuilder cleared, only while a content element is
			// still open.
			if (contentInfoBuilder != null) {
			    contentInfoBuilder.addAuthor(authorBuilder.build());
			    authorBuilder = null;
			}
		    break;    
		default:
			super.onElementEnd(tag, text, uri);
			break;
		}
	}
}
