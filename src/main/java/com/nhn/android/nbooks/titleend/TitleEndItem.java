/*
 * Works out, for one volume of a title, what a detail screen should show: purchase state, local
 * download state, text and button state, and time left on a licence. Each step of updateStatus
 * reads fields set by the step before it. It combines the volume's ContentData, the title's
 * DetailContent, the user's library entry (MyLibraryList) and the download queue
 * (ContentDownloadController). The constructors, updateStatus and setPurchaseMode recompute
 * everything. requestContentDownload and cancelContentDownload change the queue and set the button
 * and download states directly, without a full recompute.
 */
package com.nhn.android.nbooks.titleend;

import android.content.Context;
import android.text.TextUtils;

import com.nhn.android.nbooks.constants.PurchaseMode;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import com.nhn.android.nbooks.data.DownloadedContentList;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.TimeUtility;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

public class TitleEndItem {
	
	private static final String TAG = "TitleEndItem";
	
	private int contentIdx = 0;
	private String loginId;

	private DetailContent detailContent;
	private ContentData contentData;
	private MyLibraryData myLibraryData;
	/**
	 * Starts as lending mode, but setContent forces EVERLASTING_MODE when the title has a
	 * lendPossibleCount of zero, overriding the constructor argument.
	 */
	private PurchaseMode purchaseMode = PurchaseMode.LENDING_MODE;
	
	private TitleEndItemPurchaseStatus purchaseStatus = TitleEndItemPurchaseStatus.NOT_LEND_OR_BUY;
	
	private TitleEndItemDownloadStatus downloadStatus = TitleEndItemDownloadStatus.NONE;
	
	private TitleEndItemTextStatus textStatus = TitleEndItemTextStatus.NONE;
	
	private TitleEndItemButtonStatus buttonStatus = TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY;
	
	/**
	 * Milliseconds from now until the licence end; negative once that end has passed, and 0 when
	 * no end date applies.
	 */
	private long remainingPeriod;
	private Context context;

	/**
	 * Once setBeforeDownloadFreeContent has matched, this stays true, so every later updateStatus
	 * or setPurchaseMode applies the free-content override again.
	 */
	private boolean isBeforeDownloadFreeContent = false;
	
	public enum TitleEndItemPurchaseStatus {
		NOT_LEND_OR_BUY,		
		LENDING,
		EVERLASTING,
		LENDING_EVERLASTING,
		FREE,
		FREE_EVERLASTING,
		FREE_LENDING
	}
	
	/**
	 * Set only by updateDownloadStatus and by the download request or cancel methods;
	 * updateDisplayStatus branches on it.
	 */
	public enum TitleEndItemDownloadStatus {
		NONE,
		WAITING,
		DOWNLOADING,
		LENDING_DOWNLOADED,
		EVERLASTING_DOWNLOADED,
		EXPIRED_DOWNLOADED,
		DOWNLOADED_BY_OTHER,
		FREE_LEND_DOWNLOADED,
		FREE_EVERLASTING_DOWNLOADED	
	}
	
	
	
	public enum TitleEndItemTextStatus {
		NONE,
		STANDBY_DOWNLOAD,		
		REMAINING_PERIOD,
		EVERLASTING,
		EXPIRED,
		READED
	}
	
	public enum TitleEndItemButtonStatus {
		STANDBY_LEND_OR_BUY,
		BEFORE_DOWNLOAD,
		STANDBY_DOWNLOAD,
		DOWNLOADING,
		DOWNLOADED,
		ONLY_LEND,
		ONLY_BUY
	}	

	public final static String BUY = "BUY";
	public final static String LEND = "LEND";
	public final static String READ_STATUS_UNREAD = "UNREAD";

	
	public TitleEndItem(Context context, DetailContent detailContent, ContentData contentData, String loginId) {
		this(context, detailContent, contentData, PurchaseMode.LENDING_MODE, loginId);
	}
	
	public TitleEndItem(Context context, DetailContent detailContent, ContentData contentData, PurchaseMode purchaseMode, String loginId) {
		this(context, detailContent, contentData, purchaseMode, 0, loginId);
	}
	
	public TitleEndItem(Context context, DetailContent detailContent, ContentData contentData, PurchaseMode purchaseMode, int contentIdx, String loginId) {
		this.context = context;
		this.purchaseMode = purchaseMode;
		this.contentIdx = contentIdx;
		this.loginId = loginId;
		setContent(detailContent, contentData);
	}
	
