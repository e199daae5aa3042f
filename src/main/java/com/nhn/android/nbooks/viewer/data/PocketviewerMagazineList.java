/*
 * Builds, once, a list of magazine page items numbered from 0 and shares it through a single
 * instance from getInstance. The list and the "built" flag are static, so they outlive any one
 * instance until onDestroy runs. onDestroy clears and nulls the list, drops the instance and
 * resets the flag; the next getInstance then creates an empty list.
 */
package com.nhn.android.nbooks.viewer.data;

import com.nhn.android.nbooks.viewer.entry.PocketViewerMagazineListItem;

import java.util.ArrayList;

public class PocketviewerMagazineList {
	private static PocketviewerMagazineList instance = null;
	private static ArrayList<PocketViewerMagazineListItem> mList = null;
	private static boolean makeComplete = false;
	
	private PocketviewerMagazineList(){
		if(mList == null){
			mList = new ArrayList<PocketViewerMagazineListItem>();
		}
	}
	
	public static PocketviewerMagazineList getInstance(){
		if(instance == null){
			instance = new PocketviewerMagazineList();
		}
		return instance;
	}
	
	/**
	 * Only the first call after creation or onDestroy adds items. For example, maxPage 3 adds
	 * pages 0, 1 and 2, skipping any page contains already finds, and a later call with 5 adds
	 * nothing.
	 */
	public void makeMagazineList(int maxPage){
		if(!makeComplete){
			for(int i=0; i<maxPage; i++){
				if(!contains(i)){
					PocketViewerMagazineListItem.Builder builder = new PocketViewerMagazineListItem.Builder();
					builder.setPageNum(i);
					mList.add(builder.build());
				}
			}
			makeComplete = true;
		}
	}
	
	public ArrayList<PocketViewerMagazineListItem> getMagazineList(){
		return mList;
	}
	
	public void onDestroy(){
		if(mList != null){
			mList.clear();
		}
		if(instance != null){
			instance = null;
		}
		mList = null;
		if(makeComplete){
			makeComplete = false;
		}
	}
	
	/**
	 * Linear scan by pageNum; gives false when the list is null or empty.
	 */
	private boolean contains(int page){
		boolean hasPage = false;
		if(mList != null){
			for(PocketViewerMagazineListItem data : mList){
				if(data.pageNum == page){
					hasPage = true;
					break;
				}
			}
		}
		return hasPage;
	}
}
