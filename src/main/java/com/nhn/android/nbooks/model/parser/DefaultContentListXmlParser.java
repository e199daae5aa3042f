/*
 * Collects content and author fields from SAX element codes into builders that subclasses can
 * reach. Code 102 opens a Content builder and code 1801 an Author builder. Each element end then
 * runs through five helpers in turn; each returns true once it has consumed the code, and only
 * codes that no helper claims reach the parent parser. Finished authors are added to the open
 * content builder when code 1801 ends, while this class never builds or clears the content builder
 * itself.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class DefaultContentListXmlParser extends ContentXmlParser {

	private static final String TAG = "ContentListXmlParser";

	/**
	 * Holds the last contents number parsed from code 2573; it is protected, so subclasses can
	 * read it apart from the builder.
	 */
	protected int contentsNoInVolume;

	/**
	 * Opened at code 102; the first four helpers write to it only when it is non-null.
	 */
	protected Content.Builder contentBuilder;
	/**
	 * Opened at code 1801 and cleared once added to the content; onElementEnd5 passes on every
	 * code while it is null.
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
	public void onElementStart(int localName, Attributes attributes,
			String namespaceURI) throws SAXException {
		switch (localName) {

		case 102:
			// A new start replaces any open builder, so fields already set on an unfinished
			// content are lost.
			contentBuilder = new Content.Builder();
			break;
		case 1801:
			// Likewise, a second author start discards an author that has not yet been attached.
			authorBuilder = new Author.Builder();
			break;

		default:
			super.onElementStart(localName, attributes, namespaceURI);
			break;

		}
	}

	@Override
	public void onElementEnd(int localName, String text, String namespaceURI) throws SAXException {

		// The first helper to return true ends the chain, so the order of these calls decides
		// which setter a code reaches when more than one helper lists it. Codes listed in the
		// first four helpers are consumed even when no content builder is open.
		if (!this.onElementEnd1(localName, text, namespaceURI)) {
			if (!this.onElementEnd2(localName, text, namespaceURI)) {
				if (!this.onElementEnd3(localName, text, namespaceURI)) {
					if (!this.onElementEnd4(localName, text, namespaceURI)) {
						if (!this.onElementEnd5(localName, text, namespaceURI)) {
							super.onElementEnd(localName, text, namespaceURI);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns true for every listed code, whether or not a content builder is open, and false for
	 * anything else.
	 */
	private boolean onElementEnd1(int localName, String text, String namespaceURI) throws SAXException {
		boolean result = true;

		switch (localName) {
		case 3:
			if (contentBuilder != null) {
				contentBuilder.setServiceType(text);
			}
			break;
		case 104:
			if (contentBuilder != null) {
				try {
					// A non-numeric id is logged as an error and the id stays unset; the code
					// still counts as consumed.
					contentBuilder.setId(Integer.parseInt(text));
				} catch (NumberFormatException e) {
					DebugLogger.e(TAG, "TAG_CONTENT_ID : NumberFormatException");
				}
			}
			break;
		// Sets the same id as code 104, so whichever of the two ends last wins, and also records
		// it: "42" gives id 42 and contentsNoInVolume 42. On a parse failure, contentsNoInVolume
		// keeps its previous value.
		case 2573:
			if (contentBuilder != null) {
				try {
					int contentsNo = Integer.parseInt(text);
					contentBuilder.setId(contentsNo);
					contentsNoInVolume = contentsNo;
				} catch (NumberFormatException e) {
					DebugLogger.e(TAG, "TAG_CONTENT_ID : NumberFormatException");
				}
			}
			break;
		case 4:
			if (contentBuilder != null) {
				// An element with no text reaches the builder as an empty title rather than null.
				if (text == null) {
					text = "";
				}
				contentBuilder.setTitle(text);
			}
			break;
		case 5:
		case 5028:
			if (contentBuilder != null) {
				contentBuilder.setThumbnailImageUrl(text);
			}
			break;
		case 15:
		case 5027:
			if (contentBuilder != null) {
				// Boolean.valueOf yields true only for "true" in any letter case, so null, empty
				// or other text stores false.
				contentBuilder.setThumbnailEnforceVisibleYn(Boolean.valueOf(text));
			}
			break;
		case 20:
			if (contentBuilder != null) {
				contentBuilder.setWritingAuthor(text);
			}
			break;
		case 21:
			if (contentBuilder != null) {
				contentBuilder.setPictureAuthor(text);
			}
			break;
		case 5113:
			if (contentBuilder != null) {
				contentBuilder.setIsInvisibleContent(Boolean.valueOf(text));
			}
			break;
		case 5114:
			if (contentBuilder != null) {
				contentBuilder.setIsWebtoon(Boolean.valueOf(text));
			}
			break;
		case 826:
			if (contentBuilder != null) {
				contentBuilder.setServiceStateCode(text);
			}
			break;
		case 5304:
			if (contentBuilder != null) {
				contentBuilder.setBadgeString(text);
			}
			break;
		case 5566:
			if (contentBuilder != null) {
				contentBuilder.setRemainTimeString(text);
			}
			break;
		case 5513:
			if (contentBuilder != null) {
				contentBuilder.setBackgroundImageUrl(text);
			}
			break;
		case 5840:
			if (contentBuilder != null) {
				contentBuilder.setQualityLevelType(text);
			}
			break;

		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * Paired codes such as 501 and 5026, or 25 and 5020, write the same setter, so whichever ends
	 * last decides the value.
	 */
	private boolean onElementEnd2(int localName, String text, String namespaceURI) throws SAXException {
		boolean result = true;

		switch (localName) {

		case 22:
			if (contentBuilder != null) {
				contentBuilder.setPublishCompany(text);
			}
			break;
		case 23:
			if (contentBuilder != null) {
				contentBuilder.setPublishDate(text);
			}
			break;
		case 24:
			if (contentBuilder != null) {
				try {
					// Integer.valueOf throws NumberFormatException for null as well as for
					// non-numeric text, so a missing or malformed value is logged and leaves the
					// field unset.
					contentBuilder.setAgeRestrictionType(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_AGE_RESTRICTION_TYPE-NumberFormatException");
				}
			}
			break;
		case 25:
			if (contentBuilder != null) {
				contentBuilder.setPremiumYn(Boolean.valueOf(text));
			}
			break;
		case 27:
			if (contentBuilder != null) {
				contentBuilder.setMobileServiceYn(Boolean.valueOf(text));
			}
			break;
		case 28:
			if (contentBuilder != null) {
				try {
					contentBuilder.setFreeVolumeCount(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_FREE_VOLUME_COUNT-NumberFormatException");
				}
			}
			break;
		case 39:
			if (contentBuilder != null) {
				try {
					contentBuilder.setFreePeriod(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_FREE_PERIOD-NumberFormatException");
				}
			}
			break;
		case 501:
			if (contentBuilder != null) {
				contentBuilder.setTerminationYn(Boolean.valueOf(text));
			}
			break;
		case 5872:
			if (contentBuilder != null) {
				contentBuilder.setBadgeType(text);
			}
			break;
		case 5871:
			if (contentBuilder != null) {
				contentBuilder.setPushYn(Boolean.valueOf(text));
			}
			break;

		case 5026:
			if (contentBuilder != null) {
				contentBuilder.setTerminationYn(Boolean.valueOf(text));
			}
			break;
		case 5020:
			if (contentBuilder != null) {
				contentBuilder.setPremiumYn(Boolean.valueOf(text));
			}
			break;

		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * Returns true for each listed code even when parsing fails, so a bad number never reaches the
	 * later helpers or the parent. Codes 522 and 5021, and 531 and 5023, share setters.
	 */
	private boolean onElementEnd3(int localName, String text, String namespaceURI) throws SAXException {
		boolean result = true;

		switch (localName) {

		case 516:
			if (contentBuilder != null) {
				try {
					contentBuilder.setVolume(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_VOLUME-NumberFormatException");
				}
			}
			break;

		case 403:
			if (contentBuilder != null) {
				try {
					contentBuilder.setGenreNo(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_GENRE_NO-NumberFormatException");
				}
			}
			break;
		case 404:
			if (contentBuilder != null) {
				contentBuilder.setGenreName(text);
			}
			break;
		case 29:
			if (contentBuilder != null) {
				// Point text is stored unparsed; code 5018 writes the same setter, so the later
				// end wins.
				contentBuilder.setPoint(text);
			}
			break;
		case 30:
			if (contentBuilder != null) {
				try {
					contentBuilder.setPointCount(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_POINT_COUNT-NumberFormatException");
				}
			}
			break;
		case 522:
			if (contentBuilder != null) {
				try {
					contentBuilder.setPublicationRightCount(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_PUBLICATION_RIGHT_COUNT-NumberFormatException");
				}
			}
			break;
		case 34:
			if (contentBuilder != null) {
				contentBuilder.setVolumeLendingPossibilityYn(Boolean.valueOf(text));
			}
			break;
		case 506:
			if (contentBuilder != null) {
				try {
					contentBuilder.setVolumeLendingFee(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_VOLUME_LENDING_FEE-NumberFormatException");
				}
			}
			break;
		case 510:
			if (contentBuilder != null) {
				contentBuilder.setEverlastingOwnPossibilityYn(Boolean.valueOf(text));
			}
			break;
		case 531:
			if (contentBuilder != null) {
				contentBuilder.setSerialYn(Boolean.valueOf(text));
			}
			break;

		// 5003 특판가격
		case 5003:
			if (contentBuilder != null) {
				try {
					contentBuilder.setAllVolumeLendingFee(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_ALL_VOLUME_LENDING_FEE-NumberFormatException");
				}
			}
			break;
		// 5018 포인트 할인 금액
		case 5018:
			if (contentBuilder != null) {
				contentBuilder.setPoint(text);
			}
			break;
		// 5019 포인트결제 가능여부
		case 5019:
			if (contentBuilder != null) {
				contentBuilder.setPointYn(Boolean.valueOf(text));
			}
			break;
		// 5021 콘텐츠 전체 구매 매수
		case 5021:
			if (contentBuilder != null) {
				try {
					contentBuilder.setPublicationRightCount(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_PUBLICATION_RIGHT_COUNT-NumberFormatException");
				}
			}
			break;
		// 5023 연재물 여부 -> 연재물 : 'Y' 연재물 아닌 권 : 'N'
		case 5023:
			if (contentBuilder != null) {
				contentBuilder.setSerialYn(Boolean.valueOf(text));
			}
			break;
		// 5031 해당 콘텐츠 최저가 대여
		case 5031:
			if (contentBuilder != null) {
				try {
					contentBuilder.setMinVolumeLendPrice(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_VOLUME_LEND_PRICE-NumberFormatException");
				}
			}
			break;
		// 5033 해당 콘텐츠 최저가 구매
		case 5033:
			if (contentBuilder != null) {
				try {
					contentBuilder.setMinVolumeBuyPrice(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_VOLUME_PURCHASE_PRICE-NumberFormatException");
				}
			}
			break;
		// 5034 해당 콘텐츠 최저가 대여
		case 5034:
			if (contentBuilder != null) {
				try {
					contentBuilder.setMinVolumeLendFee(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_VOLUME_LEND_PRICE-NumberFormatException");
				}
			}
			break;
		// 5035 해당 콘텐츠 최저가 구매
		case 5035:
			if (contentBuilder != null) {
				try {
					contentBuilder.setMinVolumeBuyFee(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_VOLUME_LEND_PRICE-NumberFormatException");
				}
			}
			break;

		// 38 포인트결제 가능여부
		case 38:
			if (contentBuilder != null) {
				contentBuilder.setPointYn(Boolean.valueOf(text));
			}
			break;
		case 511:
			if (contentBuilder != null) {
				try {
					contentBuilder.setEverlastingOwnFee(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_EVERLASTING_OWN_FEE-NumberFormatException");
				}
			}
			break;
		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * Covers the remaining content fields, with codes 547 and 2576 both setting the volume name.
	 */
	private boolean onElementEnd4(int localName, String text, String namespaceURI) throws SAXException {
		boolean result = true;

		switch (localName) {

		case 5892:
			if (contentBuilder != null) {
				contentBuilder.setTimeDealYn(Boolean.valueOf(text));
			}
			break;

		case 5887:
			if (contentBuilder != null) {
				contentBuilder.setFreeFromToday(Boolean.valueOf(text));
			}
			break;
		case 5525:
			if (contentBuilder != null) {
				contentBuilder.setTop100RankDifference(text);
			}
			break;
		case 5881:
			if (contentBuilder != null) {
				contentBuilder.setContentsTypeCode(text);
			}
			break;
		case 5891:
			if (contentBuilder != null) {
				contentBuilder.setAppNotExpose(Boolean.valueOf(text));
			}
			break;
		case 1900:
			if (contentBuilder != null) {
				contentBuilder.setExperienceEditionYn(Boolean.valueOf(text));
			}
			break;

		case 547:
		case 2576:
			if (contentBuilder != null) {
				contentBuilder.setVolumeName(text);
			}
			break;
		case 537:
			if (contentBuilder != null) {
				try {
					contentBuilder.setVolumePurchasePrice(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_VOLUME_PURCHASE_PRICE-NumberFormatException");
				}
			}
			break;
		case 540:
			if (contentBuilder != null) {
				try {
					contentBuilder.setVolumePurchaseDiscountRate(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_VOLUME_PURCHASE_DISCOUNT_RATE-NumberFormatException");
				}
			}
			break;

		case 5033:
			if (contentBuilder != null) {
				try {
					contentBuilder.setVolumePurchasePrice(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_VOLUME_PURCHASE_PRICE-NumberFormatException");
				}
			}
			break;

		default:
			result = false;
			break;
		}
		return result;
	}

	/**
	 * Returns false whenever no author builder is open, so author codes outside an author element
	 * pass on to the parent.
	 */
	private boolean onElementEnd5(int localName, String text, String namespaceURI) throws SAXException {
		boolean result = true;

		if (authorBuilder == null) {
			result = false;
		} else {
			switch (localName) {
			case 63:
				try {
					// A bad author id is logged, and the author is still built without it when
					// code 1801 ends.
					authorBuilder.setAuthorId(Integer.valueOf(text));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_AUTHOR_ID-NumberFormatException");
				}
				break;
			case 64:
				authorBuilder.setName(text);
				break;
			case 1805:
				authorBuilder.setAuthorType(text);
				break;
			case 1801:
				// With no content builder open, the author is not attached, the author builder
				// stays open, and the end of 1801 goes to the parent.
				if (contentBuilder != null) {
					contentBuilder.addAuthor(authorBuilder.build());
					authorBuilder = null;
				} else {
					result = false;
				}
				break;
			default:
				result = false;
				break;
			}
		}
		return result;
	}

}
