/*
 * Runs as a background Android service that fetches the library volume sync list from the server
 * and merges it into the local library list and database. requestServerSync sends the request and
 * passes this service as the callback. onListCompleted then applies added or updated volumes,
 * removed volumes and the hardcoded default items. It stores the server's lastUpdate when anything
 * changed and posts the outcome to registered listeners through a Handler. Static fields
 * (instance, serviceListener, listenerList) let callers reach the running service. handleCommand
 * must run, through a start command, before results can be posted or written, because it creates
 * the handler and dbController.
 */
package com.nhn.android.nbooks.controller;

import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import com.nhn.android.nbooks.controller.MyLibraryServerSyncController.IMyLibraryServerSyncListener;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.database.DBControlMyLibrary;
import com.nhn.android.nbooks.entry.MyLibraryVolumeForSyncData;
import com.nhn.android.nbooks.entry.MyLibraryVolumeSyncList;
import com.nhn.android.nbooks.listener.ISyncListListener;
import com.nhn.android.nbooks.model.AbstractSyncListWorker;
import com.nhn.android.nbooks.model.MyLibrarySyncListWorker;
import com.nhn.android.nbooks.model.ScrapSyncListWorker;
import com.nhn.android.nbooks.mylibrary.data.contents.DefaultLibraryItem;
import com.nhn.android.nbooks.request.SyncListRequest;

import java.util.ArrayList;

public class MyLibraryServerSyncService extends Service implements ISyncListListener {
	private Handler handler;
	private DBControlMyLibrary dbController;
	private static MyLibraryServerSyncService instance;
	private static IMyLibraryServerSyncServiceListener serviceListener;
	private static final String TAG = "MyLibraryServerSyncService";
	/**
	 * Created lazily by addDownloadListener and null until the first add; the list object is also
	 * the lock for every read and write of it.
	 */
	private static ArrayList<IMyLibraryServerSyncListener> listenerList = null;
	public static final int LIST_LOAD_MORE_COUNT = 500;

	/**
	 * Set by handleCommand on each start command, so this is null before the service first starts
	 * and after initDownloadStaticVariable.
	 */
	public static MyLibraryServerSyncService getInstance() {
		return instance;
	}

	public interface IMyLibraryServerSyncServiceListener {
		public void onStarted();

		public void onDestroyed();
	}

	public void onCreate() {
		super.onCreate();
	}

	/**
	 * Every start command re-runs handleCommand, which is safe to repeat because the handler and
	 * dbController are created only once.
	 */
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleCommand(intent);
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Binding is not supported; callers start the service and reach it through getInstance and the
	 * static listener methods.
	 */
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onDestroy() {
		super.onDestroy();
		// Unlike initDownloadStaticVariable, this leaves instance pointing at the destroyed
		// service.
		destroyDownloadStaticVariable();
	}

	/**
	 * A no-argument Handler binds to the calling thread's Looper; onStartCommand runs on the main
	 * thread, so later results are delivered there.
	 */
	private void handleCommand(Intent intent) {
		instance = this;
		if (handler == null) {
			handler = new Handler();
		}

		if (serviceListener != null) {
			// Lets the starter learn that getInstance now returns this service.
			serviceListener.onStarted();
		}

		if (dbController == null) {
			dbController = new DBControlMyLibrary();
		}
	}

	/**
	 * Does the same teardown as destroyDownloadStaticVariable and also clears instance, so
	 * getInstance returns null afterwards.
	 */
	public static void initDownloadStaticVariable() {
		if (serviceListener != null) {
			serviceListener.onDestroyed();
			serviceListener = null;
		}

		exitDownloader();
		releaseListener();

		if (instance != null) {
			instance = null;
		}
	}

	public static void destroyDownloadStaticVariable() {
		if (serviceListener != null) {
			serviceListener.onDestroyed();
			serviceListener = null;
		}

		exitDownloader();
		releaseListener();
	}

