/*
 * Builds one MyInfoData from a SAX-parsed response. Opening the element with index 1 creates a
 * builder, the ends of indexed child elements copy their text into it, and closing index 1 builds
 * the result into the public myInfoData field and drops the builder. Each end is offered first to
 * onElementEnd1, then to onElementEnd2, and reaches the parent parser only when neither claims it.
 * Numeric values that fail to parse are logged and skipped instead of stopping the parse.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.MyInfoData;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 나의정보 조회 결과 파서
 */
public class MyInfoXmlParser extends DefaultContentListXmlParser {

	/**
	 * Log tag passed to every DebugLogger warning in this class.
	 */
	private static final String TAG = "NaverCoinXmlParser";

	/**
	 * Assigned only when the element with index 1 closes, so it stays null before that point, or
	 * if the response never closes that element.
	 */
	public MyInfoData myInfoData;

	/**
	 * Non-null only between the start and end of index 1. Both end helpers test it to decide
	 * whether a child value belongs to MyInfoData.
	 */
	private MyInfoData.Builder myInfoDataBuilder;

	public MyInfoXmlParser() {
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
		case 1:
			myInfoDataBuilder = new MyInfoData.Builder();
			break;
		}
		// The parent parser still receives every start, including index 1 after the builder is
		// created.
		super.onElementStart(index, attributes, namespaceURI);
	}

	public void onElementEnd(int index, String value, String name) throws SAXException {
		// Short-circuit order: onElementEnd2 runs only if onElementEnd1 returned false, and the
		// parent runs only if both did.
		if (!onElementEnd1(index, value, name) &&
				!onElementEnd2(index, value, name)) {
			super.onElementEnd(index, value, name);
		}
	}

	private boolean onElementEnd1(int index, String value, String name) throws SAXException {
		boolean result = false;
		// Returning true tells onElementEnd that the index was consumed. The default branch resets
		// it to false, so indices this helper does not know fall through to onElementEnd2.
		if (myInfoDataBuilder != null) {
			result = true;
			switch (index) {
			case 1:
				myInfoData = myInfoDataBuilder.build();
				// Clearing the builder ends collection. Later ends fail both helpers' null checks
				// and go to the parent parser.
				myInfoDataBuilder = null;
				break;

			case 600:
				try {
					myInfoDataBuilder.setUserAge(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, e.getMessage());
					DebugLogger.w(TAG, "userAge=" + value);
				}
				break;

			case 601:
				try {
					myInfoDataBuilder.setNaverCoin(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
				}
				break;

			case 602:
				try {
					myInfoDataBuilder.setEventCoin(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
				}
				break;

			case 603:
				myInfoDataBuilder.setEventCoinExpireDate(value);
				break;

			case 604:
				myInfoDataBuilder.setComicFreepassEndDate(value);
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
		if (myInfoDataBuilder != null) {
			result = true;
			switch (index) {
			case 605:
				myInfoDataBuilder.setNovelFreepassEndDate(value);
				break;
			case 606:
				myInfoDataBuilder.setConcernServiceType(value);
				break;
			case 607:
				try {
					myInfoDataBuilder.setEbookEventCoin(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
				}
				break;
			case 608:
				myInfoDataBuilder.setEbookEventCoinExpireDate(value);
				break;
			case 609:
				try {
					myInfoDataBuilder.setOwnMileage(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_OWN_MILEAGE-NumberFormatException");
				}
				break;
			case 610:
				// Boolean.valueOf gives true only for "true" in any letter case, so "Y" or an
				// empty value becomes false.
				myInfoDataBuilder.setSubscriptionYn(Boolean.valueOf(value));
				break;
			case 611:
				try {
					myInfoDataBuilder.setAnticipatedMileage(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_ANTICIPATED_MILEAGE-NumberFormatException");
				}
				break;
			case 612:
				try {
					myInfoDataBuilder.setCouponCount(Integer.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_COUPON_COUNT-NumberFormatException");
				}
				break;
			case 613:
				try {
					// Parsed as a long rather than an int. A non-numeric value is logged and the
					// setter is skipped.
					myInfoDataBuilder.setCouponLastIssueTime(Long.valueOf(value));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_COUPON_LAST_ISSUE_TIME-NumberFormatException");
				}
				break;
			case 614:
				myInfoDataBuilder.setTargetAgreeYn(Boolean.valueOf(value));
				break;
			case 615:
				myInfoDataBuilder.setMileageUrl(value);
				break;
			case 616:
				myInfoDataBuilder.setCouponUrl(value);
				break;
			case 617:
				myInfoDataBuilder.setSelfAuthYn(Boolean.valueOf(value));
				break;
			default:
				result = false;
			}
		}
		return result;
	}

}
