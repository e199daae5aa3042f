/*
 * Collects content entries into a FavoriteListData on top of DefaultContentListXmlParser, which
 * fills contentBuilder. The start of element 1 opens a list builder, elements 6, 7 and 8 set its
 * paging numbers, and each end of element 102 moves the content built by the parent into the list.
 * The end of element 1 builds favoriteList.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.FavoriteListData;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FavoriteListXmlParser extends DefaultContentListXmlParser {

	private static final String TAG = "DetailContentXmlParser";
	public FavoriteListData favoriteList;
	private FavoriteListData.Builder favoriteListBuilder;
	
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
	public void onElementStart(int elementType, Attributes attributes, String qName) throws SAXException {
  		switch (elementType) {
		case 1:
			// Another element 1 start replaces the list builder and the entries already added to
			// it.
			favoriteListBuilder = new FavoriteListData.Builder();
			break;
		}
        super.onElementStart(elementType, attributes, qName);
	}

	@Override
	public void onElementEnd(int elementType, String contents, String qName) throws SAXException {
		// handled elements are passed on to the base parser as well; without a list builder they are dropped
		switch (elementType) {
		case 1:
			if(favoriteListBuilder != null){
				favoriteList = favoriteListBuilder.build();
				favoriteListBuilder = null;
				break;
			}	
			return;		
		case 6:
			if(favoriteListBuilder != null){
				try {
					// Integer.valueOf("10") sets 10. Text such as "" or "ten" throws, the warning
					// is logged and the total is left unset.
					favoriteListBuilder.setTotal(Integer.valueOf(contents));
				} catch(NumberFormatException ne) {
					DebugLogger.w(TAG, "TAG_TOTAL" + "-NumberFormatException");
				}
				break;
			}
			return;												
		case 7:
			if(favoriteListBuilder != null){
				try {
					favoriteListBuilder.setStart(Integer.valueOf(contents));
				} catch(NumberFormatException ne) {
					DebugLogger.w(TAG, "TAG_TOTAL" + "-NumberFormatException");
				}
				break;
			}
			return;
		case 8:
			if(favoriteListBuilder != null){
				try {
					favoriteListBuilder.setDisplay(Integer.valueOf(contents));
				} catch(NumberFormatException ne) {
					DebugLogger.w(TAG, "TAG_TOTAL" + "-NumberFormatException");
				}
				break;
			}
			return;
		case 102:
			// Both builders must be open; otherwise the element is dropped and the base parser
			// never sees it.
			if(contentBuilder != null && favoriteListBuilder != null){
				favoriteListBuilder.addContentData(contentBuilder.build());
				// The parent's contentBuilder is nulled before super runs, so the parent sees this
				// end with no content builder open, and the next 102 end adds nothing until a new
				// one starts.
				contentBuilder = null;
				break;
			}			
			return;
			
		default:
			break;
		}
        super.onElementEnd(elementType, contents, qName);
	}	
}
