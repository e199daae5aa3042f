/*
 * Groups table-of-contents items under integer keys in a lazily created singleton, and a TreeMap
 * keeps the keys in ascending order. Items are appended per key, counted across all keys, and
 * released by removeAll or onDestroy. onDestroy also drops the instance, so the next getInstance
 * builds an empty map.
 */
package com.nhn.android.nbooks.viewer.data;

import com.naver.epub3.toc.ToCItem;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class PocketViewerEpub3TocInfoList {
	
	private static PocketViewerEpub3TocInfoList instance = null;
	private TreeMap<Integer, ArrayList<ToCItem>> mToCItemList = null;

	private PocketViewerEpub3TocInfoList() {
		if (mToCItemList == null) {
			mToCItemList = new TreeMap<Integer, ArrayList<ToCItem>>();
		}
	}
	
	public static PocketViewerEpub3TocInfoList getInstance() {
		if (instance == null) {
			instance = new PocketViewerEpub3TocInfoList();
		}
		
		return instance;
	}
	
	/**
	 * Items added under an existing key are appended in call order; a new key gets a fresh
	 * one-element list.
	 */
	public void addToCItem(Integer index, ToCItem item) {
		if (mToCItemList != null) {
			ArrayList<ToCItem> itemList = mToCItemList.get(index);
			if (itemList == null) {
				itemList = new ArrayList<ToCItem>();
				itemList.add(item);
				mToCItemList.put(index, itemList);
			} else {
				itemList.add(item);
			}
		}
	}
	
	public void removeAll() {
		if (mToCItemList != null) {
			ArrayList<ToCItem> itemList = null;
			for (Map.Entry<Integer, ArrayList<ToCItem>> entry : mToCItemList.entrySet()) {
				itemList = entry.getValue();
				itemList.clear();
			}
			
			mToCItemList.clear();
		}
	}
	
	public boolean isEmpty() {
		return (mToCItemList == null || mToCItemList.isEmpty());
	}
	
	/**
	 * Sums the per-key list sizes, not the number of keys: key 1 with two items and key 4 with one
	 * item gives 3.
	 */
	public int getSize() {
		int size = 0;
		if (mToCItemList == null) {
			size = 0;
		} else {
			ArrayList<ToCItem> tocItem = null;
			for (Map.Entry<Integer, ArrayList<ToCItem>> entry : mToCItemList.entrySet()) {
				tocItem = entry.getValue();
				size += tocItem.size();
			}
		}
		
		return size;
	}
	
	public TreeMap<Integer, ArrayList<ToCItem>> getToCItemList() {
		return mToCItemList;
	}
	
	public void onDestroy() {
		if (mToCItemList != null) {
			removeAll();
			mToCItemList = null;
		}
		
		if (instance != null) {
			instance = null;
		}
	}
}