	/**
	 * detailContent must be non-null here because its lendPossibleCount is read before anything
	 * else; the forced mode must be in place before updateStatus so the free checks and display
	 * branches see it.
	 */
	private void setContent(DetailContent detailContent, ContentData cntObjData) {
		this.detailContent = detailContent;
		this.contentData = cntObjData;
		if(this.detailContent.lendPossibleCount == 0) {
			purchaseMode = PurchaseMode.EVERLASTING_MODE;
		}
		this.updateStatus();
	}
	
	/**
	 * The order matters. Purchase status feeds getRemainingPeriod(status); updateDownloadStatus
	 * sets myLibraryData, which the remaining-period step reads; the display step needs both
	 * purchase and download status.
	 */
	public void updateStatus() {
		updatePurchaseStatus();
		updateDownloadStatus();
		updateRemainingPeriod();
		updateDisplayStatus();
		
		// Runs after the display step because it overwrites the button (and maybe text) that
		// updateDisplayStatus has just chosen.
		if(isBeforeDownloadFreeContent) {
			setBeforeDownloadFreeContent();
		}
		
	}
	
	/**
	 * A volume that is stored locally as everlasting shows as downloaded in either purchase mode,
	 * so this check comes before the per-mode rules.
	 */
	private void updateDisplayStatus() {
		if((downloadStatus == TitleEndItemDownloadStatus.EVERLASTING_DOWNLOADED)||
				downloadStatus == TitleEndItemDownloadStatus.FREE_EVERLASTING_DOWNLOADED) {
			
			setTextStatus(TitleEndItemTextStatus.EVERLASTING);
			setButtonStatus(TitleEndItemButtonStatus.DOWNLOADED);
			return;
		}

		// Any PurchaseMode other than these two leaves the text and button states as they were.
		switch(purchaseMode) {
		case LENDING_MODE:
			updateDisplayStatusLendingMode();
			break;
		case EVERLASTING_MODE:
			updateDisplayStatusEverlastingMode();
			break;
		}
		
	}
	
	/**
	 * In everlasting mode, a volume owned outright (or given free to own) offers a download, while
	 * FREE, not yet queued, falls back to the buy button with the read-status text.
	 */
	private void updateDisplayStatusEverlastingMode() {
		DebugLogger.d(TAG, "updateDisplayStatusEverlastingMode purchaseStatus=" + purchaseStatus.toString() + ", downloadStatus=" + downloadStatus.toString());

		switch(purchaseStatus) {
		case FREE:
			switch(downloadStatus) {
			case WAITING:
				setTextStatus(TitleEndItemTextStatus.STANDBY_DOWNLOAD);
				setButtonStatus(TitleEndItemButtonStatus.STANDBY_DOWNLOAD);
				break;
			case DOWNLOADING:
				setTextStatus(TitleEndItemTextStatus.STANDBY_DOWNLOAD);
				setButtonStatus(TitleEndItemButtonStatus.DOWNLOADING);
				break;
			default:
				setReadedTextStatus(TitleEndItemTextStatus.NONE);
				setButtonStatus(TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY);
			}
			break;
		case EVERLASTING:
		case LENDING_EVERLASTING:
		case FREE_EVERLASTING:
			// Text is STANDBY_DOWNLOAD for all three owned states, whatever the download state;
			// only the button follows the queue.
			setTextStatus(TitleEndItemTextStatus.STANDBY_DOWNLOAD);
			switch(downloadStatus) {
			case WAITING:
				setButtonStatus(TitleEndItemButtonStatus.STANDBY_DOWNLOAD);
				break;
			case DOWNLOADING:
				setButtonStatus(TitleEndItemButtonStatus.DOWNLOADING);
				break;
			case FREE_EVERLASTING_DOWNLOADED:
				setButtonStatus(TitleEndItemButtonStatus.DOWNLOADED);
				break;
			default:
				setButtonStatus(TitleEndItemButtonStatus.BEFORE_DOWNLOAD);
			}
			break;
		
		default:
			setReadedTextStatus(TitleEndItemTextStatus.NONE);
			setButtonStatus(TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY);
		}
	}
	