	public static void setServiceListener(MyLibraryServerSyncService.IMyLibraryServerSyncServiceListener listener) {
		serviceListener = listener;
	}

	public static void removeDownloadListener(IMyLibraryServerSyncListener listener) {
		if (listenerList != null) {
			synchronized (listenerList) {
				listenerList.remove(listener);
			}
		}
	}

	/**
	 * Duplicates are skipped through contains, so a listener is notified once per result even if
	 * it is added twice.
	 */
	public static void addDownloadListener(IMyLibraryServerSyncListener listener) {
		if (listenerList == null) {
			listenerList = new ArrayList<IMyLibraryServerSyncListener>();
		}

		synchronized (listenerList) {
			if (!listenerList.contains(listener)) {
				listenerList.add(listener);
			}
		}
	}

	private static void exitDownloader() {
		MyLibrarySyncListWorker downloadWorker = MyLibrarySyncListWorker.getSingleton();
		if (downloadWorker != null) {
			downloadWorker.cancel();
		}
	}

	/**
	 * Clears the list rather than nulling it, so the same object keeps serving as the lock.
	 */
	private static void releaseListener() {
		if (serviceListener != null) {
			serviceListener = null;
		}

		if (listenerList != null) {
			synchronized (listenerList) {
				listenerList.clear();
			}
		}
	}

	/**
	 * With an empty or null lastUpdate nothing is sent and no listener callback ever fires.
	 */
	public void requestServerSync(String lastUpdate) {
		if (!TextUtils.isEmpty(lastUpdate)) {
			RequestHelper.requestMyLibraryVolumeSyncList(lastUpdate, this);
		}
	}

	@Override
	public void onListCompleted(AbstractSyncListWorker worker, SyncListRequest req) {
		// Missing arguments and server error codes are reported as onSyncCompleted(false), not as
		// onSyncFailed.
		if (worker == null || req == null) {
			postSyncCompleted(false);
			return;
		}

		if (!TextUtils.isEmpty(req.errorCode)) {
			postSyncCompleted(false);
			return;
		}

		// Results from any other worker type are ignored and no listener is notified.
		if (worker instanceof MyLibrarySyncListWorker) {
			MyLibraryVolumeSyncList syncList = (MyLibraryVolumeSyncList)req.getResult();

			if (syncList == null) {
				// A null result returns without notifying listeners.
				return;
			}

			// Each of the three steps below runs even if an earlier one already reported a change,
			// because they are separate ifs and not a short-circuit chain.
			boolean isDBModity = false;
			if (updateMyLibraryList(syncList.myLibraryVolumeSyncList)) {
				isDBModity = true;
			}

			if (deleteMyLibraryList(syncList.myLibraryVolumeRemoveList)) {
				isDBModity = true;
			}

			// Must run before setScrapLastUpdate because it acts only while the stored lastUpdate
			// is empty. Example: on the first sync the preference is empty, so default items are
			// reset and the new lastUpdate is saved; on the next sync the preference is set, so
			// defaults are skipped.
			if (updateDefaultMyLibraryList()) {
				isDBModity = true;
			}
			
			if (isDBModity) {
				setScrapLastUpdate(syncList.lastUpdate);
			}
			
			postSyncCompleted(isDBModity);
		}
	}

	@Override
	public void onListFailed(AbstractSyncListWorker worker, SyncListRequest req) {
		postSyncFailed();
	}

	/**
	 * Runs on the handler's thread; the lock is held while iterating so adds and removes from
	 * other threads wait until notification ends.
	 */
	private void postSyncCompleted(final boolean isDBModify) {
		postResult(new Runnable() {
			public void run() {
				if (listenerList != null) {
					synchronized (listenerList) {
						for (IMyLibraryServerSyncListener l : listenerList) {
							l.onSyncCompleted(isDBModify);
						}
					}
				}
			}
		});
	}

