/*
 * Builds one DetailContent from a SAX stream in which each element arrives as an integer id, using
 * one builder field for each kind of nested item. onElementStart opens a builder for ids that
 * begin a nested item and passes every other id to the base class. onElementEnd offers each
 * closing id and its text to seventeen private handlers in a fixed order, stops at the first that
 * returns true, and otherwise falls back to the base class. Which handler claims an id depends on
 * which builder fields are non-null at that moment, so the same id can set different fields
 * depending on nesting. Closing a nested item's id builds the item, attaches it, and nulls the
 * field; closing id 102 produces detailContent.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.AlsoBoughtContents;
import com.nhn.android.nbooks.entry.Author;
import com.nhn.android.nbooks.entry.ComingSoonInfo;
import com.nhn.android.nbooks.entry.Comment;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.ContentsCollection;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.entry.EventCollection;
import com.nhn.android.nbooks.entry.HashTag;
import com.nhn.android.nbooks.entry.SeriesContent;
import com.nhn.android.nbooks.entry.TimeDealInfo;
import com.nhn.android.nbooks.entry.TrailerInfo;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reuses the base class's start and end handling for every id this class does not claim. It also
 * reads contentBuilder and contentsNoInVolume, which it inherits because neither is declared here.
 */
public class DetailContentXmlParser extends DefaultContentListXmlParser {
	private static final String TAG = "DetailContentXmlParser";

	/**
	 * The parse result. It stays null until id 102 closes while both contentBuilder and
	 * detailContentBuilder are set. The also-bought handler adds to this built object directly,
	 * not to a builder.
	 */
	public DetailContent detailContent;
	/**
	 * Non-null from the start of id 102 until it closes. Handlers 1 to 3 return false while it is
	 * null, and most attach steps need it.
	 */
	private DetailContent.Builder detailContentBuilder;
	/**
	 * Opened by 515, or by 516 when nothing is open. While it is non-null, onElementEnd3 is
	 * skipped entirely, and ids 518, 519, 520, 5101 and 523 go to content data instead of the
	 * detail builder.
	 */
	private ContentData.Builder contentDataBuilder;
	private AlsoBoughtContents.Builder alsoBoughtContentsBuilder;
	/**
	 * Opened by 5821 and filled by onElementEnd13. It builds a Content that is added as a related
	 * series entry.
	 */
	private Content.Builder relatedSeriesContentDataBuilder;
	/**
	 * Shared by two openings, 1801 and 2218. Only one author can be open at a time, and a second
	 * opening replaces an unfinished one without attaching it.
	 */
	private Author.Builder authorBuilder;
	private Comment.Builder commentBuilder;
	/**
	 * While non-null, onElementEnd1 to onElementEnd4 all return false, so every child id of a
	 * series reaches onElementEnd5 or the author handlers instead of the detail or content-data
	 * fields.
	 */
	private SeriesContent.Builder seriesContentBuilder;
	private ContentsCollection.Builder contentsCollectionBuilder;
	private TimeDealInfo.Builder timeDealInfoBuilder;
	private TrailerInfo.Builder trailerInfoBuilder;
	private HashTag.Builder hashTagBuilder;
	private EventCollection.Builder eventCollectionBuilder;
	private ComingSoonInfo.Builder comingSoonInfoBuilder;

	/**
	 * True only when the open content-data builder was created by a 516 start rather than a 515
	 * start. It picks the build path when 516 closes, and only the next 515 start resets it.
	 */
	private boolean isComicAndNovelContent = false;