	/**
	 * In lending mode, a local lend copy shows its remaining period with a downloaded button, and
	 * an expired local copy falls back to the buy or lend button with EXPIRED text, unless the
	 * volume has been read.
	 */
	private void updateDisplayStatusLendingMode() {
		DebugLogger.d(TAG, "updateDisplayStatusLendingMode purchaseStatus=" + purchaseStatus.toString() + ", downloadStatus=" + downloadStatus.toString());
		
		switch(purchaseStatus) {
		case FREE:
			// Sets the default text first; the LENDING_DOWNLOADED and FREE_LEND_DOWNLOADED
			// branches below replace it with REMAINING_PERIOD.
			setReadedTextStatus(TitleEndItemTextStatus.NONE);
			switch(downloadStatus) {
			case WAITING:
				setButtonStatus(TitleEndItemButtonStatus.STANDBY_DOWNLOAD);
				break;
			case DOWNLOADING:
				setButtonStatus(TitleEndItemButtonStatus.DOWNLOADING);
				break;
			case LENDING_DOWNLOADED:
			case FREE_LEND_DOWNLOADED:
				setTextStatus(TitleEndItemTextStatus.REMAINING_PERIOD);
				setButtonStatus(TitleEndItemButtonStatus.DOWNLOADED);
				break;
			case EXPIRED_DOWNLOADED:
				setReadedTextStatus(TitleEndItemTextStatus.EXPIRED);
				setButtonStatus(TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY);
				break;
			default:
				setButtonStatus(TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY);
				break;
			}
			break;
		case EVERLASTING:
			switch(downloadStatus) {
			case WAITING:
				setTextStatus(TitleEndItemTextStatus.STANDBY_DOWNLOAD);
				setButtonStatus(TitleEndItemButtonStatus.STANDBY_DOWNLOAD);
				break;
			case DOWNLOADING:
				setTextStatus(TitleEndItemTextStatus.STANDBY_DOWNLOAD);
				setButtonStatus(TitleEndItemButtonStatus.DOWNLOADING);
				break;
			default:
				setTextStatus(TitleEndItemTextStatus.STANDBY_DOWNLOAD);
				setButtonStatus(TitleEndItemButtonStatus.BEFORE_DOWNLOAD);
				break;
			}
			break;
		case LENDING_EVERLASTING:
		case FREE_EVERLASTING:
			switch(downloadStatus) {
			case WAITING:
				setTextStatus(TitleEndItemTextStatus.STANDBY_DOWNLOAD);
				setButtonStatus(TitleEndItemButtonStatus.STANDBY_DOWNLOAD);
				break;
			case DOWNLOADING:
				setTextStatus(TitleEndItemTextStatus.STANDBY_DOWNLOAD);
				setButtonStatus(TitleEndItemButtonStatus.DOWNLOADING);
				break;
			case LENDING_DOWNLOADED:
			case FREE_LEND_DOWNLOADED:
				setTextStatus(TitleEndItemTextStatus.REMAINING_PERIOD);
				setButtonStatus(TitleEndItemButtonStatus.DOWNLOADED);
				break;
			default:
				setTextStatus(TitleEndItemTextStatus.STANDBY_DOWNLOAD);
				setButtonStatus(TitleEndItemButtonStatus.BEFORE_DOWNLOAD);
				break;
			}
			break;
		// Nothing owned or lent: always the buy or lend button, with EXPIRED text only when an
		// expired copy is still stored, and READED winning if a read status is present.
		case NOT_LEND_OR_BUY:
			setButtonStatus(TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY);
			switch(downloadStatus) {
			case EXPIRED_DOWNLOADED:
				setReadedTextStatus(TitleEndItemTextStatus.EXPIRED);
				break;
			default:
				setReadedTextStatus(TitleEndItemTextStatus.NONE);
				break;
			}
			break;
		case LENDING:
		case FREE_LENDING:
			setTextStatus(TitleEndItemTextStatus.REMAINING_PERIOD);
			switch(downloadStatus) {
			case WAITING:
				setButtonStatus(TitleEndItemButtonStatus.STANDBY_DOWNLOAD);
				break;
			case DOWNLOADING:
				setButtonStatus(TitleEndItemButtonStatus.DOWNLOADING);
				break;
			case LENDING_DOWNLOADED:
			case FREE_LEND_DOWNLOADED:
				setButtonStatus(TitleEndItemButtonStatus.DOWNLOADED);
				break;
			// When isLendPossible is false, the button state set earlier is kept as it was.
			default:
				if(contentData.isLendPossible) {
					setButtonStatus(TitleEndItemButtonStatus.BEFORE_DOWNLOAD);
				} 
				break;
			}
			break;
		default:
			setReadedTextStatus(TitleEndItemTextStatus.NONE);
			setButtonStatus(TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY);
			break;
		}
	}

	/**
	 * A readStatus other than UNREAD wins over otherStatus. otherStatus is applied when
	 * readStatus is empty or UNREAD, or contentData is null.
	 */
	private void setReadedTextStatus(TitleEndItemTextStatus otherStatus) {
		if (contentData != null) {
			if(!TextUtils.isEmpty(contentData.readStatus)) {
				if(!TextUtils.equals(contentData.readStatus, READ_STATUS_UNREAD)) {
					setTextStatus(TitleEndItemTextStatus.READED);
				} else {
					setTextStatus(otherStatus);
				}
			} else {
				setTextStatus(otherStatus);
			}
		} else {
			setTextStatus(otherStatus);
		}
	}
	
