/*
 * Builds and queries the volume rows of one title's detail page. setDetailContent rebuilds
 * contentList with one TitleEndItem per ContentData, flags rows found in the free-before-download
 * list, and may reverse the order once; allContentList then becomes a copy of that final order
 * holding the same item objects. The query methods walk one of the two lists and combine each
 * item's purchase status, button status and purchase mode into a yes/no answer or a count, while
 * the download and check methods change item state in place. Both lists start empty, so
 * setDetailContent must run before the queries mean anything.
 */
package com.nhn.android.nbooks.titleend;

import android.content.Context;

import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.data.DownloadedContentList.DownloadItemData;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.entry.AlsoBoughtContents;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.titleend.TitleEndItem.TitleEndItemButtonStatus;
import com.nhn.android.nbooks.titleend.TitleEndItem.TitleEndItemDownloadStatus;
import com.nhn.android.nbooks.titleend.TitleEndItem.TitleEndItemPurchaseStatus;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;

public class TitleEndItemList {
	private static final String TAG = "TitleEndItemList";
	private ArrayList<TitleEndItem> contentList;
	private TitleEndItem firstItem;
	/**
	 * Starts true and is cleared by the first reversal, so later setDetailContent calls on the
	 * same instance keep the server order even for newest-first content.
	 */
	private boolean isFirstReverse = true;
	private ArrayList<AlsoBoughtContents> alsoBoughtList;
	/**
	 * Shares item objects with contentList, so status changes show in both, but adding or removing
	 * entries in one list does not touch the other.
	 */
	private ArrayList<TitleEndItem> allContentList;

	public TitleEndItemList() {
		contentList = new ArrayList<TitleEndItem>();
		allContentList = new ArrayList<TitleEndItem>();
		alsoBoughtList = new ArrayList<AlsoBoughtContents>();
	}

	// Setter
	public void setPurchaseMode(PurchaseMode mode) {
		for (TitleEndItem item : contentList) {
			item.setPurchaseMode(mode);
		}
	}


	public ArrayList<TitleEndItem> getList() {
		return contentList;
	}
	
	public ArrayList<AlsoBoughtContents> getAlsoBoughtList() {
		return alsoBoughtList;
	}
	
	public ArrayList<TitleEndItem> getAllContentList() {
		return allContentList;
	}

	public TitleEndItem get(int index) {
		// An out-of-range index gives null instead of throwing, so callers must check the result.
		if (index < 0 || contentList.size() <= index) 
			return null;

		return contentList.get(index);
	}

	/**
	 * Linear search that needs both id and volume to match; items without ContentData are skipped
	 * and the first match wins.
	 */
	public TitleEndItem get(int contentId, int volume) {
		for (TitleEndItem item: contentList) {
			ContentData data = item.getContentData();
			if (null != data) {
				if (data.id == contentId && data.volume == volume)
					return item;
			}
		}
		return null;
	}

	public void setDetailContent(Context context, DetailContent detailContent, BeforeDownloadFreeItemList beforeDnFreelist, PurchaseMode purchaseMode) {

		// Clearing first makes repeated calls replace the rows instead of appending to them.
		contentList.clear();
		allContentList.clear();
		
		ArrayList<ContentData> list = detailContent.contentDataList;
		DebugLogger.d(TAG, "setDetailContent loop start!" );
		if((list != null)){
			// Logged-out users get an empty user id passed to every item.
			String userId = "";
			if (LogInHelper.getInstance().isLoggedIn()) {
				userId = LogInHelper.getInstance().getUserId();
			}
			
			// Position in server order; index 0 becomes firstItem, so firstItem stays the server's
			// first entry even after a reversal moves it to the end. With a null list, firstItem
			// keeps its earlier value.
			int idx = 0; 
			for (ContentData contentData : list) {
				TitleEndItem item = new TitleEndItem(context, detailContent, contentData, purchaseMode, idx, userId);

				// The lookup uses the title's content id with each row's volume, so
				// beforeDnFreelist must be non-null whenever the list has rows.
				if( beforeDnFreelist.hasItem(detailContent.content.id, contentData.volume) ){
					item.setBeforeDownloadFreeContent();
				}
				
				contentList.add(item);
				
				if(idx == 0) {
					firstItem = item;
				}
				idx++;
			}
		}
		DebugLogger.d(TAG, "setDetailContent loop end!" );
		
		// Example: an unfinished novel series with serialYn true is reversed on the first call to
		// show the newest episode on top, and isFirstReverse then blocks any further reversal.
		if(isDefaultSortingLatestContent(detailContent) && isFirstReverse) {
			Collections.reverse(contentList);
			isFirstReverse = false;
		}
		DebugLogger.d(TAG, "setDetailContent reverse end!" );

		// The copy is taken after the reversal, so both lists share the same order at this point.
		allContentList = new ArrayList<TitleEndItem>(contentList);
	}

