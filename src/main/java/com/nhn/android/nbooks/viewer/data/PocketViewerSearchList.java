/*
 * Collects the viewer's search hits in one shared instance. Each hit is filed under its divNo in a
 * TreeMap, so iteration runs in ascending divNo order. It also holds the search pattern and the
 * selected list position. Hits past SEARCH_RESULT_MAX are counted but not stored.
 */
package com.nhn.android.nbooks.viewer.data;

import com.nhn.android.nbooks.viewer.entry.PocketViewerSearch;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * <pre>
 * 포켓 매뉴얼 뷰어 검색리스트 
 * 
 * Rules for Managing Data :
 *  1. Search data is managed by div
 * </pre>
 */
public class PocketViewerSearchList {
	
	/**
	 * One above SEARCH_RESULT_MAX.
	 */
	public final static int SEARCH_RESULT_COUNT = 1001;
	private final static int SEARCH_RESULT_MAX = 1000;

	/**
	 * 검색결과 리스트를 관리하는 싱글톤객체
	 */
	private static PocketViewerSearchList instance;
	
	/**
	 * 검색어 문자열
	 */
	private String mPattern;
	
	/**
	 * ListView 포지션 ID
	 */
	private int position = -1;
	/**
	 * 검색결과 갯수
	 */
	private int count = 0;
	private TreeMap<Integer, ArrayList<PocketViewerSearch>> mSearchDataList; // key is divNo

	/**
	 * private constructor
	 */
	private PocketViewerSearchList() {
		if (mSearchDataList == null)
			mSearchDataList = new TreeMap<Integer, ArrayList<PocketViewerSearch>>(); 
	}
	
	public static PocketViewerSearchList getInstance() {
		if (instance == null) {
			instance  = new PocketViewerSearchList(); 
		}
		
		return instance;
	}
	
	public void setPattern(String pattern) {
		mPattern = pattern;
	}
	
	public String getPattern() {
		return mPattern;
	}
	
	public void setSelectedPostion(int position) {
		this.position = position;
	}
	
	public int getSelectedPostion() {
		return position;
	}
	
	public void addSearchData(Integer divNo, PocketViewerSearch data) {
		if (mSearchDataList != null) {
			// The count rises on every call, even past the cap, so isExceededMaximum can report
			// dropped hits. For example, the 1001st add makes count 1001, stores nothing and turns
			// isExceededMaximum true.
			count++;
			if (count <= SEARCH_RESULT_MAX) {
				ArrayList<PocketViewerSearch> dataList = mSearchDataList.get(divNo);
				if (dataList != null) {
					dataList.add(data);
				} else {
					dataList = new ArrayList<PocketViewerSearch>();
					dataList.add(data);
					mSearchDataList.put(divNo, dataList);
				}
			}
		}
	}
	
	public ArrayList<String> getSearchList() {
		// Returns null, not an empty list, when no hits are stored. Otherwise URIs come in
		// ascending divNo order, then in insertion order within each div.
		ArrayList<String> searchList = null;
		if (mSearchDataList != null) {
			if (mSearchDataList.isEmpty() == false) {
				searchList = new ArrayList<String>();
				for (Object key : mSearchDataList.keySet()) {
					ArrayList<PocketViewerSearch> dataList = mSearchDataList.get(key);
					if (dataList != null && dataList.isEmpty() == false) {
						for (PocketViewerSearch data : dataList) {
							searchList.add(data.bookmarkUri);
						}
					}
				}
			}
		}
		return searchList;
	}
	
	public void removeAll() {
		if (mSearchDataList != null) {
			for (ArrayList<PocketViewerSearch> dataList : mSearchDataList.values()) {
				dataList.clear();
			}
			mSearchDataList.clear();
			count = 0;
			// A position of -1 means no row is selected; the pattern is kept for the next search.
			position = -1;
		}
	}

	public int getSize() {
		if (mSearchDataList == null) {
			return 0;
		} else {
			// Counts only stored hits, so this stays at most 1000 while count may be higher.
			int size = 0;
			for (ArrayList<PocketViewerSearch> dataList : mSearchDataList.values()) {
				size += dataList.size();
			}
			return size;
		}
	}
	
	public boolean isExceededMaximum() {
		if (count > SEARCH_RESULT_MAX) {
			return true;
		} else {
			return false;
		}
	}
	
	public TreeMap<Integer, ArrayList<PocketViewerSearch>> getSearchDataList() {
		return mSearchDataList;
	}
	
	public void onDestroy() {
		if (mSearchDataList != null) {
			removeAll();
			// After this, a held reference ignores addSearchData, reports size 0 and returns a
			// null list, until getInstance builds a new object.
			mSearchDataList = null;
		}
		
		if (mPattern != null)
			mPattern = null;

		if (instance != null) {
			instance = null;
		}

	}
	
}