	private void setTextStatus(TitleEndItemTextStatus textStatus) {
		DebugLogger.d(TAG, "setTextStatus=" + textStatus);
		this.textStatus = textStatus;
	}

	public TitleEndItemTextStatus getTextStatus() {
		return this.textStatus;
	}
	
	public void setButtonStatus(TitleEndItemButtonStatus status) {
		this.buttonStatus = status;
	}
	
	public TitleEndItemButtonStatus getButtonStatus() {
		return this.buttonStatus;
	}
	
	public TitleEndItemDownloadStatus getDownloadStatus() {
		return this.downloadStatus;
	}

	/**
	 * Without a login id there is no library to match, so the state is NONE and myLibraryData is
	 * left as it was. Otherwise contentData must be non-null.
	 */
	private void updateDownloadStatus() {
		if (TextUtils.isEmpty(loginId)) {
			setDownloadStatus(TitleEndItemDownloadStatus.NONE);
		} else {
			myLibraryData = MyLibraryList.getInstance().findItem(contentData.id, contentData.volume, loginId);
			// A library entry with a file path means a copy is on the device. Even then, a queue
			// entry with status 1, 100 or 200 wins, so a re-download shows as waiting or in
			// progress.
			if(myLibraryData != null && !TextUtils.isEmpty(myLibraryData.getContentFilePath())) {
				ContentDownloadController dnCtrl = ContentDownloadController.getInstance();
				DownloadedContentList.DownloadItemData item = dnCtrl.get(contentData.id, contentData.volume);
				if(item != null) { 
					int status = item.getDownloadStatus();
					switch(status) {
					case 1:
					case 100:
						setDownloadStatus(TitleEndItemDownloadStatus.WAITING);
						return;
					case 200:
						setDownloadStatus(TitleEndItemDownloadStatus.DOWNLOADING);
						return;
					default:
						break;
					}
				}
				
				long currentTime = 0;
				long expiredDate = 0;
				long everlastingTime = 0;
		
				Date date;
				
				currentTime = CurrentTimeHelper.getInstance().getCurrentMillis();
				expiredDate = myLibraryData.getExpiredDate();
				// expiry dates at or beyond this point mean an everlasting licence
				date = TimeUtility.parseDate("2099-01-01T00:00:00+00:00");
				// If parsing fails, everlastingTime stays 0, and any future expiry date is then
				// classed as everlasting.
				if(date != null ) {
					everlastingTime = date.getTime();
				}
			
				// Checked in this order: an expiry of 0 means DOWNLOADED_BY_OTHER, then past
				// expiries, then the everlasting threshold. For example, with now = 1,000 and
				// expiry = 500, the state is EXPIRED_DOWNLOADED. A future expiry below the
				// threshold is a lend copy.
				if(expiredDate == 0) {
					setDownloadStatus(TitleEndItemDownloadStatus.DOWNLOADED_BY_OTHER);
				} else if (expiredDate <= currentTime) {
					setDownloadStatus(TitleEndItemDownloadStatus.EXPIRED_DOWNLOADED);
				} else if (everlastingTime <= expiredDate) {
					if(isFreeContent())
						setDownloadStatus(TitleEndItemDownloadStatus.FREE_EVERLASTING_DOWNLOADED);
					else
						setDownloadStatus(TitleEndItemDownloadStatus.EVERLASTING_DOWNLOADED);
				} else {
					// Both branches give FREE_LEND_DOWNLOADED; an ebook's free status is tested
					// first through isFreeEbookContent, and then isFreeContent is tried.
					if(isFreeEbookContent() && StringUtils.isEbookServiceType(detailContent.content.serviceType)) {
						setDownloadStatus(TitleEndItemDownloadStatus.FREE_LEND_DOWNLOADED);
					}else if(isFreeContent())
						setDownloadStatus(TitleEndItemDownloadStatus.FREE_LEND_DOWNLOADED);
					else
						setDownloadStatus(TitleEndItemDownloadStatus.LENDING_DOWNLOADED);
				}
			} else {
				// No local file: the state comes only from the download queue. Status 1 or 100
				// means WAITING, 200 means DOWNLOADING, and anything else or no entry means NONE.
				ContentDownloadController dnCtrl = ContentDownloadController.getInstance();
				DownloadedContentList.DownloadItemData item = dnCtrl.get(contentData.id, contentData.volume);
				if(item != null) { 
					int status = item.getDownloadStatus();
					switch(status) {
					case 1:
					case 100:
						setDownloadStatus(TitleEndItemDownloadStatus.WAITING);
						break;
					case 200:
						setDownloadStatus(TitleEndItemDownloadStatus.DOWNLOADING);
						break;
					default:
						setDownloadStatus(TitleEndItemDownloadStatus.NONE);
						break;
					}
				} else {
					setDownloadStatus(TitleEndItemDownloadStatus.NONE);
				}
			}

		}
	}
	