	/***
	 * [편외 노트]<br>
	 * "시리즈(웹소설) 먼저 보기" - 완결이 안된 웹소설.<br>
	 * "작가연재(웹툰) 먼저 보기" - 완결안된 웹툰<br>
	 * 작가 연재 순. (서적, 완결된 시리즈) - 목차 순 (오름차순)<br>
	 * 작가 시리즈 웹소설 - 내림차순) (최신화가 위로)<br>
	 * 작가 연재 웹툰 - 내림차순) (최신화가 위로)<br>
	 */
	public boolean isDefaultSortingLatestContent(DetailContent detailContent) {
		// 시리즈(웹소설) 먼저 보기 - 완결안된 웹소설
		return (detailContent.content.serviceType.equals(ServerAPIConstants.SERVICE_TYPE_NOVEL) && detailContent.serialYn)	||
		// 작가연재(웹툰) 먼저 보기 - 완결안된 웹툰
		(detailContent.content.serviceType.equals(ServerAPIConstants.SERVICE_TYPE_COMIC) && !detailContent.terminationYn && detailContent.content.isWebtoon);
	}


	public TitleEndItem getFirstItem() {
		return firstItem;
	}

	/**
	 * Fails on the first free, lending or unpurchased item, or on any item the logged-in user
	 * lacks in the local library; an empty list gives true.
	 */
	public boolean isAllVolumeBuyedAndDownloaded() {

		for (TitleEndItem item : contentList) {
			TitleEndItemPurchaseStatus psStatus = item.getPurchaseStatus();
			switch (psStatus) {
			case FREE:
			case LENDING:
			case FREE_LENDING:
			case NOT_LEND_OR_BUY:
				return false;

			default:
				break;
			}

			MyLibraryData myLibData = MyLibraryList.getInstance().findItem(
					item.getContentData().id, item.getContentData().volume, LogInHelper.getInstance().getLoginUserId());
			if( myLibData == null ) return false;
		}
		return true;
	}

