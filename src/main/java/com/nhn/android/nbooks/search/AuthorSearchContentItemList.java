/*
 * A lazily created singleton that keeps adding content entries from author search results across
 * calls, and remembers the total and author name of the latest response. After destroy the list
 * reference is null, so that old object ignores further data and reports zero, while getInstance
 * builds a fresh one.
 */
package com.nhn.android.nbooks.search;

import com.nhn.android.nbooks.entry.AuthorSearchContentListData;
import com.nhn.android.nbooks.entry.Content;

import java.util.ArrayList;

public class AuthorSearchContentItemList {

	private final static String TAG = "AuthorSearchContentItemList";
	
	private static AuthorSearchContentItemList instance = null;

	private int total;

	private String authorName;
	
	private ArrayList<Content> contentList = new ArrayList<Content>();

	private AuthorSearchContentItemList() {
	}

	public static AuthorSearchContentItemList getInstance() {
		if (instance == null) {
			instance = new AuthorSearchContentItemList();
		}

		return instance;
	}

	/**
	 * 메모리에서 List를 해재시킨다.
	 */
	public void destroy() {
		clearList();
		contentList = null;
		if (instance != null) {
			instance = null;
		}
	}

	public void clearList() {
		if (contentList != null) {
			contentList.clear();
		}
	}

	public int size() {
		return (contentList == null) ? 0 : contentList.size();
	}

	public int getTotalCount() {
		// Reports 0 whenever no entries are held, even if the last response carried a nonzero
		// total.
		return (contentList == null || contentList.size() == 0) ? 0 : total;
	}
	
	public String getAuthorName() {
		return authorName;
	}

	public ArrayList<Content> getAuthorSearchContentList() {
		return contentList;
	}
	
	/**
	 * AuthorSearchContentListData의 컨텐츠 데이터를 리스트에 넣는다.
	 * @param listData 추가할 작가 검색 결과 데이터
	 */
	public void setAuthorSearchContentListData(AuthorSearchContentListData listData) {
		
		// Entries are appended, not replaced, so pages add up. Two responses of 20 entries give a
		// size of 40, while total stays the value of the second response.
		if (contentList == null || listData == null) {
			return;
		}
		total = listData.total;
		authorName = listData.authorName;
		if (listData.contentList != null) {
			for (Content entry : listData.contentList) {
				contentList.add(entry);
			}
		}
	}
}
