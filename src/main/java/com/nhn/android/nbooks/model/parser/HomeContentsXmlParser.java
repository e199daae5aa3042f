/*
 * Builds a HomeContents tree from SAX callbacks that ContentXmlHandler forwards as integer element
 * codes, with each element's text arriving at its end. A start code opens either a fresh list or a
 * fresh builder for a nested object. An end code does one of three things: it fills a field, moves
 * a finished item into its list, or hands a closed list to its parent builder. The root end code 1
 * then builds the result. Nesting is tracked only by which list and builder fields are non-null,
 * and codes no handler claims fall through to the base parser.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.NovelSerialCategory;
import com.nhn.android.nbooks.entry.home.Content;
import com.nhn.android.nbooks.entry.home.ContentGroup;
import com.nhn.android.nbooks.entry.home.Event;
import com.nhn.android.nbooks.entry.home.HomeBanner;
import com.nhn.android.nbooks.entry.home.HomeContents;
import com.nhn.android.nbooks.entry.home.Review;
import com.nhn.android.nbooks.entry.home.Section;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HomeContentsXmlParser extends ContentXmlParser {
	private static final String TAG = "HomeContentsXmlParser";
	/**
	 * Assigned only at a root end that finds an open root builder; before that it is null.
	 */
	private HomeContents homeContents;

    /**
     * Non-null only between root start and root end; onElementEndForResultChild relies on this to
     * know that top-level lists and the last update text belong to it.
     */
    private HomeContents.Builder homeContentsBuilder;
	
	/**
	 * Each list and builder pair below has the same life cycle: the list start code allocates the
	 * list and each item start code allocates a builder. Each item end builds into the list and
	 * nulls the builder, and the list end passes the list to its parent builder and nulls the
	 * list.
	 */
	private List<Section> sectionList;
	private Section.Builder sectionBuilder;

	/**
	 * Attached to the current section at end code 5506, but only if a section builder is still
	 * open at that moment.
	 */
	private List<ContentGroup> contentGroupList;
	private ContentGroup.Builder contentGroupBuilder;
	
	/**
	 * Contents can belong to a section or to a content group; which one is decided at end code 101
	 * by whether a content group builder is open, not at the list's start.
	 */
	private List<Content> contentList;
	private Content.Builder contentBuilder;

	private List<Event> eventList;
	private Event.Builder eventBuilder;

	private List<Review> reviewList;
	private Review.Builder reviewBuilder;

    /**
     * Floating banners, full banners and serial categories hang directly off the root builder
     * rather than off a section.
     */
    private List<HomeBanner> floatingBannerList;
    private HomeBanner.Builder floatingBannerBuilder;

    private List<HomeBanner> fullBannerList;
    private HomeBanner.Builder fullBannerBuilder;

    private List<NovelSerialCategory> novelSerialCategoryList;
    private NovelSerialCategory.Builder novelSerialCategoryBuilder;

	@Override
    protected DefaultHandler getContentHandler() {
        return new ContentXmlHandler(this);
    }

	/**
	 * Returns null until a root end has been processed; the field is reassigned on each completed
	 * root, so it holds the latest parse only.
	 */
	public HomeContents getResult() {
		return homeContents;
	}

	/**
	 * Only allocates containers: leaf values come with the end callback, so no text is read here.
	 * Starting a list or builder replaces whatever that field already held, so a repeated start
	 * drops data not yet handed to a parent. Codes not listed go to the base parser.
	 */
	@Override
	public void onElementStart(int el, Attributes attributes, String localPart) throws SAXException {
		switch(el) {
		case 1: // root
			homeContentsBuilder = new HomeContents.Builder();
			break;

		case 5500: // Sections Node
			sectionList = new ArrayList<Section>();
			break;
		
		case 5501: // Section Node
			sectionBuilder = new Section.Builder();
			break;

		case 5506: // CourseGroups Node
			contentGroupList = new ArrayList<ContentGroup>();
			break;
		
		case 5510: // CourseGroup Node
			contentGroupBuilder = new ContentGroup.Builder();
			break;

		case 101: // Contents Node
			contentList = new ArrayList<Content>();
			break;
		
		case 102: // Content Node
			contentBuilder = new Content.Builder();
			break;

		case 5508: // Events Node
			eventList = new ArrayList<Event>();
			break;

		case 5516: // Event Node
			eventBuilder = new Event.Builder();
			break;

		case 5509: // Reviews Node
			reviewList = new ArrayList<Review>();
			break;
			
		case 5519: // Review Node
			reviewBuilder = new Review.Builder();
			break;

        case 5526: // Floating Banner List Node
            floatingBannerList = new ArrayList<HomeBanner>();
            break;

        case 5527: // Floating Banner Node
            floatingBannerBuilder = new HomeBanner.Builder();
            break;

        case 5536: // Full Banner List Node
            fullBannerList = new ArrayList<HomeBanner>();
            break;

        case 5537: // Full Banner Node
            fullBannerBuilder = new HomeBanner.Builder();
            break;

        case 5538: // Serial Category List Node
            novelSerialCategoryList = new ArrayList<NovelSerialCategory>();
            break;

        case 5539: // Serial Category Node
            novelSerialCategoryBuilder = new NovelSerialCategory.Builder();
            break;

		default:
			super.onElementStart(el, attributes, localPart);
			break;
		}
	}

	/**
	 * Offers the end code to each handler in a fixed order and stops at the first that claims it.
	 * A handler claims a code only when its guard field is non-null and the code is in its switch.
	 * The order decides shared codes: thumbnail 5 and age 24 go to an open content builder before
	 * event, review or banner builders. Code 101 is routed by the section handler before the
	 * content group handler can see it.
	 */
	@Override
	public void onElementEnd(int el, String text, String localPart) throws SAXException {
		if (onElementEndForResultChild(el, text, localPart)) {
			
		} else if (onElementEndForSectionListChild(el, text, localPart)) {
			
		} else if (onElementEndForSectionChild(el, text, localPart)) {
			
		} else if (onElementEndForContentGroupListChild(el, text, localPart)) {
			
		} else if (onElementEndForContentGroupChild(el, text, localPart)) {
			
		} else if (onElementEndForContentListChild(el, text, localPart)) {
			
		} else if (onElementEndForContentChild(el, text, localPart)) {
			
		} else if (onElementEndForEventListChild(el, text, localPart)) {
			
		} else if (onElementEndForEventChild(el, text, localPart)) {
			
		} else if (onElementEndForReviewListChild(el, text, localPart)) {
			
		} else if (onElementEndForReviewChild(el, text, localPart)) {
			
		} else if (onElementEndForFloatingBannerListChild(el, text, localPart)) {

		} else if (onElementEndForFloatingBannerChild(el, text, localPart)) {

		} else if (onElementEndForFullBannerListChild(el, text, localPart)) {

		} else if (onElementEndForFullBannerChild(el, text, localPart)) {

		} else if (onElementEndForNovelSerialCategoryListChild(el, text, localPart)) {

		} else if (onElementEndForNovelSerialCategoryChild(el, text, localPart)) {

		} else {
			// No handler has a case for code 1, so a root end always reaches this switch.
			switch(el) {
			
			case 1: // root
				// The guard makes a root end without a matching start leave homeContents
				// unchanged. Nulling the builder afterwards stops later end codes from being
				// claimed by onElementEndForResultChild.
				if (homeContentsBuilder != null) {
					homeContents = homeContentsBuilder.build();
					homeContentsBuilder = null;
				}
				break;
				
			default:
				super.onElementEnd(el, text, localPart);
				break;
			}
		}
	}
	
	/**
	 * Handles end codes of direct children of the root while the root builder is open. Each closed
	 * list is handed over and its field nulled, which also switches off that list's item handler.
	 * Example: start 1, start 5526, then items ending with 5527, then end 5526 puts the banner
	 * list on the root builder. A list end with no prior list start passes null.
	 */
	private boolean onElementEndForResultChild(int el, String text, String localPart) throws SAXException {
		boolean handled = false;
		if (homeContentsBuilder != null) {
			handled = true;
			switch (el) {
			case 5500: // Sections Node
				homeContentsBuilder.setSectionList(sectionList);
				sectionList = null;
				break;
			case 2: // last_update Node
				// While the root builder is open, code 2 is taken here and does not reach the base
				// parser.
				homeContentsBuilder.setLastUpdate(text);
				break;
            case 5526: // Floating Banner List Node
                homeContentsBuilder.setFloatingBannerList(floatingBannerList);
                floatingBannerList = null;
                break;
            case 5536: // Full Banner List Node
                homeContentsBuilder.setFullBannerList(fullBannerList);
                fullBannerList = null;
                break;
            case 5538: // Serial Category List Node
                homeContentsBuilder.setNovelSerialCategoryList(novelSerialCategoryList);
                novelSerialCategoryList = null;
                break;
			default:
				handled = false;
				break;
			}
		}
		return handled;
	}
	
	/**
	 * Closes one section: on end code 5501 while a section list exists, the finished builder is
	 * built and appended, so sections keep document order.
	 */
	private boolean onElementEndForSectionListChild(int el, String text, String localPart) {
		boolean handled = false;
		if (sectionList != null) {
			handled = true;
			switch (el) {
			case 5501: // Section End Node
				sectionList.add(sectionBuilder.build());
				// Nulled so that leaf codes after this section are no longer routed to
				// onElementEndForSectionChild.
				sectionBuilder = null;
				break;
			default:
				handled = false;
				break;
			}
		}
		return handled;
	}

	/**
	 * Fills the open section from its leaf elements and attaches the nested lists it owns. It runs
	 * before the content group handler, so it also receives code 101 for contents nested inside a
	 * group.
	 */
	private boolean onElementEndForSectionChild(int el, String text, String localPart) {
		boolean handled = false;
		if (sectionBuilder != null) {
			handled = true;
			switch (el) {
			case 5502: // cardtype Node
				sectionBuilder.setCardType(text);
				break;
			case 5503: // moretype Node
				sectionBuilder.setMoreType(text);
				break;
			case 5504: // section_name Node
				sectionBuilder.setSectionName(text);
				break;
			case 5505: // param Node
				sectionBuilder.setParameter(text);
				break;
			case 5533: // splustitle Node
				sectionBuilder.setSectionTitle(text);
				break;
            case 5531: // splusDescription Node
                sectionBuilder.setSectionDescription(text);
                break;
			case 5506: // CourseGroups Node
				sectionBuilder.setContentGroupList(contentGroupList);
				contentGroupList = null;
				break;
			// With a group open the contents belong to the group, otherwise to the section. For
			// example, section > group > contents ends while contentGroupBuilder is set, so the
			// list goes to the group.
			case 101: // contents Node
				if (contentGroupBuilder == null) {
					sectionBuilder.setContentList(contentList);
				} else {
					contentGroupBuilder.setContentList(contentList);
				}
				// Cleared in both branches so onElementEndForContentListChild stops claiming code
				// 102 once the list has closed.
				contentList = null;
				break;
            case 5508: // Events Node
                sectionBuilder.setEventList(eventList);
                eventList = null;
                break;
            case 5509: // Reviews Node
                sectionBuilder.setReviewList(reviewList);
                reviewList = null;
                break;
			default:
				handled = false;
				break;
			}
		}
		return handled;
	}
	
	/**
	 * Closes one content group on end code 5510 and appends it. Nulling the builder matters
	 * because onElementEndForSectionChild checks it to decide where a later contents list goes.
	 */
	private boolean onElementEndForContentGroupListChild(int el, String text, String localPart) {
		boolean handled = false;
		if (contentGroupList != null) {
			handled = true;
			switch (el) {
			case 5510: // coursegroup End Node
				contentGroupList.add(contentGroupBuilder.build());
				contentGroupBuilder = null;
				break;
			default:
				handled = false;
				break;
			}
		}
		return handled;
	}

	/**
	 * Fills the open content group. Its code 101 case runs only when no section builder is open,
	 * because onElementEndForSectionChild claims that code first otherwise.
	 */
	private boolean onElementEndForContentGroupChild(int el, String text, String localPart) {
		boolean handled = false;
		if (contentGroupBuilder != null) {
			handled = true;
			switch (el) {
			case 5512: // CourseGroup_title Node
				contentGroupBuilder.setGroupTitle(text);
				break;
			case 5511: // CourseGroup_code Node
				contentGroupBuilder.setGroupCode(text);
				break;
			case 5534: // targettype Node
				contentGroupBuilder.setGroupTargetType(text);
				break;
			case 101: // contents Node
				contentGroupBuilder.setContentList(contentList);
				contentList = null;
				break;
			default:
				handled = false;
				break;
			}
		}
		return handled;
	}
	
	/**
	 * Appends each finished content on end code 102 while a contents list is open.
	 */
	private boolean onElementEndForContentListChild(int el, String text, String localPart) {
		boolean handled = false;
		if (contentList != null) {
			handled = true;
			switch (el) {
			case 102: // content End Node
				contentList.add(contentBuilder.build());
				contentBuilder = null;
				break;
			default:
				handled = false;
				break;
			}
		}
		return handled;
	}

	/**
	 * Copies leaf values into the open content. Numeric fields are parsed from the end text; "15"
	 * sets 15, while unparsable text such as "" or "12a" logs a warning and skips the setter.
	 * Yes/no fields use Boolean.valueOf, which gives true only for "true" in any letter case, so
	 * any other text, including null, gives false.
	 */
	private boolean onElementEndForContentChild(int el, String text, String localPart) {
		boolean handled = false;
		if (contentBuilder != null) {
			handled = true;
			switch (el) {
			case 3: // servicetype Node
				contentBuilder.setServiceType(text);
				break;
			case 4: // itemname Node
				contentBuilder.setTitle(text);
				break;
			case 5: // thumbnailImageURL Node
				contentBuilder.setThumbnailImageURL(text);
				break;
			case 20: // WritingAuthorName Node
				contentBuilder.setWritingAuthorName(text);
				break;
			case 21: // PictureAuthorName Node
				contentBuilder.setPictureAuthorName(text);
				break;

			case 24: // ageRestrictionType Node
				try {
					contentBuilder.setAgeRestrictionType(Integer.valueOf(text).intValue());
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_AGE_RESTRICTION_TYPE-NumberFormatException");
				}
				break;
			case 5514: // totalVolumeCount Node
				try {
					contentBuilder.setTotalVolumeCount(Integer.valueOf(text).intValue());
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_TOTALVOLUMECOUNT-NumberFormatException");
				}
				break;
			case 28: // freeVolumeCount Node
				try {
					contentBuilder.setFreeVolumeCount(Integer.valueOf(text).intValue());
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_FREE_VOLUME_COUNT-NumberFormatException");
				}
				break;
			case 501: // TerminationYn Node
				contentBuilder.setTerminationYn(Boolean.valueOf(text));
				break;
			case 5515: // SeriesBannerLabel Node
				contentBuilder.setSeriesBannerLabel(text);
				break;
            case 2573: // ContentsNo Node
                try {
                    contentBuilder.setContentsNo(Integer.valueOf(text).intValue());
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_CONTENTS_NO-NumberFormatException");
                }
                break;
            case 5566: // RemainTimeString Node
                contentBuilder.setRemainTimeString(text);
                break;
            // Parsed as a float, so "4.5" gives 4.5f; a NumberFormatException is logged and the
            // setter skipped, as for the integer fields.
            case 5018: // starScoreAverage Node
                try {
                    contentBuilder.setStartScoreAverage(Float.valueOf(text).floatValue());
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "CD_TAG_starScoreAverage-NumberFormatException");
                }
                break;
            case 5853: // comingsoonEvent Node
                contentBuilder.setComingSoonEvent(text);
                break;
            case 5892: // TimeDealYn Node
                contentBuilder.setTimeDealYn(Boolean.valueOf(text));
                break;
            case 5523: // Description Node
                contentBuilder.setDescription(text);
                break;
            case 404: // genreName Node
                contentBuilder.setGenreName(text);
                break;
            case 5304: // badgestring Node
                contentBuilder.setBadgeString(text);
                break;
            case 5513: // Backgroundimageurl Node
                contentBuilder.setBackgroundImageURL(text);
                break;
            case 5525: // top100rankdifference Node
                contentBuilder.setTop100RankDifference(text);
                break;
            case 531: // SerialYn Node
                contentBuilder.setSerialYn(Boolean.valueOf(text).booleanValue());
                break;
            case 540: // VolumePurchaseDiscountRate Node
                try {
                    contentBuilder.setVolumePurchaseDiscountRate(Integer.valueOf(text).intValue());
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_VOLUME_PURCHASE_DISCOUNT_RATE-NumberFormatException");
                }
                break;
			default:
				handled = false;
				break;
			}
		}
		return handled;
    }

	/**
	 * Appends each finished event on end code 5516 while an events list is open.
	 */
	private boolean onElementEndForEventListChild(int el, String text, String localPart) {
		boolean handled = false;
		if (eventList != null) {
			handled = true;
			switch (el) {
			case 5516: // event End Node
				eventList.add(eventBuilder.build());
				eventBuilder = null;
				break;
			default:
				handled = false;
				break;
			}
		}
		return handled;
	}

	/**
	 * Fills the open event. The content handler is checked first, so codes 4, 5, 24 and 5523 reach
	 * this only when no content builder is open. The event handler is checked before the banner
	 * handlers for the codes they share.
	 */
	private boolean onElementEndForEventChild(int el, String text, String localPart) {
        boolean handled = false;
        if (eventBuilder != null) {
            handled = true;
            switch (el) {
            case 4: // itemname Node
                eventBuilder.setTitle(text);
                break;
            case 5517: // targettype Node
                eventBuilder.setTargetType(text);
                break;
            case 5518: // targetkey Node
                try {
                    eventBuilder.setTargetKey(text);
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_TARGETKEY-NumberFormatException");
                }
                break;
            case 5: // thumbnailImageURL Node
                eventBuilder.setThumbnailImageURL(text);
                break;
            case 5532: // targetURL Node
                eventBuilder.setTargetUrl(text);
                break;
            // Unlike the content handler, any exception here, including unparsable text, sets the
            // age restriction to 0 instead of leaving it unset.
            case 24: // ageRestrictionType Node
                try {
                    eventBuilder.setAgeRestrictionType(Integer.valueOf(text).intValue());
                } catch (Exception e) {
                    eventBuilder.setAgeRestrictionType(0);
                }
                break;
            case 5523: // Description Node
                eventBuilder.setDescription(text);
                break;
            case 5528: // floatingbackgroundcolor Node
                eventBuilder.setBackgroundColor(text);
                break;
            case 5529: // Copyphrase Node
                eventBuilder.setCopyPhrase(text);
                break;
            default:
                handled = false;
                break;
            }
		}
        return handled;
	}
	
	/**
	 * Appends each finished review on end code 5519 while a reviews list is open.
	 */
	private boolean onElementEndForReviewListChild(int el, String text, String localPart) {
        boolean handled = false;
        if (reviewList != null) {
            handled = true;
            switch (el) {
            case 5519: // review End Node
                reviewList.add(reviewBuilder.build());
                reviewBuilder = null;
                break;
            default:
                handled = false;
                break;
            }
        }
        return handled;
    }
    
    /**
     * Fills the open review. Codes 2573, 5 and 5523 are shared with content, which claims them
     * first whenever a content builder is open. Integer fields log and skip on bad text, and newYn
     * is true only for "true".
     */
    private boolean onElementEndForReviewChild(int el, String text, String localPart) {
        boolean handled = false;
        if (reviewBuilder != null) {
            handled = true;
            switch (el) {
            case 2573: // ContentsNo Node
                try {
                    reviewBuilder.setContentsNo(Integer.valueOf(text).intValue());
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_CONTENTS_NO-NumberFormatException");
                }
                break;
            case 5520: // reviewId Node
                try {
                    reviewBuilder.setReviewId(Integer.valueOf(text).intValue());
                } catch (NumberFormatException e) {
                    DebugLogger.w(TAG, "TAG_REVIEWID-NumberFormatException");
                }
                break;
            case 5521: // reviewTitle Node
                reviewBuilder.setReviewTitle(text);
                break;
            case 5: // thumbnailImageURL Node
                reviewBuilder.setThumbnailImageURL(text);
                break;
            case 5522: // headCopy Node
                reviewBuilder.setHeadCopy(text);
                break;
            case 5523: // Description Node
                reviewBuilder.setDescription(text);
                break;
            case 5524: // newYn Node
                reviewBuilder.setNewYn(Boolean.valueOf(text));
                break;
            case 5530: // reviewLink Node
                reviewBuilder.setReviewLink(text);
                break;
            default:
                handled = false;
                break;
            }
        }
        return handled;
    }

    /**
     * Appends each finished floating banner on end code 5527; the whole list reaches the root
     * builder when code 5526 ends.
     */
    private boolean onElementEndForFloatingBannerListChild(int el, String text, String localPart) {
        boolean handled = false;
        if (floatingBannerList != null) {
            handled = true;
            switch (el) {
                case 5527: // Floating Banner End Tag
                    floatingBannerList.add(floatingBannerBuilder.build());
                    floatingBannerBuilder = null;
                    break;
                default:
                    handled = false;
                    break;
            }
        }
        return handled;
    }

    /**
     * Fills the open floating banner. Codes shared with events (5517, 5518, 5, 5532, 24, 5528,
     * 5529) go to an open event builder first, and 5 and 24 go to an open content builder before
     * that. Unparsable age text sets 0.
     */
    private boolean onElementEndForFloatingBannerChild(int el, String text, String localPart) {
        boolean handled = false;
        if (floatingBannerBuilder != null) {
            handled = true;
            switch (el) {
                case 5517: // targettype Node
                    floatingBannerBuilder.setTargetType(text);
                    break;
                case 5518: // targetkey Node
                    floatingBannerBuilder.setTargetKey(text);
                    break;
                case 5: // thumbnailImageURL Node
                    floatingBannerBuilder.setThumbnailImageURL(text);
                    break;
                case 5532: // targetURL Node
                    floatingBannerBuilder.setTargetUrl(text);
                    break;
                case 24: // ageRestrictionType Node
                    try {
                        floatingBannerBuilder.setAgeRestrictionType(Integer.valueOf(text).intValue());
                    } catch (Exception e) {
                        floatingBannerBuilder.setAgeRestrictionType(0);
                    }
                    break;
                case 5528: // floatingBackgroundColor Node
                    floatingBannerBuilder.setBackgroundColor(text);
                    break;
                case 5529: // Copyphrase Node
                    floatingBannerBuilder.setCopyPhrase(text);
                    break;
                case 5543: // bannerType Node
                    floatingBannerBuilder.setBannerType(text);
                    break;
                default:
                    handled = false;
                    break;
            }
        }
        return handled;
    }

    /**
     * Appends each finished full banner on end code 5537; the list is attached to the root builder
     * when code 5536 ends.
     */
    private boolean onElementEndForFullBannerListChild(int el, String text, String localPart) {
        boolean handled = false;
        if (fullBannerList != null) {
            handled = true;
            switch (el) {
                case 5537: // Full Banner End Tag
                    fullBannerList.add(fullBannerBuilder.build());
                    fullBannerBuilder = null;
                    break;
                default:
                    handled = false;
                    break;
            }
        }
        return handled;
    }

    /**
     * Takes the same codes as the floating banner handler except 5543. Because the floating banner
     * handler runs first, it would take the shared codes if both banner builders were open at
     * once.
     */
    private boolean onElementEndForFullBannerChild(int el, String text, String localPart) {
        boolean handled = false;
        if (fullBannerBuilder != null) {
            handled = true;
            switch (el) {
                case 5517: // targettype Node
                    fullBannerBuilder.setTargetType(text);
                    break;
                case 5518: // targetkey Node
                    fullBannerBuilder.setTargetKey(text);
                    break;
                case 5: // thumbnailImageURL Node
                    fullBannerBuilder.setThumbnailImageURL(text);
                    break;
                case 5532: // targetURL Node
                    fullBannerBuilder.setTargetUrl(text);
                    break;
                case 24: // ageRestrictionType Node
                    try {
                        fullBannerBuilder.setAgeRestrictionType(Integer.valueOf(text).intValue());
                    } catch (Exception e) {
                        fullBannerBuilder.setAgeRestrictionType(0);
                    }
                    break;
                case 5528: // floatingbackgroundcolor Node
                    fullBannerBuilder.setBackgroundColor(text);
                    break;
                case 5529: // Copyphrase Node
                    fullBannerBuilder.setCopyPhrase(text);
                    break;
                default:
                    handled = false;
                    break;
            }
        }
        return handled;
    }

    /**
     * Appends each finished serial category on end code 5539; the list is attached to the root
     * builder when code 5538 ends.
     */
    private boolean onElementEndForNovelSerialCategoryListChild(int el, String text, String localPart) {
        boolean handled = false;
        if (novelSerialCategoryList != null) {
            handled = true;
            switch (el) {
                case 5539: // Serial Category End Tag
                    novelSerialCategoryList.add(novelSerialCategoryBuilder.build());
                    novelSerialCategoryBuilder = null;
                    break;
                default:
                    handled = false;
                    break;
            }
        }
        return handled;
    }

    /**
     * Fills the open serial category. Its three codes appear in no other handler, and
     * displayCategory is true only for the text "true" in any letter case.
     */
    private boolean onElementEndForNovelSerialCategoryChild(int el, String text, String localPart) {
        boolean handled = false;
        if (novelSerialCategoryBuilder != null) {
            handled = true;
            switch (el) {
                case 5540: // categoryCode Node
                    novelSerialCategoryBuilder.setCategoryCode(text);
                    break;
                case 5541: // categoryName Node
                    novelSerialCategoryBuilder.setCategoryName(text);
                    break;
                case 5542: // displayCategory Node
                    novelSerialCategoryBuilder.setDisplayCategory(Boolean.valueOf(text));
                    break;
                default:
                    handled = false;
                    break;
            }
        }
        return handled;
    }
}