	public void setDownloadStatus(TitleEndItemDownloadStatus downloadStatus) {
		this.downloadStatus = downloadStatus;
	}

	/**
	 * Empty or null input counts as not expired. A string that fails to parse leaves the end at 0,
	 * which is at or before now, so it counts as expired.
	 */
	public static boolean isLendingExpired(String endDate) {
		long currentTime = 0;
		long bookExpiredDate = 0;
		boolean result = false;
	
		Date date;
		if(!TextUtils.isEmpty(endDate)) {
			currentTime = CurrentTimeHelper.getInstance().getCurrentMillis();

			date = TimeUtility.parseDate(endDate);
			if(date != null) {
				bookExpiredDate = date.getTime();
			}
			if (bookExpiredDate <= currentTime) {
				result = true;	
			}
		}
		return result;
	}

	/**
	 * An end exactly equal to the current time already counts as expired.
	 */
	private boolean isLicenseExpired(long endDateMillis) {
		long currentTime = 0;
		currentTime = CurrentTimeHelper.getInstance().getCurrentMillis();
		
		return (endDateMillis <= currentTime);
	}
	
	/**
	 * Does nothing if either content object is null, keeping the last status. Ebook service types
	 * follow the right-end dates; other types follow the buyType string.
	 */
	private void updatePurchaseStatus() {

		if(detailContent == null || contentData == null)
			return;

		if(StringUtils.isEbookServiceType(detailContent.content.serviceType)) {
			updateEbookPurchaseStatus();
		}else {
			// The case labels are the BUY and LEND constants, so buyType must match those strings
			// exactly; a null buyType would throw here.
			switch(getContentData().buyType) {
			case BUY:
				if(isFreeContent()) {
					setPurchaseStatus(TitleEndItemPurchaseStatus.FREE_EVERLASTING);
				} else
					setPurchaseStatus(TitleEndItemPurchaseStatus.EVERLASTING);
				break;
			case LEND:
				if(isFreeContent()) {
					if(purchaseMode == PurchaseMode.EVERLASTING_MODE) {
						setPurchaseStatus(TitleEndItemPurchaseStatus.FREE);
					} else {
						setPurchaseStatus(TitleEndItemPurchaseStatus.FREE_LENDING);
					}
				} else {
					setPurchaseStatus(TitleEndItemPurchaseStatus.LENDING);
				}
				break;
			// No buy type: getRemainingPeriod() returns the value stored by the last
			// updateRemainingPeriod, which is still 0 during construction, so a paid volume is
			// then NOT_LEND_OR_BUY.
			default:
				if(isFreeContent()) {
					setPurchaseStatus(TitleEndItemPurchaseStatus.FREE);
				} else if(getRemainingPeriod() > 0) {
					setPurchaseStatus(TitleEndItemPurchaseStatus.LENDING);
				} else {
					setPurchaseStatus(TitleEndItemPurchaseStatus.NOT_LEND_OR_BUY);
				}
				break;
			}
		}
	}
	
