/*
 * Builds a MyLibraryVolumeSyncList from a SAX-parsed response. Index 1 opens the list builder, and
 * each 2572 element wraps one volume in its own builder. The most recent 2570 or 2571 start
 * decides whether a finished volume joins the sync list or the remove list. Ends are offered to
 * onElementEnd1 for list-level fields, then to onElementEnd2 for volume fields, and go to the
 * parent only when neither claims them. Closing index 1 builds the result that getResult returns.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.MyLibraryVolumeForSyncData;
import com.nhn.android.nbooks.entry.MyLibraryVolumeSyncList;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MyLibraryVolumeSyncListXmlParser extends ContentXmlParser {

	private static final String TAG = "MyLibraryVolumeSyncListXmlParser";

	/**
	 * Set by a 2570 start and cleared by a 2571 start, then read at each 2572 end. It starts
	 * false, so volumes that close before either marker go to the remove list.
	 */
	private boolean isSyncList;

	private MyLibraryVolumeSyncList.Builder libraryVolumeSyncListBuilder;
	
	/**
	 * Non-null from a 2572 start until that volume is added to the list. onElementEnd2 claims ends
	 * only while it exists.
	 */
	private MyLibraryVolumeForSyncData.Builder myLibraryVolumeForSyncDataBuilder;
	
	/**
	 * Null until index 1 closes. getResult returns whatever is here at call time.
	 */
	private MyLibraryVolumeSyncList libraryVolumeSyncList;
	
	public MyLibraryVolumeSyncList getResult() {
		return libraryVolumeSyncList;
	}

	@Override
	protected DefaultHandler getContentHandler() {
		return new ContentXmlHandler(this);
	}

	public void onElementStart(int index, Attributes attributes, String namespaceURI) throws SAXException {
		switch (index) {
		
		case 1:
			libraryVolumeSyncListBuilder = new MyLibraryVolumeSyncList.Builder();
			break;
		
		case 2572:
			myLibraryVolumeForSyncDataBuilder = new MyLibraryVolumeForSyncData.Builder();
			break;
		
		// following volumes go to the sync list
		case 2570:
			isSyncList = true;
			break;
			
		// following volumes go to the remove list
		case 2571:
			isSyncList = false;
			break;
		
		default:
			super.onElementStart(index, attributes, namespaceURI);
			break;
		}
	}
		
	public void onElementEnd(int index, String value, String name) throws SAXException {
		// onElementEnd1 only knows indices 1 and 2, so volume fields pass through it to
		// onElementEnd2. Unclaimed ends go to the parent.
		if (!onElementEnd1(index, value, name) &&
			!onElementEnd2(index, value, name)) {
			super.onElementEnd(index, value, name);
		}
	}
	
	private boolean onElementEnd1(int index, String value, String name) throws SAXException {
		boolean result = false;
		// List-level ends are claimed only while the list builder exists. After index 1 closes,
		// indices 1 and 2 go to the parent.
		if (libraryVolumeSyncListBuilder != null) {
			result = true;
			switch (index) {
			case 1:
				libraryVolumeSyncList = libraryVolumeSyncListBuilder.build();
				libraryVolumeSyncListBuilder = null;
				break;

			case 2:
				libraryVolumeSyncListBuilder.setLastUpdate(value);
				break;

			default:
				result = false;
				break;
			}
		}
		return result;
	}
	
	private boolean onElementEnd2(int index, String value, String name) throws SAXException {
		boolean result = false;

		if (myLibraryVolumeForSyncDataBuilder != null) {
			result = true;
			switch (index) {
			case 2572:
				// With no list builder there is nowhere to add the volume, so the end is reported
				// unhandled and passed to the parent parser.
				if (libraryVolumeSyncListBuilder == null) {
					result = false;
					break;
				}
				if (isSyncList) {
					libraryVolumeSyncListBuilder.addMyLibraryVolumeSync(myLibraryVolumeForSyncDataBuilder.build());
				} else {
					libraryVolumeSyncListBuilder.addMyLibraryVolumeRemove(myLibraryVolumeForSyncDataBuilder.build());
				}
				// Dropping the builder means child values that arrive before the next 2572 start
				// fail the null check and reach the parent.
				myLibraryVolumeForSyncDataBuilder = null;
				break;
				
			case 3:
				myLibraryVolumeForSyncDataBuilder.setServiceType(value);
				break;
				
			case 4:
				myLibraryVolumeForSyncDataBuilder.setTitle(value);
				break;
				
			case 103:
				myLibraryVolumeForSyncDataBuilder.setPurchaseSequence(value);
				break;
				
			case 24:
				try {
					// A non-numeric value skips the setter and is logged. The end is still
					// reported as handled.
					myLibraryVolumeForSyncDataBuilder.setAgeRestrictionType(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_AGE_RESTRICTION_TYPE-NumberFormatException");
				}
				break;
				
			case 33:
				myLibraryVolumeForSyncDataBuilder.setExpirationDate(value);
				break;
				
			case 2573:
				try {
					myLibraryVolumeForSyncDataBuilder.setContentId(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_CONTENTS_NO-NumberFormatException");
				}
				break;
				
			case 2574:
				try {
					myLibraryVolumeForSyncDataBuilder.setVolume(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_VOLUME_NO-NumberFormatException");
				}
				break;
				
			// Indices 5 and 5028 both set the thumbnail URL, so whichever element ends later
			// overwrites the other.
			case 5:
				myLibraryVolumeForSyncDataBuilder.setThumbnailImageURL(value);
				break;
				
			case 5028:
				myLibraryVolumeForSyncDataBuilder.setThumbnailImageURL(value);
				break;
				
			case 2575:
				myLibraryVolumeForSyncDataBuilder.setModifyDate(value);
				break;
				
			case 2576:
				myLibraryVolumeForSyncDataBuilder.setDisplayVolumeName(value);
				break;
				
			case 2577:
				myLibraryVolumeForSyncDataBuilder.setDisplayAuthorName(value);
				break;
				
			case 2578:
				try {
					myLibraryVolumeForSyncDataBuilder.setPayAmount(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_PAY_AMOUNT-NumberFormatException");
				}
				break;
				
			case 2579:
				myLibraryVolumeForSyncDataBuilder.setTrial(Boolean.valueOf(value));
				break;
				
			case 2580:
				myLibraryVolumeForSyncDataBuilder.setFree(Boolean.valueOf(value));
				break;
				
			case 2581:
				myLibraryVolumeForSyncDataBuilder.setSerial(Boolean.valueOf(value));
				break;
				
			case 2582:
				try {
					// Parsed as a long. On failure the setter is skipped and a warning is logged.
					myLibraryVolumeForSyncDataBuilder.setModifyDateLongValue(Long.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_MODIFY_DATE_LONG_VALUE-NumberFormatException");
				}
				break;
				
			case 2583:
				try {
					myLibraryVolumeForSyncDataBuilder.setExpirationDateLongValue(Long.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_EXPIRATION_DATE_LONG_VALUE-NumberFormatException");
				}
				break;
			case 5115:
				// True for "Y" or "true" in any letter case. Any other text, such as "N" or "1",
				// gives false.
				myLibraryVolumeForSyncDataBuilder.setIsScrollView(value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("true"));
				break;
			case 5116:
				myLibraryVolumeForSyncDataBuilder.setIsViewTypeFixed(value.equalsIgnoreCase("Y") || value.equalsIgnoreCase("true"));
				break;
			default:
				// Unknown indices inside a volume fall through to the parent parser.
				result = false;
				break;
			}
		}

		return result;
	}

}
