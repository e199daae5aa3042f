/*
 * Builds a CategoryEntryList from an XML stream whose events arrive through the ContentXmlHandler
 * returned by getContentHandler, each element carrying an integer tag code. The start of tag 1
 * opens the list builder. The start tag of each entry kind opens a fresh builder for that kind,
 * and the end events of child elements fill whichever builder is open. The entry's own end tag
 * builds it and appends it through one of addEntry1 to addEntry8. onElementEnd offers every end
 * event to nine helpers in a fixed order, and any tag no helper claims goes to ContentXmlParser.
 * The finished list appears in entryList only when tag 1 ends.
 */
package com.nhn.android.nbooks.model.parser;

import com.nhn.android.nbooks.entry.CategoryEntryList;
import com.nhn.android.nbooks.entry.Collection;
import com.nhn.android.nbooks.entry.EventCollection;
import com.nhn.android.nbooks.entry.Genre;
import com.nhn.android.nbooks.entry.SerialCategory;
import com.nhn.android.nbooks.entry.SpecialCollection;
import com.nhn.android.nbooks.entry.Tab;
import com.nhn.android.nbooks.model.Brand;
import com.nhn.android.nbooks.utils.DebugLogger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CategoryListXmlParser extends ContentXmlParser {

	private static final String TAG = "CategoryListXmlParser";

	/**
	 * Null until tag 1 ends while its builder is open; each such end replaces it with a newly
	 * built list.
	 */
	public CategoryEntryList<Collection, Genre, Tab, Tab, SpecialCollection, SerialCategory, EventCollection, Brand> entryList;

	/**
	 * Non-null only between the start and end of tag 1; entries are appended to the list only
	 * while it is set.
	 */
	private CategoryEntryList.Builder<Collection, Genre, Tab, Tab, SpecialCollection, SerialCategory, EventCollection, Brand> entryBuilder;

	/**
	 * Each entry builder below is non-null only while its element is open, and its onElementEndN
	 * helper claims no tag while it is null, so child tags reach only open entries.
	 */
	private Collection.Builder collectionBuilder;

	private Genre.Builder genreBuilder;

	private Tab.Builder tabBuilder;

	/**
	 * Uses the same Tab.Builder type as tabBuilder but is opened by tag 421 and added through
	 * addEntry4; it is never given a content count.
	 */
	private Tab.Builder specialTabBuilder;

	private SerialCategory.Builder serialCategoryBuilder;

	private SpecialCollection.Builder specialCollectionBuilder;

	private EventCollection.Builder eventCollectionBuilder;

	private Brand.Builder brandBuilder;

	@Override
	protected DefaultHandler getContentHandler() {
		return new ContentXmlHandler(this);
	}

	/**
	 * No per-document reset happens here; the builders are replaced only when their start tags
	 * arrive.
	 */
	@Override
	public void onDocumentStart() {

	}

	@Override
	public void onDocumentEnd() {

	}

	@Override
	public void onElementStart(int tag, Attributes attributes, String tagName) throws SAXException {
		// A recognised start tag replaces its builder with an empty one, discarding any unfinished
		// entry of that kind.
		switch (tag) {
		case 1:
			entryBuilder = new CategoryEntryList.Builder<Collection, Genre, Tab, Tab, SpecialCollection, SerialCategory, EventCollection, Brand>();
			break;
		case 302:
			collectionBuilder = new Collection.Builder();
			break;
		case 402:
			genreBuilder = new Genre.Builder();
			break;
		case 406:
			tabBuilder = new Tab.Builder();
			break;
		case 421:
			specialTabBuilder = new Tab.Builder();
			break;
		case 441:
			serialCategoryBuilder = new SerialCategory.Builder();
			break;
		case 431:
			specialCollectionBuilder = new SpecialCollection.Builder();
			break;
		case 5516:
			eventCollectionBuilder = new EventCollection.Builder();
			break;
		case 5571:
			brandBuilder = new Brand.Builder();
			break;
		default:
			super.onElementStart(tag, attributes, tagName);
			break;
		}
	}

	@Override
	public void onElementEnd(int tag, String content, String tagName) throws SAXException {
		// Order matters because several helpers accept the same tags: 31 in helpers 2, 3, 4 and 6,
		// 13 in 3, 4 and 5, 5 in 2 and 7, 303 and 304 in 2 and 6, and 407 and 408 in 4 and 5. If a
		// collection and a genre are both open, a tag 31 end sets the collection's count and never
		// reaches the genre.
		if (onElementEnd1(tag, content, tagName))
			return;
		else if (onElementEnd2(tag, content, tagName))
			return;
		else if (onElementEnd3(tag, content, tagName))
			return;
		else if (onElementEnd4(tag, content, tagName))
			return;
		else if (onElementEnd5(tag, content, tagName))
			return;
		else if (onElementEnd6(tag, content, tagName))
			return;
		else if (onElementEnd7(tag, content, tagName))
			return;
		else if (onElementEnd8(tag, content, tagName))
			return;
		else if (onElementEnd9(tag, content, tagName))
			return;
		else
			super.onElementEnd(tag, content, tagName);
	}

	/**
	 * Handles list-level tags; unlike the other helpers, it claims them whether or not a builder
	 * is open.
	 */
	private boolean onElementEnd1(int tag, String content, String tagName) throws SAXException {
		switch (tag) {
		case 1:
			if (entryBuilder != null) {
				// Clearing the builder afterwards means entries that end later have no list to
				// join.
				entryList = entryBuilder.build();
				entryBuilder = null;
			}
			break;
		case 2:
			entryBuilder.setLastUpdate(content);
			break;
		case 7:
			if (entryBuilder != null) {
				// Non-numeric or null content, such as "abc", throws NumberFormatException; the
				// field stays unset, a warning is logged and parsing continues.
				try {
					entryBuilder.setStart(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_START-NumberFormatException");
				}
			}
			break;
		case 6:
			if (entryBuilder != null) {
				try {
					entryBuilder.setTotal(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_TOTAL-NumberFormatException");
				}
			}
			break;
		case 8:
			if (entryBuilder != null) {
				try {
					entryBuilder.setDisplay(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_DISPLAY-NumberFormatException");
				}
			}
			break;
		default:
			return false;
		}
		// Returning true stops the tag from reaching later helpers or the parent parser.
		return true;
	}

	private boolean onElementEnd2(int tag, String content, String tagName) throws SAXException {
		if (collectionBuilder != null) {
			switch (tag) {
			case 302:
				// Without an open list builder, the collection is not built and collectionBuilder
				// stays set, so later tags keep filling it until the next tag 302 replaces it.
				if (entryBuilder != null) {
					entryBuilder.addEntry1(collectionBuilder.build());
					collectionBuilder = null;
				}
				return true;

			case 303:
				try {
					collectionBuilder.setSequence(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_COLLECTION_SEQUENCE-NumberFormatException");
				}
				return true;

			case 304:
				collectionBuilder.setName(content);
				return true;

			// Both tags set the same URL; whichever ends last wins.
			case 5:
			case 5028:
				collectionBuilder.setThumbnailImageUrl(content);
				return true;

			case 15:
			case 5027:
				// Boolean.valueOf yields true only for "true", ignoring case, so "Y", an empty
				// string or null give false.
				collectionBuilder.setThumbnailEnforceVisibleYn(Boolean.valueOf(content));
				return true;

			case 31:
				try {
					collectionBuilder.setContentCount(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_CONTENT_COUNT-NumberFormatException");
				}
				return true;
			case 24:
				try {
					collectionBuilder.setAgeRestrictionType(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_AGE_RESTRICTION_TYPE-NumberFormatException");
				}
				return true;
			}
		}
		// Tags this entry does not use fall through to the next helpers even while a collection is
		// open.
		return false;
	}

	private boolean onElementEnd3(int tag, String content, String tagName) throws SAXException {
		if (genreBuilder != null) {
			switch (tag) {
			case 402:
				if (entryBuilder != null) {
					entryBuilder.addEntry2(genreBuilder.build());
					genreBuilder = null;
				}
				return true;

			case 403:
				try {
					genreBuilder.setId(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_GENRE_NO-NumberFormatException");
				}
				return true;

			case 404:
				genreBuilder.setName(content);
				return true;

			case 13:
				genreBuilder.setImageUrl(content);
				return true;

			case 31:
				try {
					genreBuilder.setContentCount(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_CONTENT_COUNT-NumberFormatException");
				}
				return true;
			}
		}

		return false;

	}

	/**
	 * Tags 407 and 408 are also accepted by helper 5, but an open tab claims them first.
	 */
	private boolean onElementEnd4(int tag, String content, String tagName) throws SAXException {
		if (tabBuilder != null) {
			switch (tag) {
			case 406:
				if (entryBuilder != null) {
					entryBuilder.addEntry3(tabBuilder.build());
					tabBuilder = null;
				}
				return true;

			case 407:
				tabBuilder.setType(content);
				return true;

			case 408:
				tabBuilder.setName(content);
				return true;
			case 13:
				tabBuilder.setImageUrl(content);
				return true;
			case 31:
				try {
					tabBuilder.setContentCount(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_CONTENT_COUNT-NumberFormatException");
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Tag 31 is not handled for this entry kind, so it passes on to later helpers or the parent
	 * parser.
	 */
	private boolean onElementEnd5(int tag, String content, String tagName) throws SAXException {
		if (specialTabBuilder != null) {
			switch (tag) {
			case 421:
				if (entryBuilder != null) {
					entryBuilder.addEntry4(specialTabBuilder.build());
					specialTabBuilder = null;
				}
				return true;

			case 407:
				specialTabBuilder.setType(content);
				return true;

			case 408:
				specialTabBuilder.setName(content);
				return true;
			case 13:
				specialTabBuilder.setImageUrl(content);
				return true;
			}
		}
		return false;
	}

	/**
	 * Tags 303, 304 and 31 reach this entry only when no collection, and for tag 31 no genre or
	 * tab, is open.
	 */
	private boolean onElementEnd6(int tag, String content, String tagName) throws SAXException {
		if (specialCollectionBuilder != null) {
			switch (tag) {
			case 431:
				if (entryBuilder != null) {
					entryBuilder.addEntry5(specialCollectionBuilder.build());
					specialCollectionBuilder = null;
				}
				return true;

			case 303:
				try {
					specialCollectionBuilder.setSequence(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_COLLECTION_SEQUENCE-NumberFormatException");
				}
				return true;

			case 304:
				specialCollectionBuilder.setName(content);
				return true;

			case 31:
				try {
					specialCollectionBuilder.setContentCount(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_CONTENT_COUNT-NumberFormatException");
				}
				return true;
			}
		}
		return false;
	}

	private boolean onElementEnd7(int tag, String content, String tagName) {
		if (serialCategoryBuilder != null) {
			switch (tag) {
			case 441:
				if (entryBuilder != null) {
					entryBuilder.addEntry6(serialCategoryBuilder.build());
					serialCategoryBuilder = null;
				}
				return true;

			case 442:
				serialCategoryBuilder.setSerialCategoryCode(content);
				return true;

			case 443:
				serialCategoryBuilder.setSerialCategoryName(content);
				return true;

			case 444:
				serialCategoryBuilder.setSerialCategoryDescription(content);
				return true;

			// Tag 5 reaches this entry only if no collection is open, because helper 2 claims it
			// first.
			case 5:
				serialCategoryBuilder.setThumbnailImageURL(content);
				return true;

			case 445:
				serialCategoryBuilder.setBannerImageURL(content);
				return true;
			}
		}
		return false;
	}

	private boolean onElementEnd8(int tag, String content, String tagName) {
		if (eventCollectionBuilder != null) {
			switch (tag) {
			case 5516:
				if (entryBuilder != null) {
					entryBuilder.addEntry7(eventCollectionBuilder.build());
					eventCollectionBuilder = null;
				}
				return true;

			case 5561:
				try {
					// Only the event number is numeric; the other fields are stored as raw text.
					eventCollectionBuilder.setEventNo(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_EVENT_NO-NumberFormatException");
				}
				return true;
			case 5562:
				eventCollectionBuilder.setEventTitle(content);
				return true;
			case 5564:
				eventCollectionBuilder.setEventTypeCode(content);
				return true;
			case 5566:
				eventCollectionBuilder.setRemainTimeString(content);
				return true;
			case 5563:
				eventCollectionBuilder.setEventImageURL(content);
				return true;
			}
		}
		return false;
	}

	private boolean onElementEnd9(int tag, String content, String tagName) {
		if (brandBuilder != null) {
			switch (tag) {
			case 5571:
				if (entryBuilder != null) {
					entryBuilder.addEntry8(brandBuilder.build());
					brandBuilder = null;
				}
				return true;

			case 5572:
				try {
					// A non-numeric brand code leaves the code unset, but the brand is still added
					// when tag 5571 ends.
					brandBuilder.setBrandCode(Integer.valueOf(content));
				} catch (NumberFormatException e) {
					DebugLogger.w(TAG, "TAG_BRAND_CODE-NumberFormatException");
				}
				return true;
			case 5573:
				brandBuilder.setBrandName(content);
				return true;
			}
		}
		return false;
	}

}