	/**
	 * An own-right end date means the volume is owned; an unexpired lend right on top gives
	 * LENDING_EVERLASTING. With only a live lend right, the volume is lent. With neither, only
	 * free content is anything but NOT_LEND_OR_BUY.
	 */
	private void updateEbookPurchaseStatus() {
		if(!TextUtils.isEmpty(contentData.ownRightEndDate)) {
			if(!TextUtils.isEmpty(contentData.lendRightEndDate)) {	
				if(isLendingExpired(contentData.lendRightEndDate)) {
					setPurchaseStatus(TitleEndItemPurchaseStatus.EVERLASTING);
				} else {
					setPurchaseStatus(TitleEndItemPurchaseStatus.LENDING_EVERLASTING);
				}
			} else {
				if(isFreeEbookContent()) {
					setPurchaseStatus(TitleEndItemPurchaseStatus.FREE_EVERLASTING);
				} else {
					setPurchaseStatus(TitleEndItemPurchaseStatus.EVERLASTING);
				}
			}
		} else if(!TextUtils.isEmpty(contentData.lendRightEndDate)
				&& !isLendingExpired(contentData.lendRightEndDate)){
				if(isFreeEbookContent()) {
					
					// A free ebook that is lent only counts as FREE_EVERLASTING in everlasting
					// mode when lending isn't possible. In lending mode it is FREE_LENDING, and
					// the remaining case is plain LENDING.
					if(purchaseMode == PurchaseMode.EVERLASTING_MODE && !contentData.isLendPossible) {
						setPurchaseStatus(TitleEndItemPurchaseStatus.FREE_EVERLASTING);
					} else if(purchaseMode == PurchaseMode.LENDING_MODE){
						setPurchaseStatus(TitleEndItemPurchaseStatus.FREE_LENDING);
					} else {
						setPurchaseStatus(TitleEndItemPurchaseStatus.LENDING);
					}
				} else {
					setPurchaseStatus(TitleEndItemPurchaseStatus.LENDING);
				}
		} else {
			// Nothing held: a free ebook is FREE in lending mode, or in everlasting mode when it
			// can't be lent. In everlasting mode with lending possible, it stays NOT_LEND_OR_BUY.
			if(isFreeEbookContent()) {
				if(purchaseMode == PurchaseMode.LENDING_MODE || !contentData.isLendPossible) {
					setPurchaseStatus(TitleEndItemPurchaseStatus.FREE);
				} else {
					setPurchaseStatus(TitleEndItemPurchaseStatus.NOT_LEND_OR_BUY);
				}
			} else {
				setPurchaseStatus(TitleEndItemPurchaseStatus.NOT_LEND_OR_BUY);
			}
		}
	}	

	/**
	 * A zero fee on the title for the current mode makes it free straight away. Otherwise it must
	 * be flagged freeContentYn and its free-download end must not have passed. An empty
	 * freeEndDate gives "", which isLendingExpired treats as not expired.
	 */
	private boolean isFreeEbookContent() {
		boolean isFree = true;
		switch(purchaseMode) {
		case LENDING_MODE:
			if(detailContent.volumeLendingFee == 0) {
				return isFree;
			}
			break;
		case EVERLASTING_MODE:
			if(detailContent.everlastingOwnFee == 0) {
				return isFree;
			}
			break;
		}
		if(!contentData.freeContentYn || isLendingExpired(getFreeContentDownloadEndDate())) {
			isFree = false; 
		}
		return isFree;
	}
	
	/**
	 * Free means a zero fee for the current mode and that action being possible. For example, in
	 * lending mode, lendFee 0 with isLendPossible true is free, while lendFee 500 or
	 * isLendPossible false is not.
	 */
	private boolean isFreeContent() {
		boolean isFree = true;
		switch(purchaseMode) {
		case LENDING_MODE:
			if(contentData.lendFee != 0 || (contentData.lendFee == 0 && !contentData.isLendPossible)) {
				isFree = false;
			}
			break;
		case EVERLASTING_MODE:
			if(contentData.buyFee != 0 || (contentData.buyFee == 0 && !contentData.isBuyPossible)) {	
				isFree = false;
			}
			break;
		default:
			isFree = false;
		}
		return isFree;
	}

	public boolean isDrmFileUrlEmpty() {
		return TextUtils.isEmpty(contentData.drmFileUrl); 
	}
	
	public void setPurchaseStatus(TitleEndItemPurchaseStatus status) {
		this.purchaseStatus = status;
	}
	
	public TitleEndItemPurchaseStatus getPurchaseStatus() {
		return this.purchaseStatus;
	}

	/**
	 * Returns null for statuses that have no end date, such as EVERLASTING or NOT_LEND_OR_BUY.
	 * FREE uses only the library licence end, so it is null without a library entry.
	 */
	private Date getRemainingPeriod(TitleEndItemPurchaseStatus status) {
		Date date = null;
		switch(status) {
		case FREE:
			if(myLibraryData != null) {
				date = new Date(getLicenseEndDate());
			}
			break;
		case LENDING_EVERLASTING:
		case LENDING:
		case FREE_LENDING:
			// Starts from the right end date on contentData and switches to the library licence
			// end while that licence is unexpired; an expired or absent licence leaves the parsed
			// date, which may be null.
			date = TimeUtility.parseDate(contentData.rightEndDate);
			if(myLibraryData != null) {
				long expiredDateMillis = getLicenseEndDate(); 
				Date expiredDate = new Date(expiredDateMillis);
				if(!isLicenseExpired(expiredDateMillis)) {
					date = expiredDate;
				}
			}
			break;
		case FREE_EVERLASTING:
			date = TimeUtility.parseDate(contentData.rightEndDate);
			if(myLibraryData != null) {
				long expiredDateMillis = getLicenseEndDate(); 
				Date expiredDate = new Date(expiredDateMillis);
				if(!isLicenseExpired(expiredDateMillis)) {
					date = expiredDate;
				}
			}
			break;
		}
		return date;
	}
	
