/*
 * Builds an OnlineLibraryRemoveSyncListData from a SAX-parsed response. Index 1 opens the list
 * builder and each 102 element opens one content builder, which receives an id and a volume. When
 * 102 closes, the content is added to the list. When 1 closes, the list is built for getResult.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.OnlineLibraryRemoveSyncContent;
import com.nhn.android.nbooks.entry.OnlineLibraryRemoveSyncListData;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OnlineLibraryRemoveSyncXmlParser extends ContentXmlParser {

	private static final String TAG = "OnlineLibraryRemoveSyncXmlParser";

	private OnlineLibraryRemoveSyncListData removeSyncListData;
	
	private OnlineLibraryRemoveSyncListData.Builder removeSyncListDataBuilder;
	
	private OnlineLibraryRemoveSyncContent.Builder removeSyncContentBuilder;
	
	public OnlineLibraryRemoveSyncListData getResult() {
		return removeSyncListData;
	}

	@Override
	protected DefaultHandler getContentHandler() {
		return new ContentXmlHandler(this);
	}

	public void onDocumentStart() {
		super.onDocumentStart();
	}

	public void onDocumentEnd() {
		super.onDocumentEnd();
	}

	public void onElementStart(int index, Attributes attributes, String namespaceURI) throws SAXException {

		switch (index) {
		
		// Starts of indices 1 and 102 are handled here alone; only other starts reach the parent.
		case 1:
			removeSyncListDataBuilder = new OnlineLibraryRemoveSyncListData.Builder();
			break;
		
		case 102:
			removeSyncContentBuilder = new OnlineLibraryRemoveSyncContent.Builder();
			break;
				
		default:
			super.onElementStart(index, attributes, namespaceURI);
			break;
		
		}
	}
	
	public void onElementEnd(int index, String value, String name) throws SAXException {

		switch (index) {
		
		// If the builder was never created, the end is ignored and the result stays null.
		case 1:
			if (removeSyncListDataBuilder != null) {
				removeSyncListData = removeSyncListDataBuilder.build();
				removeSyncListDataBuilder = null;
			}
			break;
		
		case 102:
			// The content is added only when both builders exist. Otherwise the finished content
			// is neither added nor cleared, and the end is not passed on.
			if (removeSyncContentBuilder == null || removeSyncListDataBuilder == null) {
				break;
			}
			removeSyncListDataBuilder.addOnlineLibraryRemoveSyncContent(removeSyncContentBuilder.build());
			// Clearing the content builder makes later id and volume ends ignored until the next
			// 102 start.
			removeSyncContentBuilder = null;
			break;

		case 2:
			if (removeSyncListDataBuilder != null) {
				removeSyncListDataBuilder.setLastUpdate(value);
			}
			break;
		
		case 104:
			if (removeSyncContentBuilder != null) {
				try {
					removeSyncContentBuilder.setId(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
				}
			}
			break;
				
		// Indices 104 and 2573 both set the id, so whichever ends later overwrites the other.
		case 2573:
			if (removeSyncContentBuilder != null) {
				try {
					removeSyncContentBuilder.setId(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
				}
			}
			break;
			
			case 516:
			if (removeSyncContentBuilder != null) {
				try {
					removeSyncContentBuilder.setVolume(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					// A non-numeric volume is logged and the setter is skipped; parsing continues.
					DebugLogger.w(TAG, "TAG_VOLUME-NumberFormatException");
				}
			}
			break;
			
		// Only indices with no case reach the parent. Handled indices stop here even when their
		// builder is null.
		default:
			super.onElementEnd(index, value, name);
			break;
			
		}
	}

}