	public boolean hasStandbyLendOrBuyItem() {
		// Scans allContentList, unlike most other queries here, which use contentList.
		for (TitleEndItem item : allContentList) {
			if(hasStandbyLendOrBuyItemByViewMode(item)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Because && binds tighter than ||, a waiting item counts only if its current mode allows it:
	 * lending needs isLendPossible, everlasting needs isBuyPossible.
	 */
	private boolean hasStandbyLendOrBuyItemByViewMode(TitleEndItem item){
		return (item.getButtonStatus() == TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY)
		&& (item.getPurchaseMode() == PurchaseMode.LENDING_MODE && item.getContentData().isLendPossible ||
				item.getPurchaseMode() == PurchaseMode.EVERLASTING_MODE && item.getContentData().isBuyPossible);		
	}

	/**
	 * FREE_LENDING and LENDING_EVERLASTING both count as lending here.
	 */
	public boolean hasLendingItem() {

		for (TitleEndItem item : contentList) {	// 보유권.
			DebugLogger.d(TAG, "hasLendingItem="+item.getPurchaseStatus());
			switch (item.getPurchaseStatus()) {
			case LENDING:
			case FREE_LENDING:	// FREE_LENDING은 LendingItem
			case LENDING_EVERLASTING: return true;
			}
		}
		return false;
	}

	/**
	 * LENDING_EVERLASTING also makes hasLendingItem true, so both methods can be true for the same
	 * item.
	 */
	public boolean hasEverlastingItem() {
		for (TitleEndItem item : contentList) {	// 보유권.
			switch (item.getPurchaseStatus()) {
			case LENDING_EVERLASTING:
			case EVERLASTING:
			case FREE_EVERLASTING: return true;
			}
		}
		return false;
	}
	public boolean hasDownloadedEverlastingItem() {
		for (TitleEndItem item : contentList) {
			switch (item.getDownloadStatus()) {
			case EVERLASTING_DOWNLOADED: return true;
			};
		}
		return false;
	}

	/**
	 * Only NOT_LEND_OR_BUY fails; free and lent items pass, and an empty list gives true.
	 */
	public boolean isAllVolumeLendedOrBuyed() {
		for (TitleEndItem item : contentList) {
			switch (item.getPurchaseStatus()) {
			case NOT_LEND_OR_BUY: return false;
			} 
		}
		return true;
	}

	public boolean isAllVolumeDownloaded() {
		for (TitleEndItem item : allContentList) {
			if (isDownloadedItem(item) == false) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * An item also counts as done when its current mode cannot be acquired at all. Example: in
	 * lending mode a volume with isLendPossible false counts as downloaded, so it never blocks
	 * isAllVolumeDownloaded.
	 */
	private boolean isDownloadedItem(TitleEndItem item){
		return item.getButtonStatus() == TitleEndItemButtonStatus.DOWNLOADED
				|| item.getPurchaseMode() == PurchaseMode.LENDING_MODE && !item.getContentData().isLendPossible
				||item.getPurchaseMode() == PurchaseMode.EVERLASTING_MODE && !item.getContentData().isBuyPossible;
	}


	public boolean hasDownloadingOrStandbyDownloadItem() {
		for (TitleEndItem item : contentList) {
			if ((item.getButtonStatus() == TitleEndItemButtonStatus.DOWNLOADING)
					|| item.getButtonStatus() == TitleEndItemButtonStatus.STANDBY_DOWNLOAD) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Only BEFORE_DOWNLOAD rows are queued, and each one is moved to STANDBY_DOWNLOAD and WAITING
	 * at once so a second call does not queue it again.
	 */
	public void requestContentDownloadAll(boolean isShow3gAlert) throws MalformedURLException {
		ArrayList<DownloadItemData> items = null;
		for(TitleEndItem item : allContentList) {
			DebugLogger.d(TAG, "requestContentDownloadAll item : " + item.getContentData().volume + ", " + item.getButtonStatus());
			if (item.getButtonStatus() == TitleEndItemButtonStatus.BEFORE_DOWNLOAD) {
				ContentData data = item.getContentData(); 
				if (null != data) {										
					// The list is created only on the first match, so the controller is not called
					// when nothing needs downloading.
					if(null == items){
						items = new ArrayList<DownloadItemData>();
					}
					items.add(item.createDownloadItemData(isShow3gAlert));
						item.setButtonStatus(TitleEndItemButtonStatus.STANDBY_DOWNLOAD);	                        
						item.setDownloadStatus(TitleEndItemDownloadStatus.WAITING);
				}

			}
		}
		if(null != items) {
			ContentDownloadController.getInstance().requestDownloadAll(items, 5);
		}
	}

	/**
	 * Walks contentList and cancels only items that are downloading or waiting to download.
	 */
	public void cancelContentDownloadAll() {
		for (TitleEndItem item: contentList) {
			if (item.getButtonStatus() == TitleEndItemButtonStatus.DOWNLOADING	||
					item.getButtonStatus() == TitleEndItemButtonStatus.STANDBY_DOWNLOAD) {
				item.cancelContentDownload();
			}
		}
	}

	/**
	 * Matches by volume alone, unlike get(contentId, volume), and searches allContentList.
	 */
	public TitleEndItem getTitleEndItem(int volume) {
		for (TitleEndItem item : allContentList) {
			ContentData data = item.getContentData();
			if (null != data) {
				if (data.volume == volume) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * Returns false when everything already counts as downloaded; otherwise true only when no item
	 * in contentList still waits for a purchase or for its download to start.
	 */
	public boolean isAllDownloading() {

		if (!isAllVolumeDownloaded()) {

			for (TitleEndItem item: contentList) {
				DebugLogger.d(TAG, "item.getButtonStatus()="+item.getButtonStatus());
				if (item.getButtonStatus() == TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY || 
						item.getButtonStatus() == TitleEndItemButtonStatus.BEFORE_DOWNLOAD ) {
					return false;
				}
			}
			return true;
		}		
		return false;
	}

	public boolean isAllFreeAndHaveNoLendOrBuyContent() {
		if (null == allContentList) return false;

		// 현재 보기모드에서 구매 대기 중인 이용권 / 소장권이 있으면 해당 없음.
		for (TitleEndItem item : allContentList) {
			DebugLogger.d(TAG, "isAllFreeAndHaveNoLendOrBuyContent vol="+item.getContentData().volume+
					", item.getPurchaseStatus()="+item.getPurchaseStatus()+", item.getButtonStatus()="+item.getButtonStatus());
			if (item.getPurchaseMode()==PurchaseMode.LENDING_MODE && item.getContentData().isLendPossible && 
				item.getPurchaseStatus() == TitleEndItemPurchaseStatus.NOT_LEND_OR_BUY && 
				item.getButtonStatus() == TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY) {
				return false;
			} else if (item.getPurchaseMode()==PurchaseMode.EVERLASTING_MODE &&
					item.getContentData().isBuyPossible && 
					item.getPurchaseStatus() == TitleEndItemPurchaseStatus.NOT_LEND_OR_BUY &&
					item.getButtonStatus() == TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY) {
				return false;
			}
		}

		// 1. 현재 보기모드에서 유료. (보기모드 스위치 안보여줌)
		for (TitleEndItem item : allContentList) {
			switch (item.getPurchaseMode()) {
			case LENDING_MODE:
				if (item.getContentData().lendFee > 0 && item.getContentData().isLendPossible) {
					return false;
				}
				break;
			case EVERLASTING_MODE:
				if (item.getContentData().buyFee > 0 && item.getContentData().isBuyPossible) {
					return false;
				}				
				break;
			}
		}

		// 2. 무료권이 있음.
		for (TitleEndItem item : allContentList) {
			switch (item.getPurchaseStatus()) {
			case FREE:				
				if (item.getButtonStatus() == TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY) {					
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Uses the same test as hasStandbyLendOrBuyItemByViewMode, but counts over contentList.
	 */
	public int getStandbyLendOrBuyItemCount() {
		int count = 0;
		for (TitleEndItem item : contentList) {
			if((item.getButtonStatus() == TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY)
				&&(item.getPurchaseMode() == PurchaseMode.LENDING_MODE && item.getContentData().isLendPossible ||
				item.getPurchaseMode() == PurchaseMode.EVERLASTING_MODE && item.getContentData().isBuyPossible)) {
				count++;
			}
		}
		return count;
	}

	public void setAllChecked(boolean checked) {
		if (null == contentList) {
			return;
		}

		for (TitleEndItem item : contentList) {
			ContentData data = item.getContentData();
			// Checking selects only waiting items, except those that cannot be acquired in the
			// current mode but can in the other. Example: in lending mode, an item with
			// isLendPossible false and isBuyPossible true stays unchecked, while one with both
			// false falls to the else branch and is checked.
			if (checked && (item.getButtonStatus() == TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY)) {
				if (item.getPurchaseMode() == PurchaseMode.LENDING_MODE && (data.isLendPossible == false) && data.isBuyPossible) {
					data.setChecked(false);
				} else if (item.getPurchaseMode() == PurchaseMode.EVERLASTING_MODE && data.isLendPossible && (data.isBuyPossible == false)) {
					data.setChecked(false);
				} else {
					data.setChecked(true);
				}
			} else {
				// With checked false, and for every non-waiting item, the check is cleared.
				data.setChecked(false);
			}
		}
	}

	/**
	 * Stops at the first checked item; an empty list gives false.
	 */
	public boolean isSeletedItem() {
		boolean isSeleted = false;
		for (TitleEndItem item : contentList) {
			ContentData data = item.getContentData();
			if (data.isChecked()) {
				isSeleted = true;
				break;
			}
		}
		return isSeleted;
	}

	/**
	 * Returns null, not an empty list, when nothing is checked; the order follows contentList.
	 */
	public ArrayList<TitleEndItem> getSeletedItemList() {
		ArrayList<TitleEndItem> items = null;
		ContentData data;

		for (TitleEndItem item : contentList) {
			data = item.getContentData();
			if (data.isChecked()) {
				if (null == items) {
					items = new ArrayList<TitleEndItem>();
				}
				items.add(item);
			}
		}

		return items;
	}
}