	/**
	 * With an end 24 hours ahead, the result is 86,400,000 ms. With no date, it is 0.
	 */
	private void updateRemainingPeriod() {
		long remainingPeriod = 0;
		long currentTime = 0;
		long bookExpiredDate = 0;

		Date date;
		date = getRemainingPeriod(purchaseStatus);
		
		if(date != null) {
			currentTime = CurrentTimeHelper.getInstance().getCurrentMillis();
			bookExpiredDate = date.getTime();
			remainingPeriod = bookExpiredDate-currentTime;
		}
		
		setRemainingPeriod(remainingPeriod);
	}
	
	private void setRemainingPeriod(long period) {
		this.remainingPeriod = period;
	}
	
	public long getRemainingPeriod() {

		return remainingPeriod;
	}

	/**
	 * Turns a date-only freeEndDate into a full timestamp at the end of that day, at offset
	 * +09:00, so isLendingExpired can parse it; empty stays empty.
	 */
	private String getFreeContentDownloadEndDate() {
		return TextUtils.isEmpty(detailContent.freeEndDate) ? "" : detailContent.freeEndDate + "T24:00:00+09:00";
	}

	/**
	 * 0 when no library entry was found, which getRemainingPeriod turns into the epoch, and
	 * isLicenseExpired treats that as expired.
	 */
	private long getLicenseEndDate() {
		return  myLibraryData == null ? 0 : myLibraryData.getExpiredDate();
	}

	public int getVolumeLendingFee() {
		return getContentData() == null ? 0 : getContentData().lendFee;
	}

	public int getAllVolumeLendingFee() {
		return detailContent == null ? 0 : detailContent.content.allVolumeLendingFee;
	}

	public int getEverlastingOwnFee() {
		return getContentData() == null ? 0 : getContentData().buyFee;
	}
	
	/**
	 * True only for plain FREE; FREE_LENDING and FREE_EVERLASTING return false.
	 */
	public boolean isFreeVolume() {
		return purchaseStatus == null ? false : (purchaseStatus == TitleEndItemPurchaseStatus.FREE ? true : false);
	}

	public int getAllEverlastingOwnFee() {
		return detailContent == null ? 0 : detailContent.allEverlastingOwnFee;
	}

	public int getVolumeLendingDayCount() {
		return detailContent == null ? 0 : detailContent.volumeLendingDayCount;
	}

	public int getAllVolumeLendingDayCount() {
		return detailContent == null ? 0 : detailContent.allVolumeLendingDayCount;
	}

	public ContentData getContentData() {
		return contentData;
	}
	
	/**
	 * Returns false when the volume has no queue entry or its status is 300; the controller is not
	 * called in those cases.
	 */
	public boolean cancelContentDownload() {
		DownloadedContentList.DownloadItemData downloadItem = ContentDownloadController.getInstance().get(contentData.id, contentData.volume);
		
		if (downloadItem == null || downloadItem.getDownloadStatus() == 300) {
			return false;
		}
		ContentDownloadController.getInstance().cancelDownload(contentData.id, contentData.volume);
		
		// Sets the button and download states by hand, without running updateStatus again.
		setButtonStatus(TitleEndItemButtonStatus.BEFORE_DOWNLOAD);
		setDownloadStatus(TitleEndItemDownloadStatus.NONE);
		return true;
		
	}
	
	/**
	 * Queues the item first, so a malformed drmFileUrl throws before either state is changed; on
	 * success the item shows as waiting right away.
	 */
	public void requestContentDownload(boolean isShow3gAlert) throws MalformedURLException {
		ContentDownloadController.getInstance().requestDownload(context, createDownloadItemData(isShow3gAlert), 5);
		setButtonStatus(TitleEndItemButtonStatus.STANDBY_DOWNLOAD);
		setDownloadStatus(TitleEndItemDownloadStatus.WAITING);
	}

