package com.nhn.android.nbooks.viewer.data;

import com.nhn.android.nbooks.viewer.entry.PocketViewerTocInfo;

import java.util.ArrayList;

/**
 * <pre>
 * 포켓 매뉴얼 목차 리스트
 * </pre>
 * @see PocketViewerTocInfo
 */
public class PocketViewerTocInfoList {

	/**
	 * 목차 목록을 관리하는 싱글톤객체
	 */
	private static PocketViewerTocInfoList instance;
	/**
	 * Static, so it is shared by every instance. onDestroy sets it to null, and the next
	 * getInstance creates a new list.
	 */
	private static ArrayList<PocketViewerTocInfo> mTocInfoList;
	
	private PocketViewerTocInfoList() {
		if (mTocInfoList == null) {
			mTocInfoList = new ArrayList<PocketViewerTocInfo>();
		}
	}
	
	/**
	 * 생성되지 않은 경우 새로 생성하고 생성된 객체부터 이후 재사용한다.
	 * @return PocketViewerTocInfoList 객체
	 */
	public static PocketViewerTocInfoList getInstance() {
		if (instance == null) {
			instance = new PocketViewerTocInfoList();
		}
		return instance;
	}
	
	/**
	 * 현재 목차 목록을 반환하는 메소드
	 * @return 목차 목록
	 */
	public ArrayList<PocketViewerTocInfo> getTocInfo() {
		return mTocInfoList;
	}
	
	public void addTocInfo(PocketViewerTocInfo tocInfo) {
		// Entries are deduplicated by mTocUri. tocInfo must be non-null, and stored entries need a
		// non-null mTocUri for contains to compare.
		if (contains(tocInfo.mTocUri) == false) {
			mTocInfoList.add(tocInfo);
		}
	}
	
	public boolean isEmpty() {
		if (mTocInfoList == null || mTocInfoList.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}
	
	public void removeAll() {
		mTocInfoList.clear();
	}
	
	public void onDestroy() {
		if (mTocInfoList != null) {
			mTocInfoList.clear();
			mTocInfoList = null;
		}
		
		if (instance != null) {
			instance = null;
		}
	}
	
	private boolean contains(String tocUri) {
		if (mTocInfoList != null) {
			for (PocketViewerTocInfo data : mTocInfoList) {
				if (data.mTocUri.equals(tocUri)) {
					return true;
				}
			}
		}
		return false;
	}
	
}
