/*
 * Turns a content-list response into request results. A new ContentListXmlParser is handed out per
 * parse, and applyParsedItems copies onto the request the entry list, event metadata, hashtag
 * details, time-deal list, free-from-today list and genre list. A single shared instance comes
 * from getSingleton.
 */
package com.nhn.android.nbooks.model;

import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.model.parser.ContentListXmlParser;
import com.nhn.android.nbooks.model.parser.ContentXmlParser;
import com.nhn.android.nbooks.request.ContentListRequest;

public class ContentListWorker extends AbstractContentListWorker {
	
	private static ContentListWorker instance;
	
	public static ContentListWorker getSingleton() {
		if (instance == null)
			instance = new ContentListWorker();
		return instance;
	}
	
	private ContentListWorker() {
		
	}
	
	protected ContentXmlParser getContentXmlParser() {
		return new ContentListXmlParser();
	}
	
	/**
	 * The first three setters always run, so a null field is stored as null. The three lists below
	 * are set only when they are non-null and non-empty; otherwise the request keeps its earlier
	 * value. For example, an empty time-deal list skips its setter.
	 */
	protected void applyParsedItems(ContentXmlParser parser, ContentListRequest request) {
		EntryList<Content> entryList = ((ContentListXmlParser) parser).entryList;
		request.setResult(entryList);
		request.setEtcResult(((ContentListXmlParser) parser).eventContentListMetadata);
		request.setHashTagResult(((ContentListXmlParser) parser).hashTagDetails);

		if(((ContentListXmlParser) parser).timeDealContentList !=null && ((ContentListXmlParser) parser).timeDealContentList.size()>0){
			request.setTimeDealContentListResult(((ContentListXmlParser) parser).timeDealContentList);
		}
		
		if(((ContentListXmlParser) parser).freeFromTodayContentList != null && ((ContentListXmlParser) parser).freeFromTodayContentList.size() > 0){
			request.setFreeFromTodayContentListResult(((ContentListXmlParser) parser).freeFromTodayContentList);
		}
		
		
		//장르 리스트
		if(((ContentListXmlParser) parser).genreArray != null && ((ContentListXmlParser) parser).genreArray.size() > 0){
			request.setGenreArray(((ContentListXmlParser) parser).genreArray);
		}
	}

}