	@Override
	protected DefaultHandler getContentHandler() {
		// Each call returns a new ContentXmlHandler bound to this parser instance.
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
	public void onElementStart(int id, Attributes attributes, String uri) throws SAXException {
		// Only the listed ids open builders here, and reopening an id replaces any unfinished
		// builder of that kind without attaching it. Id 102 is handled both here and by the base
		// class.
		switch (id) {
			case 102:
				// A second 102 start discards any detail builder that was never closed.
				detailContentBuilder = new DetailContent.Builder();
				// Forwarded as well, so the base class also sees the start of the top-level
				// element.
				super.onElementStart(id, attributes, uri);
				break;
			case 1906:
				seriesContentBuilder = new SeriesContent.Builder();
				break;
			case 515:
				// Clearing the flag makes the 516 that follows inside this element set a volume
				// number rather than build its own ContentData.
				isComicAndNovelContent = false;
				contentDataBuilder = new ContentData.Builder();
				break;
			case 516:
				// a volume outside of a content data element carries its own content data
				if(contentDataBuilder == null){
					isComicAndNovelContent = true;
					contentDataBuilder = new ContentData.Builder();
				}
				 
				break;
			case 1801:
				authorBuilder = new Author.Builder();
				break;
			case 2218:
				// Uses the same field as 1801. The closing id decides where the author goes: 1801
				// attaches to the detail builder, 2218 to the series builder.
				authorBuilder = new Author.Builder();	
				break;
			case 2562:
				contentsCollectionBuilder = new ContentsCollection.Builder();
				break;
			case 5307:
				alsoBoughtContentsBuilder = new AlsoBoughtContents.Builder();
				break;
			case 5314:
				// Shares the field with 5307. The closing id records which of the two produced the
				// entry.
				alsoBoughtContentsBuilder = new AlsoBoughtContents.Builder();
				break;
			case 2532:
				commentBuilder = new Comment.Builder();
				break;
			case 5883:
				timeDealInfoBuilder = new TimeDealInfo.Builder();
				break;
			case 5811:
				trailerInfoBuilder = new TrailerInfo.Builder();
				break;
			case 5821:
				relatedSeriesContentDataBuilder = new Content.Builder();
				break;
			case 5830:
                hashTagBuilder = new HashTag.Builder();
                break;
			case 5516:
				eventCollectionBuilder = new EventCollection.Builder();
				break;
			case 5850:
				comingSoonInfoBuilder = new ComingSoonInfo.Builder();
                break;
			default:
				// Ids with no builder of their own here are started by the base class. This
				// includes the scalar fields that are only read when they close.
				super.onElementStart(id, attributes, uri);
				break;
		}
	}

	/**
	 * Sets scalar flags, dates, ids and counts directly on the detail builder. It returns true
	 * when it claims the id, and returns false both for unknown ids and when its guard fails. Many
	 * fields have two ids that write the same setter, such as 35 and 5017, so whichever closes
	 * later wins.
	 */
	private boolean onElementEnd1(int id, String content, String uri) throws SAXException {
	    boolean checkElement = true;

		// Returning false when there is no detail builder, or when a series is open, lets the
		// later handlers claim these ids. For example, an id closing inside a series reaches
		// onElementEnd5.
		if (detailContentBuilder == null || seriesContentBuilder != null) {
            return  false;
        }

		switch (id) {
			case 35:
			case 5017:
				// Boolean.valueOf gives true only for the text "true" in any letter case. Anything
				// else, including null or "1", gives false.
				detailContentBuilder.setPcServiceYn(Boolean.valueOf(content));
				break;
			case 27:
			case 5012:
				detailContentBuilder.setMobileServiceYn(Boolean.valueOf(content));
				break;
			case 504:
				detailContentBuilder.setPreviewYn(Boolean.valueOf(content));
				break;

			case 505:
				try {
					// If the text is not a whole number, the warning is logged, the page count
					// keeps whatever the builder already had, and the id still counts as claimed.
					detailContentBuilder.setPreviewPageCount(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_PREVIEW_PAGE_COUNT-NumberFormatException");
				}
				break;

			case 529:
				detailContentBuilder.setFreeStartDate(content);
				break;
			case 530:
				detailContentBuilder.setFreeEndDate(content);
				break;
			case 531:
			case 5023:
				detailContentBuilder.setSerialYn(Boolean.valueOf(content));
				break;
			case 532:
				// "REVERSE_ORDER" and "1" both become "1", anything else "0"
				if ("REVERSE_ORDER".equals(content) || "1".equals(content)) {
					content = "1";
				} else {
					content = "0";
				}
				detailContentBuilder.setViewerTypeCode(content);

				break;

			case 502:
			case 5039:
				detailContentBuilder.setPublicityPharseContent(content);
				break;

			case 503:
			case 5005:
				detailContentBuilder.setConcernContentYn(Boolean.valueOf(content));
				break;
			case 544:
			case 5004:
				detailContentBuilder.setConcernAuthorYn(Boolean.valueOf(content));
				break;
			case 1900:
			case 5011:
				detailContentBuilder.setExperienceEditionYn(Boolean.valueOf(content));
				break;
			case 1901:
				detailContentBuilder.setExperienceEditionContentId(Integer.valueOf(content));
				break;
			case 5010:
				try {
					// Here a parse failure is dropped without a log line. The method still returns
					// true, so no later handler sees the id.
					detailContentBuilder.setExperienceEditionContentId(Integer.valueOf(content));
				} catch (NumberFormatException e) {

				}
				break;
			case 1902:
				// Paired with 5016, which writes the same original-edition id but swallows parse
				// failures.
				detailContentBuilder.setOriginalEditionContentId(Integer.valueOf(content));
				break;
			case 5016:
				try {
					detailContentBuilder.setOriginalEditionContentId(Integer.valueOf(content));
				} catch (NumberFormatException e) {

				}
				break;
			case 1903:
				detailContentBuilder.setAuthorOtherContentsCount(Integer.valueOf(content));
				break;
			case 1904:
				// Paired with 5024 for the series count. The one that closes last wins.
				detailContentBuilder.setSeriesCount(Integer.valueOf(content));
				break;
			case 5024:
				try {
					detailContentBuilder.setSeriesCount(Integer.valueOf(content));
				} catch (NumberFormatException e) {

				}
				break;
            case 2577:
                detailContentBuilder.setDisplayAuthorName(content);
                break;
			case 554:
				// Paired with 5000 for the additional mileage. 5000 ignores non-numeric text.
				detailContentBuilder.setAdditionalMileage(Integer.valueOf(content));
				break;
			case 5000:
				try {
					detailContentBuilder.setAdditionalMileage(Integer.valueOf(content));
				} catch (NumberFormatException e) {

				}
				break;
			case 555:
				detailContentBuilder.setDrmType(content);
				break;
			case 553:
				// Paired with 5008 for the default mileage. 5008 ignores non-numeric text.
				detailContentBuilder.setDefaultMileage(Integer.valueOf(content));
				break;
			case 5008:
				try {
					detailContentBuilder.setDefaultMileage(Integer.valueOf(content));
				} catch (NumberFormatException e) {

				}
				break;
			case 2590:
				detailContentBuilder.setWebtoonBestChallengeUrl(content);
				break;
			case 2591:
				detailContentBuilder.setWebnovelBestLeagueUrl(content);
				break;
			case 501:
			case 5026:
				detailContentBuilder.setTerminationYn(Boolean.valueOf(content));
				break;
			default:
				// Unknown ids go on to onElementEnd2.
				checkElement = false;
				break;
		}

        return checkElement;
	}

	/**
	 * Sets lending fees, lending day counts and ownership fees on the detail builder. It has the
	 * same guard as onElementEnd1, and every parse logs and keeps the previous value when the text
	 * is not a number.
	 */
	private boolean onElementEnd2(int id, String content, String uri) throws SAXException {
        boolean checkElement = true;

        // The same guard as onElementEnd1, so these fields are also written from inside a
        // content-data element as long as no series is open.
        if (detailContentBuilder == null || seriesContentBuilder != null) {
            return  false;
        }

        switch (id) {
	        case 506:
	            try {
	                detailContentBuilder.setVolumeLendingFee(Integer.valueOf(content));
	            } catch (NumberFormatException e) {
	                DebugLogger.w(TAG, "TAG_VOLUME_LENDING_FREE-NumberFormatException");
	            }
	            break;
	        case 507:
	            try {
	                detailContentBuilder.setVolumeLendingDayCount(Integer.valueOf(content));
	            } catch (NumberFormatException e) {
	                DebugLogger.w(TAG, "TAG_VOLUME_LENDING_DAY_COUNT-NumberFormatException");
	            }
	            break;
	        case 508:
	            try {
	                detailContentBuilder.setAllVolumeLendingFee(Integer.valueOf(content));
	            } catch (NumberFormatException e) {
	                DebugLogger.w(TAG, "TAG_ALL_VOLUME_LENDING_FREE-NumberFormatException");
	            }
	            break;
	        case 509:
	            try {
	                detailContentBuilder.setAllVolumeLendingDayCount(Integer.valueOf(content));
	            } catch (NumberFormatException e) {
	                DebugLogger.w(TAG, "TAG_ALL_VOLUME_LENDING_DAY_COUNT-NumberFormatException");
	            }
	            break;
	        case 5002:
	            try {
	                // Both 509 and 5002 write the all-volume lending day count. If a response
	                // carries both, the later one wins.
	                detailContentBuilder.setAllVolumeLendingDayCount(Integer.valueOf(content));
	            } catch (NumberFormatException e) {
	                DebugLogger.w(TAG, "CD_TAG_allVolumeLendLicenseDay-NumberFormatException");
	            }
	            break;
	        case 511:
	            try {
	                detailContentBuilder.setEverlastingOwnFee(Integer.valueOf(content));
	            } catch (NumberFormatException e) {
	                DebugLogger.w(TAG, "TAG_EVERLASTING_OWN_FREE-NumberFormatException");
	            }
	            break;
	        case 512:
	            detailContentBuilder.setAllEverlastingOwnPossiblityYn(Boolean.valueOf(content));
	            break;
	        case 513:
	            try {
	                detailContentBuilder.setAllEverlastingOwnFee(Integer.valueOf(content));
	            } catch (NumberFormatException e) {
	                DebugLogger.w(TAG, "TAG_ALL_EVERLASTING_OWN_FREE-NumberFormatException");
	            }
	            break;
	        case 5001:
	            try {
	                detailContentBuilder.setAllEverlastingOwnFee(Integer.valueOf(content));
	            } catch (NumberFormatException e) {
	                DebugLogger.w(TAG, "TAG_ALL_EVERLASTING_OWN_FREE-NumberFormatException");
	            }
	            break;
	        case 556:
	            try {
	                detailContentBuilder.setRepresentAuthorId(Integer.valueOf(content));
	            } catch (NumberFormatException e) {
	                DebugLogger.w(TAG, "TAG_REPRESENT_AUTHOR_ID-NumberFormatException");
	            }
	            break;
	        case 5030:
	            try {
	                detailContentBuilder.setFreeLicenseDay(Integer.valueOf(content));
	            } catch (NumberFormatException e) {
	                DebugLogger.w(TAG, "CD_TAG_freeLicenseDay-NumberFormatException");
	            }
	            break;
	        case 5038:
	            try {
	                // 507 and 5038 share the volume lending day count in the same way.
	                detailContentBuilder.setVolumeLendingDayCount(Integer.valueOf(content));
	            } catch (NumberFormatException e) {
	                DebugLogger.w(TAG, "CD_TAG_volumeLendLicenseDay-NumberFormatException");
	            }
	            break;
	        default:
	            checkElement = false;
	            break;
        }

        return checkElement;
    }

	/**
	 * Sets prices, discount rates, minimum fees, counts and descriptive texts on the detail
	 * builder. Unlike handlers 1 and 2, it runs only when no content-data builder is open, because
	 * ids such as 549 mean something else inside content data.
	 */
	private boolean onElementEnd3(int id, String content, String uri) throws SAXException {
        boolean checkElement = true;

        // For example, id 549 closing inside a 515 element: handlers 1 and 2 have no case for it,
        // this guard returns false, and onElementEnd4 stores the text as the content-data title.
        // Outside content data, the same id becomes the detail subtitle here.
        if (detailContentBuilder == null || seriesContentBuilder != null || contentDataBuilder != null) {
            return  false;
        }

        switch (id) {

            case 536:
                try {
                    detailContentBuilder.setVolumeLendPrice(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_VOLUME_LEND_PRICE-NumberFormatException");
                }
                break;
            case 537:
                try {
                    detailContentBuilder.setVolumePurchasePrice(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_VOLUME_PURCHASE_PRICE-NumberFormatException");
                }
                break;
            case 538:
                try {
                    detailContentBuilder.setVolumeLendDiscountRate(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_VOLUME_PURCHASE_PRICE-NumberFormatException");
                }
                break;
            case 539:
                try {
                    detailContentBuilder.setAllVolumeLendDiscountRate(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_ALL_VOLUME_PURCHASE_PRICE-NumberFormatException");
                }
                break;
            case 540:
                try {
                    detailContentBuilder.setVolumePurchaseDiscountRate(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_VOLUME_PURCHASE_DISCOUNT_RATE-NumberFormatException");
                }
                break;
            case 541:
                try {
                    detailContentBuilder.setAllVolumePurchaseDiscountRate(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_ALL_VOLUME_PURCHASE_DISCOUNT_RATE-NumberFormatException");
                }
                break;
            case 542:
                try {
                    detailContentBuilder.setOriginalAllVolumeLendingPrice(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_ORIGINAL_ALL_VOLUME_LENDING_PRICE-NumberFormatException");
                }
                break;
            case 5014:
                try {
                    detailContentBuilder.setOriginalAllVolumeLendingPrice(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_ORIGINAL_ALL_VOLUME_LENDING_PRICE-NumberFormatException");
                }
                break;
            case 543:
                try {
                    detailContentBuilder.setOriginalAllVolumePurchasePrice(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_ORIGINAL_ALL_VOLUME_PURCHASE_PRICE-NumberFormatException");
                }
                break;
            case 5015:
                try {
                    detailContentBuilder.setOriginalAllVolumePurchasePrice(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_ORIGINAL_ALL_VOLUME_PURCHASE_PRICE-NumberFormatException");
                }
                break;

            case 549:
            case 5025:
                // 549 and 5025 both write the subtitle. The later one wins.
                detailContentBuilder.setSubTitle(content);
                break;
            case 550:
            case 5013:
                detailContentBuilder.setNoticeContent(content);
                break;
            case 551:
            case 5036:
                detailContentBuilder.setAuthorIntroduction(content);
                break;
            case 552:
                // Only id 552 reaches the table of contents, and only outside content data.
                detailContentBuilder.setTableOfContents(content);
                break;
            case 5033:
                try {
                    detailContentBuilder.setMinVolumeBuyPrice(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_VOLUME_PURCHASE_PRICE-NumberFormatException");
                }
                break;
            case 5031:
                try {
                    detailContentBuilder.setMinVolumeLendPrice(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_VOLUME_LEND_PRICE-NumberFormatException");
                }
                break;
            case 5034:
                try {
                    detailContentBuilder.setMinVolumeLendFee(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_VOLUME_LEND_PRICE-NumberFormatException");
                }
                break;

            case 5035:
                try {
                    detailContentBuilder.setMinVolumeBuyFee(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_VOLUME_LEND_PRICE-NumberFormatException");
                }
                break;
            case 5009:
                try {
                    detailContentBuilder.setBuyPossibleCount(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "CD_TAG_buyPossibleCount-NumberFormatException");
                }
                break;
            case 5037:
                try {
                    detailContentBuilder.setLendPossibleCount(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "CD_TAG_lendPossibleCount-NumberFormatException");
                }
                break;

            case 2530:
                try {
                    // The comment count is read at this level. Individual comments are collected
                    // by onElementEnd9.
                    detailContentBuilder.setCommentCount(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_COMMENT_COUNT-NumberFormatException");
                }
                break;
			default:
				checkElement = false;
				break;
		}

        return checkElement;
    }

	/**
	 * Fills the open content-data builder, whether 515 or 516 opened it. It is skipped while a
	 * series is open, so series ids such as 4 and 5 reach onElementEnd5 instead.
	 */
	private boolean onElementEnd4(int id, String content, String uri) throws SAXException {
        boolean checkElement = true;

        // Returns false with no content data open. For example, id 4 then falls through to
        // onElementEnd7, where an open author takes it as the author type.
        if (contentDataBuilder == null || seriesContentBuilder != null) {
            return  false;
        }

        switch (id) {
        	case 104:
        	case 2573:
                try {
                    contentDataBuilder.setId(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
                }
                break;
            case 517:
                try {
                    contentDataBuilder.setPageCount(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_PAGE_COUNT-NumberFormatException");
                }
                break;
            case 2574:
                try {
                    contentDataBuilder.setVolume(Integer.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_VOLUME-NumberFormatException");
                }
                break;
            case 4:
            // The same id is the detail subtitle in onElementEnd3 when no content data is open.
            case 549:
            	contentDataBuilder.setTitle(content);
            	break;
            case 547:
            case 2576:
                contentDataBuilder.setVolumeName(content);
                break;
            case 2400:
            case 5102:
                // 2400 and 5102 both write the free flag, using the same Boolean.valueOf rule as
                // the detail flags.
                contentDataBuilder.setFreeContentYn(Boolean.valueOf(content));
                break;
            case 5304:
                contentDataBuilder.setBadgeString(content);
                break;
            case 5104:
                contentDataBuilder.setBuyType(content);
                break;
            case 5112:
                contentDataBuilder.setIsBuyPossible(Boolean.valueOf(content));
                break;
            case 5108:
                contentDataBuilder.setBuyFee(Integer.valueOf(content));
                break;
            case 5110:
                contentDataBuilder.setIsLendPossible(Boolean.valueOf(content));
                break;
            case 5109:
                // Inside content data, 5108 and 5109 are the buy and lend fees. Inside a series,
                // onElementEnd5 reads 5108 as the everlasting own fee instead.
                contentDataBuilder.setLendFee(Integer.valueOf(content));
                break;
            case 37:
                contentDataBuilder.setOriginalThumbnailImageUrl(content);
                break;
            case 524:
            case 5103:
                contentDataBuilder.setPreviewDrmFileUrl(content);
                break;
            case 103:
                contentDataBuilder.setPurchaseSequence(content);
                break;
            case 5:
            case 5105:
            	// Ids 5 and 5105 both write the thumbnail URL. Id 37 writes the original thumbnail
            	// separately.
            	contentDataBuilder.setThumbnailImageUrl(content);
            	break;
            case 525:
                contentDataBuilder.setOwnRightStartDate(content);
                break;
            case 526:
                contentDataBuilder.setOwnRightEndDate(content);
                break;
            case 535:
                contentDataBuilder.setServiceDate(content);
                break;
            case 527:
                contentDataBuilder.setLendRightStartDate(content);
                break;
            case 528:
                contentDataBuilder.setLendRightEndDate(content);
                break;
            case 1503:
            case 5100:
                try {
                    contentDataBuilder.setAgendaExistence(Boolean.valueOf(content));
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_AGENDA_EXISTENCE-NumberFormatException");
                }
            	break;
            case 5111:
                contentDataBuilder.setIsPreviewAvailable(Boolean.valueOf(content));
                break;
            case 2401:
                contentDataBuilder.setReadStatus(content);
                break;
            case 2402:
                contentDataBuilder.setReadDate(content);
                break;
			default:
				checkElement = false;
				break;
		}

        return checkElement;
	}

	/**
	 * Claims ids only while a series builder is open, and each listed id writes the series
	 * builder. Because handlers 1 to 4 step aside during a series, ids such as 4, 5 and 547 land
	 * here instead of on detail or content-data fields.
	 */
	private boolean onElementEnd5(int id, String content, String uri) throws SAXException {
		boolean checkElement = false;

		if (seriesContentBuilder != null) {
            // It starts as true and is cleared by the default branch and by a 2218 that cannot
            // attach.
            checkElement =  true;
			switch (id) {
				case 2200:
				case 2573:
					try {
						seriesContentBuilder.setId(Integer.valueOf(content));
					} catch (NumberFormatException e) {
						DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
					}
					break;
				case 3:
				case 2201:
					seriesContentBuilder.setServiceType(content);
					break;
				case 4:
				case 2202:
					seriesContentBuilder.setTitle(content);
					break;
				case 20:
				case 2203:
					seriesContentBuilder.setWritingAuthor(content);
					break;
				case 2204:
					seriesContentBuilder.setPictureAuthor(content);
					break;
				case 22:
				case 2205:
					seriesContentBuilder.setPublishCompany(content);
					break;
				case 1502:
				case 2206:
					seriesContentBuilder.setPublishDate(content);
					break;
				case 2207:
					try {
						seriesContentBuilder.setGenreNo(Integer.valueOf(content));
					} catch (NumberFormatException e) {
						DebugLogger.w(TAG, "TAG_GENRE_NO-NumberFormatException");
					}
					break;
				case 24:
				case 2222:
					// This parse has no catch, unlike the genre number above.
					seriesContentBuilder.setSeriesAgeRestrictionType(Integer.valueOf(content));
					break;

				case 404:
				case 2208:
					seriesContentBuilder.setGenreName(content);
					break;

				case 2209:
					seriesContentBuilder.setLendingPossibilityYn(Boolean.valueOf(content));
					break;
				case 2210:
					seriesContentBuilder.setEverlastingOwnPossibilityYn(Boolean.valueOf(content));
					break;

				case 5:
				case 2212:
					seriesContentBuilder.setThumbnailImageUrl(content);
					break;
				case 2211:
					seriesContentBuilder.setAllEverlastingOwnPossibilityYn(Boolean.valueOf(content));
					break;
				case 2214:
					seriesContentBuilder.setExperienceEditionYn(Boolean.valueOf(content));
					break;
				case 2215:
					seriesContentBuilder.setEverlastingOwnFee(Integer.valueOf(content));
					break;
				case 2216:
					seriesContentBuilder.setVolumePurchasePrice(Integer.valueOf(content));
					break;
				case 2217:
					seriesContentBuilder.setVolumePurchaseDiscountRate(Integer.valueOf(content));
					break;
				case 547:
				case 2224:
					seriesContentBuilder.setSeriesVolumeName(content);
					break;
				case 2227:
					seriesContentBuilder.setFreeVolumeCount(Integer.valueOf(content));
					break;
				case 2226:
					seriesContentBuilder.setSeriesSortOrder(Integer.valueOf(content));
					break;
				case 826:
					seriesContentBuilder.setServiceStateCode(content);
					break;
				case 2218:
					// A series author normally closes here, so the 2218 branch in onElementEnd8 is
					// reached only when detailContentBuilder is null while a series and an author
					// are open.
					if (authorBuilder != null && detailContentBuilder != null) {
						seriesContentBuilder.addAuthor(authorBuilder.build());
						authorBuilder = null;
					} else {
						// With no author open, 2218 moves on to later handlers and finally to the
						// base class.
						checkElement = false;
					}
					break;
				case 2223:
				case 5012:
					seriesContentBuilder.setSeriesMobileServiceYn(Boolean.valueOf(content));
				    break;
                case 5108:
                    // Inside a series, 5108 is the everlasting own fee, the same setter as 2215.
                    seriesContentBuilder.setEverlastingOwnFee(Integer.valueOf(content));
                    break;
				default:
					checkElement = false;
					break;
			}
		}

		return checkElement;
	}

	@Override
	public void onElementEnd(int id, String content, String uri) throws SAXException {
        // The handlers run in this order, and the first that returns true ends the dispatch. For
        // example, 2219 inside a series author: handlers 1 to 4 step aside, 5 to 7 have no case
        // for it, and onElementEnd8 sets the author id. Moving a handler changes which field an id
        // lands in.
        if (onElementEnd1(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd2(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd3(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd4(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd5(id, content, uri) == true) {
		    // do nothing
        } else if (onElementEnd6(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd7(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd8(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd9(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd10(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd11(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd12(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd13(id, content, uri) == true) {
			// do nothing
        } else if (onElementEnd14(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd15(id, content, uri) == true) {
            // do nothing
        } else if (onElementEnd16(id, content, uri) == true) {
			// do nothing
		} else if (onElementEnd17(id, content, uri) == true) {
			// do nothing
		} else {
			// Reached only when no handler claimed the id, including when a guard rejected it
			// because a builder was missing.
			super.onElementEnd(id, content, uri);
		}
	}

	/**
	 * Closes the top-level, content-data and series containers. It also routes ids 518, 519, 520,
	 * 5101 and 523 to the content-data builder when one is open, otherwise to the detail builder.
	 * It runs without a guard, after the scalar handlers.
	 */
	private boolean onElementEnd6(int id, String content, String uri) throws SAXException {
        boolean checkElement = true;

        switch (id) {

            case 102:
                // contentBuilder is inherited and filled elsewhere. If it or the detail builder is
                // missing, the id falls through to the later handlers and the base class, and
                // detailContent stays null.
                if (contentBuilder != null && detailContentBuilder != null) {
                    detailContentBuilder.setContent(contentBuilder.build());
					contentBuilder = null;

                    // This is the only place detailContent is assigned. Nulling the builder makes
                    // handlers 1 to 3 reject every id that follows.
                    detailContent = detailContentBuilder.build();
                    detailContentBuilder = null;
                } else {
                    checkElement = false;
                }
                break;
			case 515:
				if (contentDataBuilder != null && detailContentBuilder != null) {
					// Attaches the finished ContentData in closing order and clears the field, so
					// onElementEnd3 applies again.
					detailContentBuilder.addContentData(contentDataBuilder.build());
					contentDataBuilder = null;
				} else {
					checkElement = false;
				}
				break;
			case 516:
				// A 516 that closes with no open detail builder falls through to the later
				// handlers.
				if (contentDataBuilder != null && detailContentBuilder != null) {
					//comic,novel일 때 처리
					if(isComicAndNovelContent){
						// Builds with the inherited contentsNoInVolume. The early return reports
						// the id as handled and skips the volume parse below.
						detailContentBuilder.addContentData(contentDataBuilder.build(contentsNoInVolume));
						contentDataBuilder = null;
						return checkElement;
					}
					try {
						// Inside a 515 element, the 516 text is that data's volume number. The
						// builder stays open until 515 closes.
						contentDataBuilder.setVolume(Integer.valueOf(content));
					} catch (NumberFormatException e) {
						DebugLogger.w(TAG, "TAG_VOLUME-NumberFormatException");
					}
				} else {
					checkElement = false;
				}
				break;

            case 1906:
                if (seriesContentBuilder != null && detailContentBuilder != null) {
                    // Attaches the series and clears the field, which re-enables handlers 1 to 4
                    // for the ids that follow.
                    detailContentBuilder.addSeriesContent(seriesContentBuilder.build());
                    seriesContentBuilder = null;
                } else {
                    checkElement = false;
                }
                break;
			case 520:
			case 5101:
				// The same id serves both levels, so the DRM file URL goes to the innermost open
				// builder. When neither builder is open, the id falls through.
				if(contentDataBuilder != null){
					contentDataBuilder.setDrmFileUrl(content);
				}else if(detailContentBuilder != null){
					detailContentBuilder.setDrmFileUrl(content);
				}else {
					checkElement = false;
				}
				break;
            case 518:
				if(contentDataBuilder != null){
					contentDataBuilder.setRightStartDate(content);
				}else if(detailContentBuilder != null){
					detailContentBuilder.setRightStartDate(content);
				}else {
					checkElement = false;
				}
                break;
            case 519:
				if(contentDataBuilder != null){
					contentDataBuilder.setRightEndDate(content);
				}else if(detailContentBuilder != null){
					detailContentBuilder.setRightEndDate(content);
				}else {
					checkElement = false;
				}
                break;
			case 523:
				if(contentDataBuilder != null){
					try {
						// Content data keeps the file size as a Long, while the detail level
						// parses an Integer. If the content-data parse fails, the id is released
						// to the later handlers.
						contentDataBuilder.setFileSize(Long.valueOf(content));
					} catch (NumberFormatException e) {
							DebugLogger.w(TAG, "ContentData TAG_FILE_SIZE-NumberFormatException");
							checkElement = false;
					}
				}else if(detailContentBuilder != null){
					try {
						detailContentBuilder.setFileSize(Integer.valueOf(content));
					} catch (NumberFormatException e) {
						DebugLogger.w(TAG, "DetailContent TAG_FILE_SIZE-NumberFormatException");
					}
					// the remaining handlers still receive this tag
					checkElement = false;
				}else {
					checkElement = false;
				}
				break;

            default:
                checkElement = false;
                break;
		}

        return checkElement;
	}

	/**
	 * Fills a detail-level author opened by 1801. Because it comes after onElementEnd4 and
	 * onElementEnd5, ids 4 and 64 reach it only when neither content data nor a series is open.
	 */
	private boolean onElementEnd7(int id, String content, String uri) throws SAXException {
		boolean checkElement = false;

		if (authorBuilder != null) {
			checkElement = true;
			switch (id) {
			case 63:
				try {
					authorBuilder.setAuthorId(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
				}
				break;
			case 4:
				authorBuilder.setAuthorType(content);
				break;
			case 1805:
				authorBuilder.setAuthorType(content);
				break;
			case 64:
				authorBuilder.setName(content);
				break;
			case 1801:
				// A 1801 closing inside a series is not attached here. The id continues down the
				// chain with the author still open.
				if (detailContentBuilder != null && seriesContentBuilder == null) {
					detailContentBuilder.addAuthor(authorBuilder.build());
					authorBuilder = null;
				} else {
					checkElement = false;
				}
				break;
			default:
				checkElement = false;
				break;
			}

		}

		return checkElement;
	}

	/**
	 * Fills an author opened by 2218 inside a series, using its own ids 2219, 2220 and 2221. It
	 * claims nothing unless both the series and the author builders are open.
	 */
	private boolean onElementEnd8(int id, String content, String uri) throws SAXException {
		boolean checkElement = true;

		if (seriesContentBuilder != null && authorBuilder != null) {
			switch (id) {
			case 2219:
				try {
					authorBuilder.setAuthorId(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_CONTENT_ID-NumberFormatException");
				}
				break;
			case 2221:
				authorBuilder.setAuthorType(content);
				break;
			case 2220:
				authorBuilder.setName(content);
				break;
			case 2218:
				// Reached only when onElementEnd5 declined 2218, which happens when
				// detailContentBuilder is null.
				seriesContentBuilder.addAuthor(authorBuilder.build());
				authorBuilder = null;
				break;
			default:
				checkElement = false;
				break;
			}
		} else {
			checkElement = false;
		}

		return checkElement;
	}

	/**
	 * Collects one comment opened by 2532. The comment's fields are claimed only while its builder
	 * is open, and closing 2532 adds the comment to the detail builder.
	 */
	private boolean onElementEnd9(int id, String content, String uri) throws SAXException {
		boolean checkElement = false;

		if (commentBuilder != null) {
			checkElement = true;
			switch (id) {
                case 2532:
                    // With no detail builder, the comment stays open and the id moves on to later
                    // handlers.
                    if (detailContentBuilder != null) {
                        detailContentBuilder.addComment(commentBuilder.build());
                        commentBuilder = null;
                    } else {
                        checkElement = false;
                    }
                    break;
                case 2533:
                    try {
                        commentBuilder.setCommentNo(Integer.valueOf(content));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_COMMENT_NO-NumberFormatException");
                    }
                    break;
                case 2539:
                    commentBuilder.setRegisteredDate(content);
                    break;
                case 2538:
                    commentBuilder.setModifiedDate(content);
                    break;
                case 2543:
                    commentBuilder.setWriterId(content);
                    break;
                case 2544:
                    commentBuilder.setWriterNickName(content);
                    break;
                case 2541:
                    commentBuilder.setTicketId(content);
                    break;
                case 2540:
                    try {
                        commentBuilder.setStatus(Integer.valueOf(content));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_STATUS-NumberFormatException");
                    }
                    break;
                case 2534:
                    commentBuilder.setContents(content);
                    break;
                case 2537:
                    try {
                        commentBuilder.setMobile(Boolean.valueOf(content));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_MOBILE-NumberFormatException");
                    }
                    break;
                case 2542:
                    try {
                        commentBuilder.setVisible(Boolean.valueOf(content));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_VISIBLE-NumberFormatException");
                    }
                    break;
                case 2536:
                    try {
                        commentBuilder.setMine(Boolean.valueOf(content));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_MINE-NumberFormatException");
                    }
                    break;
                case 2535:
                    try {
                        commentBuilder.setDeleted(Boolean.valueOf(content));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_DELETED-NumberFormatException");
                    }
                    break;
                default:
                    checkElement = false;
                    break;
			}
		}

		return checkElement;
	}

	/**
	 * Collects one contents collection opened by 2562. It runs before onElementEnd16, so when a
	 * collection and an event are both open, the collection takes the shared id 5564.
	 */
	private boolean onElementEnd10(int id, String content, String uri) throws SAXException {
		boolean checkElement = false;

		if (contentsCollectionBuilder != null) {
			checkElement = true;
			switch (id) {
                case 2562:
                    if (detailContentBuilder != null) {
                        detailContentBuilder.addContentsCollection(contentsCollectionBuilder.build());
                        contentsCollectionBuilder = null;
                    } else {
                        checkElement = false;
                    }
                    break;
                case 303:
                    try {
                        contentsCollectionBuilder.setCollectionSequence(Integer.valueOf(content));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_COLLECTION_SEQUENCE-NumberFormatException");
                    }
                    break;
                case 2563:
                    contentsCollectionBuilder.setCollectionTitle(content);
                    break;
                case 5564:
                    contentsCollectionBuilder.setEventTypeCode(content);
                    break;
				case 2564:
					try {
						contentsCollectionBuilder.setDiscountRate(Integer.valueOf(content));
					} catch (NumberFormatException e) {
						DebugLogger.w(TAG, "TAG_COLLECTION_SEQUENCE-NumberFormatException");
					}
				    break;
				default:
					checkElement = false;
					break;
			}
		}

		return checkElement;
	}

	/**
	 * Collects an also-bought entry opened by 5307, or an entry opened by 5314. Each opening has
	 * its own set of field ids. The closing id stores 1 for 5307 and 0 for 5314, then adds the
	 * entry to the already-built detailContent.
	 */
	private boolean onElementEnd11(int id, String content, String uri) throws SAXException {
		boolean checkElement = false;

		if (alsoBoughtContentsBuilder != null) {
			checkElement = true;
			switch (id) {
		    	case 5314:
		    		alsoBoughtContentsBuilder.setIsAlsoBoughtContents(0);
					// This writes to the built detailContent rather than the builder, so it
					// depends on id 102 having closed before this element closes.
					detailContent.addAlsoBoughtContents(alsoBoughtContentsBuilder.build());
					alsoBoughtContentsBuilder = null;
					break;
				case 5315:
					try {
						alsoBoughtContentsBuilder.setId(Integer.valueOf(content));
					} catch (NumberFormatException e) {
						DebugLogger.w(TAG, "TAG_GENRE_POPULAR_CONTENTS_NO-NumberFormatException");
					}
					break;
				case 5326:
					alsoBoughtContentsBuilder.setContentsTypeCode(content);
					break;
				case 5316:
					alsoBoughtContentsBuilder.setServiceType(content);
					break;
				case 5317:
					alsoBoughtContentsBuilder.setTitle(content);
					break;
				case 5318:
					alsoBoughtContentsBuilder.setThumbnailImageUrl(content);
					break;
				case 5319:
					alsoBoughtContentsBuilder.setWritingAuthor(content);
					break;
				case 5320:
					alsoBoughtContentsBuilder.setPictureAuthor(content);
					break;
				case 5324:
					try {
						alsoBoughtContentsBuilder.setAgeRestrictionType(Integer.valueOf(content));
					} catch (NumberFormatException e) {
						DebugLogger.w(TAG, "TAG_GENRE_POPULAR_CONTENTS_AGE_RESTRICTION_TYPE-NumberFormatException");
					}
					break;
				case 5307:
					alsoBoughtContentsBuilder.setIsAlsoBoughtContents(1);
					// The same precondition holds: detailContent must already be built.
					detailContent.addAlsoBoughtContents(alsoBoughtContentsBuilder.build());
					alsoBoughtContentsBuilder = null;
					break;
				case 5308:
					try {
						alsoBoughtContentsBuilder.setId(Integer.valueOf(content));
					} catch (NumberFormatException e) {
						DebugLogger.w(TAG, "TAG_ALSO_BOUGHT_CONTENTS_NO-NumberFormatException");
					}
					break;
				case 5325:
						alsoBoughtContentsBuilder.setContentsTypeCode(content);
					break;
				case 5309:
					alsoBoughtContentsBuilder.setServiceType(content);
					break;
				case 5310:
					alsoBoughtContentsBuilder.setTitle(content);
					break;
				case 5311:
					alsoBoughtContentsBuilder.setThumbnailImageUrl(content);
					break;
				case 5312:
					alsoBoughtContentsBuilder.setWritingAuthor(content);
					break;
				case 5323:
                    try {
                        alsoBoughtContentsBuilder.setAgeRestrictionType(Integer.valueOf(content));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_ALSO_BOUGHT_CONTENTS_AGE_RESTRICTION_TYPE-NumberFormatException");
                    }
                    break;
				case 5313:
					alsoBoughtContentsBuilder.setPictureAuthor(content);
					break;
				default:
					checkElement = false;
					break;
			}
		}

		return checkElement;
	}

	/**
	 * Holds one trailer opened by 5811. Closing 5811 replaces any earlier trailer on the detail
	 * builder, so the detail builder must still be open at that point.
	 */
	private boolean onElementEnd12(int id, String content, String uri) throws SAXException {
		boolean checkElement = false;

		if (trailerInfoBuilder != null) {
			checkElement = true;
			switch (id) {
                case 5811:
                    detailContentBuilder.setTrailerInfo(trailerInfoBuilder.build());
                    trailerInfoBuilder = null;
                    break;
                case 5812:
                    trailerInfoBuilder.setTrailerContents(Boolean.valueOf(content));
                    break;
                case 5813:
                    trailerInfoBuilder.setTrailerBannerUrl(content);
                    break;
				default:
					checkElement = false;
					break;
			}
		}

		return checkElement;
	}

	/**
	 * Collects related series entries opened by 5821 into Content objects. Each closing 5821 adds
	 * one to the detail builder, which must still be open.
	 */
	private boolean onElementEnd13(int id, String content, String uri) throws SAXException {
		boolean checkElement = false;

		if (relatedSeriesContentDataBuilder != null) {
			checkElement = true;
			switch (id) {
				case 5821:
					detailContentBuilder.addRelatedSeriesContent(relatedSeriesContentDataBuilder.build());
					relatedSeriesContentDataBuilder = null;
					break;
				case 5823:
					try {
						relatedSeriesContentDataBuilder.setId(Integer.valueOf(content));
					} catch (NumberFormatException e) {
						DebugLogger.w(TAG, "TAG_RELATED_SERIES_CONTENTS_NO-NumberFormatException");
					}
					break;
				case 5822:
					relatedSeriesContentDataBuilder.setServiceType(content);
					break;
				case 5824:
					relatedSeriesContentDataBuilder.setTitle(content);
					break;
				case 5825:
                    try {
                        relatedSeriesContentDataBuilder.setAgeRestrictionType(Integer.valueOf(content));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_RELATED_SERIES_AGE_RESTRICTION_TYPE-NumberFormatException");
                    }
                    break;
				default:
					checkElement = false;
					break;
			}
		}

		return checkElement;
	}

    /**
     * Collects hash tags opened by 5830. Each closing 5830 adds one to the open detail builder,
     * and a non-numeric sequence is logged and skipped.
     */
    private boolean onElementEnd14(int id, String content, String uri) throws SAXException {
        boolean checkElement = false;

        if (hashTagBuilder != null) {
            checkElement = true;
            switch (id) {
                case 5830:
                    detailContentBuilder.addHashTag(hashTagBuilder.build());
                    hashTagBuilder = null;
                    break;
                case 5831:
                    try {
                        hashTagBuilder.setSeq(Integer.valueOf(content));
                    } catch (NumberFormatException e) {
                        DebugLogger.w(TAG, "TAG_HASH_TAG_SEQ-NumberFormatException");
                    }
                    break;
                case 5832:
                    hashTagBuilder.setName(content);
                    break;
                default:
                    checkElement = false;
                    break;
            }
        }

        return checkElement;
    }

	/**
	 * Holds coming-soon info opened by 5850 and adds it to the open detail builder when 5850
	 * closes.
	 */
	private boolean onElementEnd15(int id, String content, String uri) throws SAXException {
		boolean checkElement = false;

		if (comingSoonInfoBuilder != null) {
			checkElement = true;
			switch (id) {
                case 5850:
                    detailContentBuilder.addComingSoonInfo(comingSoonInfoBuilder.build());
                    comingSoonInfoBuilder = null;
                    break;
                case 5851:
                    comingSoonInfoBuilder.setComingSoonContents(Boolean.valueOf(content));
                    break;
                case 5852:
                    comingSoonInfoBuilder.setComingSoonReviewMessage(content);
                    break;
				default:
					checkElement = false;
					break;
			}
		}

		return checkElement;
	}
	
	/**
	 * Collects events opened by 5516 and adds each one to the detail builder when 5516 closes.
	 */
	private boolean onElementEnd16(int id, String content, String uri) throws SAXException { 
		boolean checkElement = false; 

		if (eventCollectionBuilder != null) { 
			checkElement = true; 
			switch (id) {
		    	case 5516: 
					// Without a detail builder, the closing id is still claimed, but the event
					// builder stays open and nothing is attached.
					if (detailContentBuilder == null)
						break;

					detailContentBuilder.addEvent(eventCollectionBuilder.build());
					eventCollectionBuilder = null;
				   	break; 
				case 5561:
					try {
						eventCollectionBuilder.setEventNo(Integer.valueOf(content));
					} catch (NumberFormatException e) {
						DebugLogger.w(TAG, "TAG_EVENT_NO-NumberFormatException");
					}
					break;
				case 5562:
					eventCollectionBuilder.setEventTitle(content);
					break;
				case 5563:
					eventCollectionBuilder.setEventImageURL(content);
					break;
				case 5564:
					eventCollectionBuilder.setEventTypeCode(content);
					break;
				case 5565:
					try {
						eventCollectionBuilder.setEventOrder(Integer.valueOf(content));
					} catch (NumberFormatException e) {
						DebugLogger.w(TAG, "TAG_EVENT_NO-NumberFormatException");
					}
					break;
				default: 
					checkElement = false; 
					break; 
			} 
		} 

		return checkElement; 
	}


	/**
	 * Holds time-deal info opened by 5883. Its remaining-time text comes from id 5566, and closing
	 * 5883 sets the info on the open detail builder, replacing any earlier value.
	 */
	private boolean onElementEnd17(int id, String content, String uri) throws SAXException {
		boolean checkElement = false;

		if (timeDealInfoBuilder != null) {
			checkElement = true;
			switch (id) {
                case 5883:
                    detailContentBuilder.setTimeDealInfo(timeDealInfoBuilder.build());
                    timeDealInfoBuilder = null;
                    break;
                case 5884:
                    timeDealInfoBuilder.setTimeDealContents(Boolean.valueOf(content));
                    break;
				case 5566:
					timeDealInfoBuilder.setRemainTimeString(content);
					break;
				default:
					checkElement = false;
					break;
			}
		}

		return checkElement;
	}
}