	private void postSyncFailed() {
		postResult(new Runnable() {
			public void run() {
				if (listenerList != null) {
					synchronized (listenerList) {
						for (IMyLibraryServerSyncListener l : listenerList) {
							l.onSyncFailed();
						}
					}
				}
			}
		});
	}

	/**
	 * When no start command has run, the handler is null and the result is dropped silently.
	 */
	private void postResult(Runnable r) {
		if (handler != null) {
			handler.post(r);
		}
	}
	
	/**
	 * 하드코딩된 기본 데이터 정보를 반영한다.
	 */
	private boolean updateDefaultMyLibraryList() {
		boolean isDBModify = false;
		
		// Defaults are reapplied only while no library sync timestamp has been saved.
		if (TextUtils.isEmpty(PreferenceHelper.getInstance().getLibrarySyncLastUpdate())) {
			MyLibraryData myLibraryData;
			MyLibraryList myLibraryList = MyLibraryList.getInstance();
			int[][] defaultDataList = DefaultLibraryItem.getDefaultDataList();
			for (int i = 0; i < defaultDataList.length; i++) {
				// Each row's first two values are used as the contentId and volume lookup key;
				// rows with no local match are skipped.
				myLibraryData = myLibraryList.findByKey(defaultDataList[i][0], defaultDataList[i][1]);
				if (myLibraryData != null) {
					// Without a content file there is no license to renew; with one, the old
					// license is deleted and the item is marked for reissue.
					if (TextUtils.isEmpty(myLibraryData.getContentFilePath())) {
						myLibraryData.setNeedLicenseUpdate(false);
					} else {
						myLibraryList.deleteLicense(myLibraryData.getDrmType(), myLibraryData.getContentFilePath());
						myLibraryData.setNeedLicenseUpdate(true);
					}
					// Reassigns the item to the current user and clears reading progress, expiry
					// and bookmark sync state.
					myLibraryData.setUserId(LogInHelper.getInstance().getUserId());
					myLibraryData.setExpiredDate(0);
					myLibraryData.setLastAccessDate(0);
					myLibraryData.setReadPercent(0);
					myLibraryData.setLastReadPage("");
					myLibraryData.setBookmarkListTabIndex(0);
					myLibraryData.setReadStatus(0);
					myLibraryData.setOriginalViewMode(false);		// 기본데이터 콘텐츠의 본문보기 상태를 초기화 한다.
					myLibraryData.setBookmarkLastUpdate(0);			// 기본데이터 콘텐츠의 북마크 동기화 최종일자를 초기화 한다.
					
					// The result is true only if at least one insertData call succeeded.
					if (dbController.insertData(myLibraryData)) {
						isDBModify = true;
					}
				}
			}
		}
		
		return isDBModify;
	}
	
	/**
	 * 추가된 항목과 업데이트된 항목을 모두 비교해서 추가, 업데이트 처리한다.
	 * @param syncList
	 */
	private boolean updateMyLibraryList(ArrayList<MyLibraryVolumeForSyncData> syncList) {
		// Any non-empty list makes this return true, whatever the individual database writes
		// return.
		if (syncList == null || syncList.isEmpty()) {
			return false;
		}

		MyLibraryData myLibraryData;
		ArrayList<MyLibraryData> insertMyLibraryList = new ArrayList<MyLibraryData>();
		MyLibraryList myLibraryList = MyLibraryList.getInstance();
		for (MyLibraryVolumeForSyncData syncData : syncList) {
			// Unknown keys are collected for one batch insert; known records are updated in place
			// and written one at a time.
			myLibraryData = myLibraryList.findByKey(syncData.contentId, syncData.volume);
			if (myLibraryData == null) {
				insertMyLibraryList.add(createInsertMyLibraryData(syncData));
			} else {
				updateMyLibraryData(myLibraryData, syncData);
				dbController.insertData(myLibraryData);
			}
		}

		if (!insertMyLibraryList.isEmpty()) {
			myLibraryList.insertMyLibraryData(insertMyLibraryList);
		}

		return true;
	}
	