	/**
	 * Builds a new library record rather than changing the stored one, and fills its display
	 * fields from the existing entry when there is one.
	 */
	public DownloadedContentList.DownloadItemData createDownloadItemData(boolean isShow3gAlert) throws MalformedURLException {
		URL url = new URL(contentData.drmFileUrl);

		MyLibraryData myLibraryData = new MyLibraryData();
		// The lookup uses the title's content id with the volume, unlike updateDownloadStatus,
		// which uses findItem with contentData.id and the login id.
		MyLibraryData data = MyLibraryList.getInstance().findByKey(detailContent.content.id, contentData.volume);
		if (data != null) {
			myLibraryData.setContentId(data.getContentId());
			myLibraryData.setVolume(data.getVolume());
			myLibraryData.setVolumeName(data.getVolumeName());
			myLibraryData.setTitle(data.getTitle());
			myLibraryData.setServiceType(data.getServiceType());
			myLibraryData.setDisplayAuthorName(data.getDisplayAuthorName());
		} else {
			myLibraryData.setContentId(detailContent.content.id);
			myLibraryData.setVolume(contentData.volume);
			myLibraryData.setVolumeName(contentData.volumeName);
			myLibraryData.setTitle(detailContent.content.title);
			myLibraryData.setServiceType(detailContent.content.serviceType);
			myLibraryData.setDisplayAuthorName(detailContent.displayAuthorName);
		}
		
		// Passes the stored remainingPeriod, a duration in milliseconds, as computed by the last
		// updateRemainingPeriod.
		myLibraryData.setDownloadExpiredDate(getRemainingPeriod());
		myLibraryData.setThumbnailUrl(contentData.originalThumbnailImageURL);
		myLibraryData.setUserId(loginId);
		myLibraryData.setAgeRestrictionType(detailContent.content.ageRestrictionType);
		myLibraryData.setSerial(detailContent.serialYn);
		myLibraryData.setPurchased(detailContent.content.thumbnailEnforceVisibleYn);
		myLibraryData.setExperienceEditionYn(detailContent.experienceEditionYn);
		
		// The free flag is set only for this drmType, when the title is an experience edition or
		// the volume is flagged free; otherwise the record keeps its default.
		if ("TALSARA".equals(detailContent.drmType) &&
				(detailContent.experienceEditionYn == true ||
				contentData.freeContentYn == true)) {
			myLibraryData.setFreeContentYn(true);
		}
		
		DownloadedContentList.DownloadItemData downloadItem = new DownloadedContentList.DownloadItemData();
		downloadItem.setData(myLibraryData);
		downloadItem.setDrmFileUrl(url);
		downloadItem.setRequestDate(CurrentTimeHelper.getInstance().getCurrentMillis());
		// New items enter the queue with status 1, which updateDownloadStatus reads as WAITING.
		downloadItem.setDownloadStatus(1);
		downloadItem.setShow3gAlert(isShow3gAlert);
		return  downloadItem;
	}
	
	/**
	 * Recomputes only the purchase and display states; download status and remaining period keep
	 * their values from the last updateStatus.
	 */
	public void setPurchaseMode(PurchaseMode purchaseMode) {
		this.purchaseMode = purchaseMode;
		updatePurchaseStatus();
		updateDisplayStatus();
		if(isBeforeDownloadFreeContent) {
			setBeforeDownloadFreeContent();
		}
	}
	
	public PurchaseMode getPurchaseMode() {
		return this.purchaseMode;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		
		sb.append("********** TitleEndItem **********\n");
		sb.append("title : ").append(detailContent.content.title).append("\n");
		sb.append("content id : ").append(detailContent.content.id).append("\n");
		sb.append("volume : ").append(contentData.volume).append("\n");
		sb.append("purchaseMode : ").append(purchaseMode).append("\n");
		sb.append("purchaseStatus : ").append(purchaseStatus).append("\n");
		sb.append("downloadStatus : ").append(downloadStatus).append("\n");
		sb.append("textStatus : ").append(textStatus).append("\n");
		sb.append("buttonStatus : ").append(buttonStatus).append("\n");
		// Adds the remaining period back to the current time to print the end date it was derived
		// from.
		sb.append("remainingPeriod : ").append(new Date(CurrentTimeHelper.getInstance().getCurrentMillis() + remainingPeriod).toString()).append("\n");
		
		return sb.toString();
	}
	
	/**
	 * Applies only when the volume is FREE and the display step chose the buy or lend button. Then
	 * the button becomes BEFORE_DOWNLOAD, except in everlasting mode for a LEND buy type. In
	 * everlasting mode the text also becomes STANDBY_DOWNLOAD.
	 */
	public void setBeforeDownloadFreeContent() {

		if(	purchaseStatus == TitleEndItemPurchaseStatus.FREE
			&& buttonStatus == TitleEndItemButtonStatus.STANDBY_LEND_OR_BUY	) {

			isBeforeDownloadFreeContent = true;
			if(purchaseMode != PurchaseMode.EVERLASTING_MODE || !LEND.equals(contentData.buyType)) {
				setButtonStatus(TitleEndItemButtonStatus.BEFORE_DOWNLOAD);	
				if(purchaseMode == PurchaseMode.EVERLASTING_MODE) {
					setTextStatus(TitleEndItemTextStatus.STANDBY_DOWNLOAD);
				}
			}
		}
		
	}
	
	public int getContentIdx() {
		return contentIdx;
	}
}
