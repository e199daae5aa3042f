/*
 * Keeps page thumbnails in one static list, most recently added or updated first, capped at a
 * device-dependent size. New entries go to the front and updates move an existing entry there.
 * When the list is full, the entry at index mMaximumList-1 is dropped and its bitmap recycled.
 * Lookups scan the list linearly by page number or by list position, and every access locks on the
 * list.
 */
package com.nhn.android.nbooks.viewer.data;

import android.app.Activity;
import android.graphics.Bitmap;

import com.nhn.android.nbooks.utils.DeviceInfoHelper;
import com.nhn.android.nbooks.viewer.entry.PocketViewerThumbnail;

import java.util.ArrayList;

/**
 * <pre>
 * 포켓매뉴얼 썸네일 캐시
 * </pre>
 */
public class PocketViewerThumbnailCache {

	public static final int SEARCH_PAGE = 0;
	public static final int SEARCH_POSITION = 1;

	private static final int PHONE_MAXIMUM_LIST = 50;
	private static final int TABLET_MAXIMUM_LIST = 100;
	
	/**
	 * Stays 0 until setDefaultMaximumList or setMaximumList sets it.
	 */
	private static int mMaximumList = 0;
	private static ArrayList<PocketViewerThumbnail> mThumbnailList;
	 
	public static void setDefaultMaximumList(Activity activity) {
		if(activity == null) {
			// A null activity falls back to the phone limit.
			mMaximumList = PHONE_MAXIMUM_LIST;
			return;
		}
		
		boolean isTabletDevice = DeviceInfoHelper.isTabletDevice(activity);
		if (isTabletDevice)
			mMaximumList = TABLET_MAXIMUM_LIST;
		else
			mMaximumList = PHONE_MAXIMUM_LIST;
	}

	public static void setMaximumList(int maximumList) {
		mMaximumList = maximumList;
	}

	public static PocketViewerThumbnail searchThumbnail(int value, int searchType) {
		if(mThumbnailList == null)
			return null;

		synchronized (mThumbnailList) {
			if (mThumbnailList == null || mThumbnailList.size() == 0)
				return null;

			// The first match wins, so among entries with the same page number the one nearest the
			// front is returned.
			for (PocketViewerThumbnail tmpThumbnailInfo : mThumbnailList) {
				if (searchType == SEARCH_PAGE && tmpThumbnailInfo.pageNum == value) {
					return tmpThumbnailInfo;
				} else if (searchType == SEARCH_POSITION && tmpThumbnailInfo.position == value) {
					return tmpThumbnailInfo;
				}
			}
		}
		return null;
	}

	public static void addPocketViewerThumbnail(PocketViewerThumbnail cache) {
		if(mThumbnailList == null)
			mThumbnailList = new ArrayList<PocketViewerThumbnail>();
		
		synchronized (mThumbnailList) {
			// An entry already in the list is neither re-added nor moved here.
			if(mThumbnailList.contains(cache) == false) {
				
				// With a limit of 50 and 50 entries, index 49 is the last, least recently fronted
				// entry; it is removed before the new one brings the count back to 50.
				if (mThumbnailList.size() >= mMaximumList) {
					PocketViewerThumbnail remove = mThumbnailList.get(mMaximumList-1); 
					Bitmap rmImage = remove.getThumbnailImage();
					if(rmImage != null) {
						rmImage.recycle();
						remove.setThumbnailImage(null);
					}
					
					mThumbnailList.remove(remove);
				}
				
				mThumbnailList.add(0, cache);//always add on the first index
			}
		}

	}

	/**
	 * Does nothing if the entry is not in the list, for example after it was evicted.
	 */
	public static void updatePocketViewerThumbnail(PocketViewerThumbnail update) { //update to the top of the list
		if(mThumbnailList != null) {
			synchronized (mThumbnailList) {
				
				if(mThumbnailList.contains(update)) {
					mThumbnailList.remove(update);
					mThumbnailList.add(0, update);
				}
				
			}
		}
	}

	public static void clear(Activity activity) {
		if (mThumbnailList != null) {
			synchronized (mThumbnailList) {
				for (PocketViewerThumbnail tmpThumbnailInfo : mThumbnailList) {
					Bitmap image = tmpThumbnailInfo.getThumbnailImage();
					if(image != null && image.isRecycled() == false) {
						image.recycle();
					}
				}
				mThumbnailList.clear();
				// Until the next add creates a new list, searches return null and updates do
				// nothing; the limit is then reset from the activity.
				mThumbnailList = null;
				setDefaultMaximumList(activity);
			}
		}
	}

}