	/**
	 * 삭제된 아이템을 삭제 처리한다.
	 * @param removeSyncList
	 */
	private boolean deleteMyLibraryList(ArrayList<MyLibraryVolumeForSyncData> removeSyncList) {
		// Any non-empty list returns true, even if none of its entries matched a local record.
		if (removeSyncList == null || removeSyncList.isEmpty()) {
			return false;
		}
		
		MyLibraryData myLibraryData;
		ArrayList<MyLibraryData> removeMyLibraryList = new ArrayList<MyLibraryData>();
		MyLibraryList myLibraryList = MyLibraryList.getInstance();
		for (MyLibraryVolumeForSyncData removeData : removeSyncList) {
			myLibraryData = myLibraryList.findByKey(removeData.contentId, removeData.volume);
			if (myLibraryData != null) {
				removeMyLibraryList.add(myLibraryData);
			}
		}
		
		if (!removeMyLibraryList.isEmpty()) {
			myLibraryList.deleteContents(removeMyLibraryList);
		}
		
		// Runs over the whole server removal list, not only the entries that were found locally.
		deleteContentLockData(removeSyncList);
		
		return true;
	}
	
	/**
	 * 셀프잠금설정된 데이터중 삭제된 데이터의 잠금데이터를 삭제한다.
	 * @param removeItemList
	 */
	private void deleteContentLockData(ArrayList<MyLibraryVolumeForSyncData> removeItemList) {
		// Removal works per volume but locks work per content ID, so content that still has other
		// volumes stored keeps its lock.
		for (MyLibraryVolumeForSyncData removeItem : removeItemList) {
			if (!MyLibraryContentsLockManager.getInstance().isLockContent(removeItem.contentId)) {
				continue;
			}
			
			// 이미 삭제된 데이터인지 한번더 체크한다.(DB에 콘텐츠ID값으로 검색해서 존재하지 않는 경우에만)
			if (!MyLibraryList.getInstance().existDataFromContentId(removeItem.contentId)) {
				MyLibraryContentsLockManager.getInstance().deleteLockContentData(removeItem.contentId);
			}
		}
	}

	/**
	 * Unlike updateMyLibraryData, this also copies the scroll and fixed view settings, and it
	 * leaves the license flag unset.
	 */
	private MyLibraryData createInsertMyLibraryData(MyLibraryVolumeForSyncData syncData) {
		if (syncData == null) {
			return null;
		}

		MyLibraryData myLibraryData = new MyLibraryData();
		myLibraryData.setContentId(syncData.contentId);
		myLibraryData.setVolume(syncData.volume);
		myLibraryData.setModifyDate(syncData.modifyDateLongValue);
		myLibraryData.setDownloadExpiredDate(syncData.expirationDateLongValue);
		myLibraryData.setServiceType(syncData.serviceType);
		myLibraryData.setTitle(syncData.title);
		myLibraryData.setVolumeName(syncData.displayVolumeName);
		myLibraryData.setDisplayAuthorName(syncData.displayAuthorName);
		myLibraryData.setAgeRestrictionType(syncData.ageRestrictionType);
		myLibraryData.setThumbnailUrl(syncData.thumbnailImageURL);
		myLibraryData.setExperienceEditionYn(syncData.trial);
		myLibraryData.setFreeContentYn(syncData.free);
		myLibraryData.setSerial(syncData.serial);
		myLibraryData.setIsScrollView(syncData.isScrollView);
		myLibraryData.setViewTypeFixed(syncData.isViewTypeFixed);
		myLibraryData.setUserId(LogInHelper.getInstance().getUserId());
		myLibraryData.setPurchaseSequence(syncData.purchaseSequence);

		return myLibraryData;
	}

