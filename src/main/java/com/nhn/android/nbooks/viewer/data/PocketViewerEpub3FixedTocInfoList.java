/*
 * Holds a process-wide list of fixed-layout EPUB3 table-of-contents entries, kept free of
 * duplicates, behind a lazily created singleton. Callers add entries, read them by position or as
 * the whole list, and call onDestroy, which drops both the list and the instance so the next
 * getInstance starts empty.
 */
package com.nhn.android.nbooks.viewer.data;

import com.nhn.android.nbooks.viewer.entry.PocketViewerEpub3FixedTocInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class PocketViewerEpub3FixedTocInfoList {
	
	private static PocketViewerEpub3FixedTocInfoList instance = null;
	/**
	 * Static, so the constructor creates it only when first use or onDestroy has left it null.
	 */
	private static ArrayList<PocketViewerEpub3FixedTocInfo> mTocInfoList = null;
	
	private PocketViewerEpub3FixedTocInfoList() {
		if (mTocInfoList == null) {
			mTocInfoList = new ArrayList<PocketViewerEpub3FixedTocInfo>();
		}
	}
	
	public static PocketViewerEpub3FixedTocInfoList getInstance() {
		if (instance == null) {
			instance = new PocketViewerEpub3FixedTocInfoList();
		}
		
		return instance;
	}
	
	public ArrayList<PocketViewerEpub3FixedTocInfo> getTocInfo() {
		return mTocInfoList;
	}
	
	public PocketViewerEpub3FixedTocInfo get(int position) {
		if (mTocInfoList != null && !mTocInfoList.isEmpty()) {
			if (position >= 0 && position < mTocInfoList.size()) {
				return mTocInfoList.get(position); 
			}
		}
		
		return null;
	}
	
	public void addTocInfo(PocketViewerEpub3FixedTocInfo newInfo) {
		// Duplicates are judged by the leftIndex and rightIndex pair alone: with (3,4) stored,
		// another (3,4) is ignored while (3,5) is appended.
		if (!contains(newInfo)) {
			mTocInfoList.add(newInfo);
		}
	}
	
	public boolean isEmpty() {
		return (mTocInfoList == null || mTocInfoList.isEmpty());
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
	
	private boolean contains(PocketViewerEpub3FixedTocInfo info) {
		boolean isContains = false;
		if (mTocInfoList != null) {
			for (Iterator<PocketViewerEpub3FixedTocInfo> iterator = mTocInfoList.iterator(); iterator.hasNext(); ) { 
				PocketViewerEpub3FixedTocInfo existInfo = iterator.next(); 
				if (existInfo.leftIndex == info.leftIndex && existInfo.rightIndex == info.rightIndex) { 
					isContains = true; 
					break; 
				}
			}
		}
		
		return isContains;
	}

}
