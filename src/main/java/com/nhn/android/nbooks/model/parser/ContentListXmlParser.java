/*
 * Builds the results of a content-list XML response from integer tag callbacks. These are the main
 * EntryList of Content, optional time-deal and free-from-today lists, a genre list, event metadata
 * with floating banners, and hash tag details. Start tags create the list or builder for each
 * section. End tags go first to the time-deal, free-from-today and genre helpers, then to a switch
 * over list-level and event fields, and last to the hash tag and floating banner delegators and
 * the superclass. Whether the inherited contentBuilder is open decides if a tag such as 4 belongs
 * to the list or to an entry, so nesting order in the document shapes the results.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.entry.EventContentListMetadata;
import com.nhn.android.nbooks.entry.Genre;
import com.nhn.android.nbooks.entry.HashTagDetail;
import com.nhn.android.nbooks.entry.home.HomeBanner;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ContentListXmlParser extends DefaultContentListXmlParser {

	private static final String TAG = "ContentListXmlParser";

	/**
	 * Open from start to end of tag 1; its build result becomes entryList.
	 */
	protected EntryList.Builder<Content> entryBuilder;
	/**
	 * Non-null while a time-deal item (tag 5886) is open; while it is set, item field tags are
	 * routed to onElementForContent.
	 */
	private com.nhn.android.nbooks.entry.home.Content.Builder timeDealContentBuilder;
	/**
	 * Non-null while a free-from-today item (tag 5889) is open, and used the same way as the
	 * time-deal builder.
	 */
	private com.nhn.android.nbooks.entry.home.Content.Builder freeFromTodayContentBuilder;
	private Genre.Builder genreBuilder;
	/**
	 * Created at tag 5526 with a result setter wrapping homeBanners, so the delegator's output
	 * goes into that list.
	 */
	private FloatingBannerParsingDelegator<HomeBanner> floatingBannerParsingDelegator;
	private List<HomeBanner> homeBanners;

	/**
	 * Created on the first tag 5830 and kept after that, so hashTagDetails gathers items from
	 * every 5830 element in the document.
	 */
	private HashTagParsingDelegater<HashTagDetail> hashTagParsingDelegater;

	   // parsed data.
    public EntryList<Content> entryList;
    public List<com.nhn.android.nbooks.entry.home.Content> timeDealContentList;	
    public List<com.nhn.android.nbooks.entry.home.Content> freeFromTodayContentList;
	public ArrayList<Genre> genreArray;
	/**
	 * Created together with entryBuilder at tag 1; the event-field cases skip their tags while it
	 * is null.
	 */
	public EventContentListMetadata eventContentListMetadata;

	public ArrayList<HashTagDetail> hashTagDetails;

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
	public void onElementStart(int tag, Attributes attributes, String uri) throws SAXException {
		switch (tag) {
		case 1:
			// Starting tag 1 replaces both the entry builder and the event metadata, discarding
			// anything gathered for an earlier list.
			entryBuilder = new EntryList.Builder<Content>();
			eventContentListMetadata = new EventContentListMetadata();
			break;
		case 401:
			genreArray = new ArrayList<Genre>();
			break;
		case 402:
			genreBuilder = new Genre.Builder();
			break;
			
		case 5885:
		     timeDealContentList = new ArrayList<com.nhn.android.nbooks.entry.home.Content>();
		     break;
		case 5886:
		     timeDealContentBuilder = new com.nhn.android.nbooks.entry.home.Content.Builder();
		     break;
	     case 5888:
	          freeFromTodayContentList = new ArrayList<com.nhn.android.nbooks.entry.home.Content>();
	          break;
        case 5889:
             freeFromTodayContentBuilder = new com.nhn.android.nbooks.entry.home.Content.Builder();
             // Unlike 5886, tag 5889 is also passed to the superclass once its builder exists.
             super.onElementStart(tag, attributes, uri);
             break;
            
		case 5526:
			homeBanners = new ArrayList<HomeBanner>();
			floatingBannerParsingDelegator = new FloatingBannerParsingDelegator<HomeBanner>(new ParsingDelegatorListResultSetter<HomeBanner>(homeBanners));
			break;
		case 5527:
			// Relies on tag 5526 having created the delegator; each 5527 tells it that a new
			// banner begins.
			floatingBannerParsingDelegator.onElementStart();
			break;

		case 5830:
		    // Only the first 5830 creates the list and delegator; later ones reuse them, so items
		    // append rather than reset.
		    if (hashTagParsingDelegater == null) {
                hashTagDetails = new ArrayList<HashTagDetail>();
                hashTagParsingDelegater = new HashTagParsingDelegater<HashTagDetail>(new ParsingDelegatorListResultSetter<HashTagDetail>(hashTagDetails));
            }
            hashTagParsingDelegater.onElementStart();
            break;
		    
		default:
			super.onElementStart(tag, attributes, uri);
			break;
		}
	}

	@Override
	public void onElementEnd(int tag, String text, String uri) throws SAXException {
		// The item helpers run first, so a field tag such as 4 inside a time-deal or
		// free-from-today item reaches that item's builder, not the list title or an entry.
		if (onElementEndForTimeDealContent(tag, text, uri)) return;
		if (onElementEndForFreeFromTodayContent(tag, text, uri)) return;
		if (onElementEndForGenre(tag, text, uri)) return;
		
		switch (tag) {
		case 1:
			if (entryBuilder != null) {
				entryList = entryBuilder.build();
				entryBuilder = null;
			}
			break;
		case 2:
			entryBuilder.setLastUpdate(text);
			break;
		case 4:
			if (entryBuilder != null) {
				// Outside an entry, tag 4 titles the whole list; inside one it is passed to the
				// superclass for the open entry.
				if (contentBuilder == null) {
					entryBuilder.setTitle(text);
				} else {
					super.onElementEnd(tag, text, uri);
				}
			}
			break;
		case 6:
			if (entryBuilder != null) {
				// A non-numeric total is logged and skipped, so this tag sets nothing.
				try {
					entryBuilder.setTotal(Integer.valueOf(text));
				} catch (NumberFormatException ex) {
					DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
				}
			}
			break;
		case 7:
			if (entryBuilder != null) {
				try {
					entryBuilder.setStart(Integer.valueOf(text));
				} catch (NumberFormatException ex) {
					DebugLogger.w(TAG, "TAG_START-NumberFormatException");
				}
			}
			break;
		case 8:
			if (entryBuilder != null) {
				try {
					entryBuilder.setDisplay(Integer.valueOf(text));
				} catch (NumberFormatException ex) {
					DebugLogger.w(TAG, "TAG_DISPLAY-NumberFormatException");
				}
			}
			break;
		case 16:
			entryBuilder.setAggregationDate(text);
			break;
		case 102:
			// Closing 102 appends the built entry and clears contentBuilder, which lets the
			// list-level and event cases below take their tags again.
			if (contentBuilder != null && entryBuilder != null) {
				entryBuilder.addEntry(contentBuilder.build());
				contentBuilder = null;
			}
			break;

		case 5526:
			// The banner list is handed to the metadata only when 5526 closes.
			if (homeBanners != null) {
				eventContentListMetadata.setFloatingBannerList(homeBanners);
			}
			break;
			
		// The time-deal and free-from-today lists are created at their start tags and filled item
		// by item, so their closing tags need no action.
		case 5885:
             // nothing...               
             break;
         case 5886:
             // The finished item is appended and its builder cleared, so
             // onElementEndForTimeDealContent stops claiming later tags.
             if (timeDealContentList != null && timeDealContentBuilder != null) {
                 timeDealContentList.add(timeDealContentBuilder.build());
                 timeDealContentBuilder = null;
             }
             break;
         
         case 5888:
             //nothing...  
             break;
         case 5889:
             if (freeFromTodayContentList != null && freeFromTodayContentBuilder != null) {
                 freeFromTodayContentList.add(freeFromTodayContentBuilder.build());
                 freeFromTodayContentBuilder = null;
             }
             break;
		   
		   

		case 5561:
			// Event fields are read only when no entry is open; inside an entry these cases take
			// the tag without passing it on.
			if (contentBuilder == null && eventContentListMetadata != null) {
				try {
					eventContentListMetadata.setEventNo(Integer.valueOf(text));
				} catch (NumberFormatException ex) {
					DebugLogger.w(TAG, "TAG_EVENT_NO-NumberFormatException");
				}
			}
			break;
		case 5813:
            if (contentBuilder == null && eventContentListMetadata != null) {
                eventContentListMetadata.setTrailerBannerURL(text);
            }
            break;
		case 5562:
			if (contentBuilder == null && eventContentListMetadata != null) {
				eventContentListMetadata.setEventTitle(text);
			}
			break;
		case 13:
			if (contentBuilder == null && eventContentListMetadata != null) {
				eventContentListMetadata.setImageUrl(text);
			}
			break;
		case 5523:
			if (contentBuilder == null && eventContentListMetadata != null) {
				eventContentListMetadata.setDescription(text);
			}
			break;

		case 5870:
			if (contentBuilder == null && eventContentListMetadata != null) {
				eventContentListMetadata.setConcernHashTag(Boolean.valueOf(text));
			}
			break;

		case 5882:
			if (contentBuilder == null && eventContentListMetadata != null) {
				eventContentListMetadata.setImageTargetUrlScheme(text);
			}
			break;

		case 401:
			// nothing...
			break;

		default:
			// Hash tag and floating banner elements are handled by their delegators.
			if (hashTagParsingDelegater != null && hashTagParsingDelegater.onElementEnd(tag, text, uri)) {
				break;
			}
			if (floatingBannerParsingDelegator != null && floatingBannerParsingDelegator.onElementEnd(tag, text, uri)) {
				break;
			}
			super.onElementEnd(tag, text, uri);
			break;
		}
	}
	
	
    /**
     * Claims a tag only while a time-deal item is open, and shares its field mapping with
     * free-from-today items.
     */
    private boolean onElementEndForTimeDealContent(int tag, String text, String uri) {
        if (timeDealContentBuilder == null) {
            return false;
        }
        
        return onElementForContent(tag, text, timeDealContentBuilder);
    }
    
    private boolean onElementEndForFreeFromTodayContent(int tag, String text, String uri) {
        if (freeFromTodayContentBuilder == null) {
            return false;
        }
        
        return onElementForContent(tag, text, freeFromTodayContentBuilder);
    }
    
    /**
     * Maps one closing tag onto a home Content builder and returns false for any unlisted tag so
     * the caller keeps looking. A numeric field that fails to parse is logged and skipped but
     * still counts as consumed: tag 522 with "ten" returns true and sets nothing.
     */
    private boolean onElementForContent(int tag, String text, com.nhn.android.nbooks.entry.home.Content.Builder builder) {
        boolean b = true;
        switch (tag) {
        case 3:
                builder.setServiceType(text);
                break;
                
        case 104:
                try {
                    builder.setContentsNo(Integer.valueOf(text));
                } catch (NumberFormatException ex) {
                    DebugLogger.w(TAG, "TAG_CONTENTS_NO-NumberFormatException");
                }
                break;
                
        case 5:
            builder.setThumbnailImageURL(text);
            break;
            
        case 5513:
            builder.setBackgroundImageURL(text);
            break;

        case 4:
            builder.setTitle(text);
            break;
            
        case 5523:
            builder.setDescription(text);
            break;
            
        case 20:
            builder.setWritingAuthorName(text);
            break;
            
        case 21:
            builder.setPictureAuthorName(text);
            break;
            
        case 522:
            try {
                builder.setTotalVolumeCount(Integer.valueOf(text));
            } catch (NumberFormatException ex) {
                DebugLogger.w(TAG, "TAG_TOTALVOLUMECOUNT-NumberFormatException");
            }
            break;
        
            
        case 531:
            // Boolean.valueOf is true only for "true" in any case, so "Y" sets false.
            builder.setSerialYn(Boolean.valueOf(text));
            break;
            
        case 501:
            builder.setTerminationYn(Boolean.valueOf(text));
            break;
            
        case 5018:
            try {
                // Tag 5018 is read as a float, so "4.5" parses while "4,5" is logged and skipped.
                builder.setStartScoreAverage(Float.valueOf(text));
            } catch (NumberFormatException ex) {
                DebugLogger.w(TAG, "CD_TAG_starScoreAverage-NumberFormatException");
            }
            break;
            
        case 404:
            builder.setGenreName(text);
            break;
            
        case 5304:
            builder.setBadgeString(text);
            break;  
            
        case 28:
            try {
                builder.setFreeVolumeCount(Integer.valueOf(text));
            } catch (NumberFormatException ex) {
                DebugLogger.w(TAG, "TAG_FREE_VOLUME_COUNT-NumberFormatException");
            }
            break;
            
        case 24:
            try {
                builder.setAgeRestrictionType(Integer.valueOf(text));
            } catch (NumberFormatException ex) {
                DebugLogger.w(TAG, "TAG_AGE_RESTRICTION_TYPE-NumberFormatException");
            }
            break;    
            
        case 540:
            try {
                builder.setVolumePurchaseDiscountRate(Integer.valueOf(text));
            } catch (NumberFormatException ex) {
                DebugLogger.w(TAG, "TAG_VOLUME_PURCHASE_DISCOUNT_RATE-NumberFormatException");
            }
            break;    
            
        case 5525:
                builder.setTop100RankDifference(text); 
                break;    
                
        case 5892:
            builder.setTimeDealYn(Boolean.valueOf(text));
            break;
            
        case 5566:
            builder.setRemainTimeString(text);
            break;
            
        case 5515:
            builder.setSeriesBannerLabel(text);
            break;            
            
        default:
            b = false;
            break;
        }
        
        return b;
    }

    
	   /**
     * Handles the genre fields; returns true if the tag was consumed.
     */
    private boolean onElementEndForGenre(int tag, String text, String uri) throws SAXException {
        boolean b = false;
        // Genre fields are claimed only inside an open tag 402; outside it, tags 403 and 404 fall
        // through to the main switch.
        if (genreBuilder == null) {
            return b;
        }
        
        // handle tag.
        switch (tag ) {
        case 403:
            try {
                genreBuilder.setId(Integer.valueOf(text));
            } catch (NumberFormatException ex) {
                DebugLogger.w(TAG, "TAG_GENRE_NO-NumberFormatException");
            }
            b = true;
            break;
        case 404:
            genreBuilder.setName(text);
            b = true;
            break;
       
        case 402:
            // Needs tag 401 to have created genreArray first; clearing the builder afterwards
            // stops later 403 and 404 tags from being claimed here.
            genreArray.add(genreBuilder.build());
            genreBuilder = null;
            b = true;
            break;
        }
        
        return b;  
    }
}