	private void updateMyLibraryData(MyLibraryData myLibraryData, MyLibraryVolumeForSyncData syncData) {
		if (myLibraryData == null || syncData == null) {
			return;
		}
		
		String currentUserId = LogInHelper.getInstance().getUserId();
		
		// For the same user, a paid item skips renewal only when the stored expiry equals the
		// server's and either the item is not expired or the server expiry is already past.
		// Example: stored and server expiry are both T in the future, so no renewal; if the server
		// sends a later T2, renewal is needed.
		if (TextUtils.equals(myLibraryData.getUserId(), currentUserId)) {	// 사용자가 동일한 경우 (ID를 비교하여 동일한 경우)
			if (syncData.free) {
				myLibraryData.setNeedLicenseUpdate(false);
			} else {
				if (myLibraryData.getDownloadExpiredDate() == syncData.expirationDateLongValue && 
						(!myLibraryData.isExpired() || syncData.expirationDateLongValue <= CurrentTimeHelper.getInstance().getCurrentMillis())) {
					myLibraryData.setNeedLicenseUpdate(false);
				} else {
					myLibraryData.setNeedLicenseUpdate(true);
				}
			}
		} else {
			myLibraryData.setNeedLicenseUpdate(true);						// 사용자가 다를 경우 라이센스 재발급 처리
			myLibraryData.setUserId(LogInHelper.getInstance().getUserId());
			myLibraryData.setExpiredDate(0);
			myLibraryData.setLastAccessDate(0);
			myLibraryData.setReadPercent(0);								// 타사용자가 받았을 경우 읽음상태 초기화
			myLibraryData.setLastReadPage("");								// 타사용자가 받았을 경우 최근페이지 초기화
			myLibraryData.setBookmarkListTabIndex(0);
			myLibraryData.setReadStatus(0);
			myLibraryData.setBookmarkLastUpdate(0);
			myLibraryData.setOriginalViewMode(false);						// 콘텐츠 본문보기 상태값 초기화한다.
			
			if (!TextUtils.isEmpty(myLibraryData.getContentFilePath())) {	// 라이센스 삭제해준다.
				MyLibraryList.getInstance().deleteLicense(myLibraryData.getDrmType(), myLibraryData.getContentFilePath());
			}
		}
		
		// 콘텐츠 파일 경로가 없으면 라이센스 업데이트를 하지 않는다.
		if (TextUtils.isEmpty(myLibraryData.getContentFilePath())) {
			myLibraryData.setNeedLicenseUpdate(false);
		}

		// Scroll view and fixed view settings are not refreshed here, so existing records keep
		// their stored values.
		myLibraryData.setContentId(syncData.contentId);
		myLibraryData.setVolume(syncData.volume);
		myLibraryData.setModifyDate(syncData.modifyDateLongValue);
		myLibraryData.setDownloadExpiredDate(syncData.expirationDateLongValue);
		myLibraryData.setServiceType(syncData.serviceType);
		myLibraryData.setTitle(syncData.title);
		myLibraryData.setVolumeName(syncData.displayVolumeName);
		myLibraryData.setDisplayAuthorName(syncData.displayAuthorName);
		myLibraryData.setAgeRestrictionType(syncData.ageRestrictionType);
		myLibraryData.setThumbnailUrl(syncData.thumbnailImageURL);
		myLibraryData.setExperienceEditionYn(syncData.trial);
		myLibraryData.setFreeContentYn(syncData.free);
		myLibraryData.setSerial(syncData.serial);
		myLibraryData.setPurchaseSequence(syncData.purchaseSequence);
	}
	
	/**
	 * Stores the timestamp that updateDefaultMyLibraryList reads; an empty value leaves the
	 * previous one in place.
	 */
	private void setScrapLastUpdate(String lastUpdate) {
		if (!TextUtils.isEmpty(lastUpdate)) {
			PreferenceHelper.getInstance().setLibrarySyncLastUpdate(lastUpdate);
		}
	}
}
