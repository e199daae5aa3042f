/*
 * Runs downloads of library content as an Android service. Items are queued in a shared in-memory
 * list that is mirrored to a DB save list, and each item goes through a license check and then a
 * content download, while worker callbacks move its status through waiting, started, in progress
 * and then completed or failed. Most state is static, so UI code can queue, cancel and observe
 * items through static methods and getInstance, while the service instance itself answers license,
 * download and network callbacks. List accesses lock the shared list, listener callbacks are
 * posted to a handler created on first start, and progress and results are shown in two fixed
 * notifications. Depending on the status code, failures either remove the item or keep it for a
 * retry, and teardown through onDestroy or initDownloadStaticVariable clears the downloader,
 * notifications, listeners and list.
 */
package com.nhn.android.nbooks.controller;

import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.naver.android.books.v2.mylibrary.MyLibraryThumbnailImageContainer;
import com.naver.android.books.v2.mylibrary.MyLibraryThumbnailImageContainerImpl;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.ContentDownloadStateActivity;
import com.nhn.android.nbooks.data.DownloadedContentList;
import com.nhn.android.nbooks.data.DownloadedContentList.DownloadItemData;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.database.DBControlDownloadSaveList;
import com.nhn.android.nbooks.drm.DRMSequences;
import com.nhn.android.nbooks.entry.LicenseCheckResult;
import com.nhn.android.nbooks.listener.IContentDownloadListener;
import com.nhn.android.nbooks.listener.ILicenseCheckListener;
import com.nhn.android.nbooks.model.ContentDownloadWorker;
import com.nhn.android.nbooks.model.LicenseCheckWorker;
import com.nhn.android.nbooks.model.downloader.Downloader;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.request.LicenseCheckRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.utils.ViewerUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * The service registers itself as the listener for license checks, download progress and network
 * changes. Its shared state lives in static fields, so the static helpers work whether or not an
 * instance has been started.
 */
public class ContentDownloadService extends Service implements IContentDownloadListener, NetworkStater.INetworkStateChangedListener, ILicenseCheckListener {

	private final static String TAG = "ContentDownloadService";
	
	/**
	 * Both notification ids are fixed, so there is at most one progress notification and one
	 * result notification at a time, and each new notify call replaces the previous one with the
	 * same id.
	 */
	public final static int NOTI_ONGOING_ID = -1000;
	public final static int NOTI_COMPLETE_ID = -110;
	
	/**
	 * Single optional listener, told onStarted from handleCommand and onDestroyed from both
	 * teardown methods; setServiceListener overwrites any earlier one.
	 */
	private static IContentDownloadServiceListener serviceListener;
	/**
	 * Set on every start command by handleCommand and cleared only by initDownloadStaticVariable,
	 * so getInstance returns null before the service is first started.
	 */
	private static ContentDownloadService instance;
	
	/**
	 * Created lazily by addDownloadListener; every loop over it and every change to it
	 * synchronizes on the list itself.
	 */
	private static ArrayList<IContentDownloadListener> contentDownloadListenerList;
	
	/**
	 * Shared in-memory queue of download items, used by both static and instance methods; most
	 * methods return early while it is null or empty.
	 */
	private static DownloadedContentList downloadList;
	private static NotificationManager notificationManager;
	
	/**
	 * Status codes stored on each item: 1 waiting, 100 started, 200 in progress, 300 completed,
	 * and 400 and above for failure causes; downloadFailed uses the code to decide between
	 * removing an item and keeping it for retry.
	 */
	public static final int DOWNLOAD_STATUS_NONE					= -1;
	public static final int DOWNLOAD_STATUS_EXIT					= 0;
	public static final int DOWNLOAD_STATUS_WATING					= 1;
	public static final int DOWNLOAD_STATUS_STARTED					= 100;
	public static final int DOWNLOAD_STATUS_GOING_ON				= 200;
	public static final int DOWNLOAD_STATUS_COMPLETED 				= 300;
	public static final int DOWNLOAD_STATUS_FAILED_BY_NETWORK_ERROR	= 400;
	public static final int DOWNLOAD_STATUS_FAILED_BY_NOT_ENOUGH_STORAGE	= 401;
	public static final int DOWNLOAD_STATUS_FAILED_BY_NOT_EXIST_STORAGE		= 402;
	public static final int DOWNLOAD_STATUS_FAILED_BY_FILE_NOT_FOUND	= 403;
	public static final int DOWNLOAD_STATUS_FAILED_BY_USER_CANCEL		= 404;
	public static final int DOWNLOAD_STATUS_FAILED_BY_LICENSE_ERROR     = 405;
	public static final int DOWNLOAD_STATUS_FAILED_BY_OTHERS			= 406;
	public static final int DOWNLOAD_STATUS_FAILED_BY_INVALID_LICENSE  	= 407;
	public static final int DOWNLOAD_STATUS_FAILED_BY_NOT_DRM_FORMAT    = 408;
	public static final int DOWNLOAD_STATUS_FAILED_BY_INVALID_LOGIN_COOKIE       	= 409;
	public static final int DOWNLOAD_STATUS_FAILED_BY_OVER_COUNT_DOWNLOAD = 410;
	public static final int DOWNLOAD_STATUS_FAILED_BY_DOWNLOAD_SIZE_ERROR = 411;
	public static final int DOWNLOAD_STATUS_FAILED_BY_LICENSE_CHECK_ERROR = 412;
	
	public static final int DOWNLOAD_STATUS_FAILED_BY_COOKIE_EXPIRED = 200; // DOWNLOAD_STATUS_GOING_ON과 같다.
	public static final int DOWNLOAD_STATUS_FAILED_BY_NO_DEVICE_ID = 923;

	public static final int RETRY_NONE 	= 1;  	// Retry 없음
	public static final int RETRY_OK 	= 2;	// Retry 가능
	public static final int RETRY_CANCLE = 3;	// Retry 사용자가 Cancel한 항목
	
	/**
	 * Assigned in handleCommand just before this service registers for wifi changes, so it is set
	 * whenever onNetworkStateChanged can run.
	 */
	private static NetworkStater networkStater;
	
	/**
	 * Static flag exposed through the getter and setter at the end of the class; both teardown
	 * methods reset it to false.
	 */
	private static boolean isShowedDownloadContinuingPopup = false;
	
	/**
	 * Created in handleCommand on the thread running onStartCommand, which Android makes the main
	 * thread; postResult drops work while it is still null.
	 */
	private Handler handler;
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	public static ContentDownloadService getInstance() {
		return instance;
	}
	
	/**
	 * Runs on every start command, so it must tolerate repeats: the list and the handler are
	 * created only once, while the wifi listener registration, the notification manager lookup and
	 * the icon table are redone each time.
	 */
	private void handleCommand(Intent intent) {
		instance = this;
		
		if (downloadList == null) downloadList =  DownloadedContentList.getSingleton();
		
		networkStater = NetworkStater.getInstance();
		
		networkStater.addWifiStateChangedListener(this);
		
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		
		// 다운로드 진행 중 표시할 아이콘 지정
		updatingIcons[0] = R.drawable.indicator_noti_download01;
		updatingIcons[1] = R.drawable.indicator_noti_download02;
		updatingIcons[2] = R.drawable.indicator_noti_download03;
		updatingIcons[3] = R.drawable.indicator_noti_download04;
		updatingIcons[4] = R.drawable.indicator_noti_download05;
		
		if(handler == null) {
			handler = new Handler();
		}
		
		// Called last, so the listener only hears onStarted once the instance, list, manager,
		// icons and handler are all in place.
		if(serviceListener != null) {
			serviceListener.onStarted();
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handleCommand(intent);
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	/**
	 * Removes both the progress and the result notification; does nothing if no start command has
	 * looked up the manager yet.
	 */
	private static void destroyNoti() {
		if(notificationManager != null) {
			notificationManager.cancel(NOTI_ONGOING_ID);
			notificationManager.cancel(NOTI_COMPLETE_ID);
		}
	}
	
	/**
	 * Holds the class lock for the static call and the list lock for the clear, so the clear
	 * cannot interleave with any other code that locks the list.
	 */
	public static synchronized void releaseDownloadList() {
		if(downloadList != null && downloadList.size() != 0) {
			synchronized (downloadList) {
				downloadList.clearAll();
			}
		}
	}
	
	/**
	 * Drops the service listener and all content listeners, then unregisters the current instance
	 * from wifi state changes.
	 */
	private static void releaseListener() {
		if(serviceListener != null) {
			serviceListener = null;
		}
		if(contentDownloadListenerList != null) {
			synchronized (contentDownloadListenerList) {
				contentDownloadListenerList.clear();
			}
		}
		
		NaverBooksApplication.getNetworkStaterInstance().removeWifiStateChangedListener(instance);
	}
	
	public static void clearContentDownloadListener() {
		if(contentDownloadListenerList != null) {
			synchronized (contentDownloadListenerList) {
				contentDownloadListenerList.clear();
			}
		}
	}
	
	/**
	 * Requests deletion of every save-list row on a fresh controller and then calls execute;
	 * cancelAll uses this variant.
	 */
	public static void asyncRemoveAllDBDownloadSaveList() {
		DBControlDownloadSaveList dbController = new DBControlDownloadSaveList();
		dbController.deleteAllData();
		dbController.execute();
	}
	
	/**
	 * Calls syncDeleteAllData with no execute step; destroyDownloadStaticVariable uses this
	 * variant during teardown.
	 */
	public static void syncRemoveAllDBDownloadSaveList() {
		DBControlDownloadSaveList dbController = new DBControlDownloadSaveList();
		dbController.syncDeleteAllData();
	}
	
	/**
	 * Full reset: notifies and drops the service listener, stops the downloader, removes
	 * notifications, listeners and queued items, and forgets the instance. Unlike
	 * destroyDownloadStaticVariable, it always clears the downloader regardless of media state and
	 * leaves the DB save list untouched.
	 */
	public static void initDownloadStaticVariable() {
		if(serviceListener != null) {
			serviceListener.onDestroyed();
			serviceListener = null;
		}
		setIsShowedDownloadContinuingPopup(false);
		
		exitDownloader();
		
		destroyNoti();
		releaseListener();
		releaseDownloadList();
		
		if(instance != null)
			instance = null;
	}
	
	/**
	 * Clears only the downloader held by the worker singleton, and only if one exists.
	 */
	private static void exitDownloader() {
		ContentDownloadWorker downloadWorker = ContentDownloadWorker.getSingleton();
		Downloader downloader = downloadWorker.getDownloader();
		if(downloader != null) {
			downloader.clear();
		}
	}
	
	/**
	 * Teardown called from onDestroy. The downloader is stopped and the DB save list wiped only
	 * while storage media is mounted. The listener field is nulled later by releaseListener, and
	 * instance is left set.
	 */
	public static void destroyDownloadStaticVariable() {
		if(serviceListener != null) {
			serviceListener.onDestroyed();
		}
		if(!NaverBooksApplication.isMediaUnmounted()) {
			exitDownloader();
			syncRemoveAllDBDownloadSaveList();
		}
		setIsShowedDownloadContinuingPopup(false);
		destroyNoti();
		releaseListener();
		releaseDownloadList();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();	
		destroyDownloadStaticVariable();
	}
	
	/**
	 * Creates the shared list on demand, which makes this the method that can fill an empty queue;
	 * the save-list helpers below do nothing until at least one item has been added here.
	 */
	public static void addDownloadItem(DownloadedContentList.DownloadItemData data) {
		if(downloadList == null) downloadList = DownloadedContentList.getSingleton();
		
		synchronized (downloadList) {
			downloadList.add(data);
		}
	}
	
	/**
	 * This method and executeInsertDBDownloadSaveList return without effect while the list is
	 * empty, so call addDownloadItem first, then add the inserts, then execute them.
	 */
	public static void addInsertDBDownloadSaveList(final DownloadedContentList.DownloadItemData data) {
		if(downloadList != null && downloadList.size() != 0) {
			synchronized (downloadList) {
				downloadList.addInsertDBDownloadSaveList(data);
			}
		}
	}
	
	public static void executeInsertDBDownloadSaveList() {
		if(downloadList != null && downloadList.size() != 0) {
			synchronized (downloadList) {
				downloadList.executeInsertDBDownloadSaveList();
			}
		}
	}
	
	/**
	 * Raised while a user cancel of a running download is pending. While it is true,
	 * downloadProgress and downloadCompleted drop their callbacks and onListFailed reports any
	 * failure as user cancel; downloadFailed clears it when a user-cancel result arrives.
	 */
	private boolean isUserCanceled = false;
	private void setByUserCanceled(boolean b) {
		isUserCanceled = b;
	}
	public boolean getByUserCanceled() {
		return isUserCanceled;
	}
	
	private boolean isIrregularExit = false;// 비정상적인 종료를 체크하기 위한 변수. Notification Noti를 취소하기 위한 용도로 사용
	public boolean getIsIrregularExited() {
		return isIrregularExit;
	}
	public void setIsIrregularExited(boolean b) {
		isIrregularExit = b;
	}
	
	/**
	 * contentId와 volumeNo를 통해 DownloadItemData를 얻는다. 없으면 null을 반환한다.
	 * @param contentId
	 * @param volumeNo
	 * @return
	 */
	public DownloadItemData get(int contentId, int volumeNo) {
		DownloadItemData ret = null;
		if (downloadList != null && downloadList.size() != 0) {
			synchronized (downloadList) {
				ret = downloadList.get(contentId, volumeNo);
			}
		}
		return ret;
	}
	
	/**
	 * 다운로드 대기 중인 Content중 첫번째 아이템을 반환한다. 없으면 null을 돌려준다.
	 * @return
	 */
	public DownloadItemData getFirstDownloadWaitingItem() {
		DownloadItemData downloadItemData = null;
		if (downloadList == null || downloadList.size() == 0)
			return downloadItemData;
		
		// The local collection shadows the static field, which is why the lock below names the
		// field through the class; the scan returns the earliest waiting item in list order.
		Collection<DownloadItemData> downloadList = getList();
		if (downloadList == null) return null;
		else {
			synchronized (ContentDownloadService.downloadList) {
				for (DownloadItemData data : downloadList) {
					if (data.getDownloadStatus() == DOWNLOAD_STATUS_WATING) {
						downloadItemData = data;
						break;
					}
				}
			}
		}
		return downloadItemData;
	}
	
	/**
	 * DownloadList를 얻는다.
	 * @return
	 */
	public ArrayList<DownloadItemData> getList() {
		ArrayList<DownloadItemData> list = null;
		if(downloadList != null && downloadList.size() != 0) {
			synchronized (downloadList) {
				list = downloadList.getList();
			}
		}
		return list;
	}
	/**
	 * 완료된 다운로드 항목은 모두 삭제한다.
	 */
	public void removeDownloadCompletedListAll() {
		if(downloadList != null && downloadList.size() != 0) {
			synchronized (downloadList) {
				downloadList.removeDownloadCompletedListAll();
				downloadList.removeCompletedDBDownloadSaveList();
			}
		}
	}
	
	/**
	 * contentId와 volumeNo를 넘기면 다운로드 완료된 컨텐츠를 삭제한다. 
	 * @param contentId
	 * @param volumeNo
	 */
	public void removeDownloadCompletedList(int contentId, int volumeNo) {
		if(downloadList != null && downloadList.size() != 0) {
			synchronized (downloadList) {
				downloadList.removeDownloadCompletedList(contentId, volumeNo);
			}
		}
	}
	
	/**
	 * contentId와 volumeNo를 넘기면 다운로드 중인 컨텐츠를 취소한다.
	 * @param contentId
	 * @param volumeNo
	 */
	public void cancel(int contentId, int volumeNo) {
		// An empty list or an unknown contentId and volumeNo pair returns at once without touching
		// the downloader.
		if (downloadList == null || downloadList.size() == 0) return;
		
		DownloadItemData item = get(contentId, volumeNo);
		if (item == null) {
			return;
		}
		
		ContentDownloadWorker downloadWorker = ContentDownloadWorker.getSingleton();
		Downloader downloader = downloadWorker.getDownloader();
		URL url = item.getDrmFileUrl();
		
		MyLibraryData libData;
		// Statuses not listed here, such as completed or network and storage failures, leave the
		// item untouched.
		switch (item.getDownloadStatus()) {
		// 대기 항목 또는 라이선스 관련 실패 항목
		case DOWNLOAD_STATUS_WATING:
		case DOWNLOAD_STATUS_FAILED_BY_INVALID_LICENSE:
		case DOWNLOAD_STATUS_FAILED_BY_NOT_DRM_FORMAT:
		case DOWNLOAD_STATUS_FAILED_BY_INVALID_LOGIN_COOKIE:
		case DOWNLOAD_STATUS_FAILED_BY_OVER_COUNT_DOWNLOAD:
			// A waiting item is not transferring yet, so removing it from memory and DB and
			// dropping its queued request is enough.
			synchronized (downloadList) {
				downloadList.remove(item);
				downloadList.removeDBDownloadSaveList(contentId, volumeNo);
			}
			if (downloader != null && url != null) {
				downloader.cancelWaitingRequests(url);
			}
			break;
		// Because DOWNLOAD_STATUS_FAILED_BY_COOKIE_EXPIRED is 200, an item that is in progress
		// also takes this branch.
		case DOWNLOAD_STATUS_STARTED:
		case DOWNLOAD_STATUS_FAILED_BY_COOKIE_EXPIRED:
			// The flag is raised before cancelling so that progress and completion callbacks
			// racing with the cancel are ignored; when a request was cancelled, this method leaves
			// the item in the list for the later failure callback to handle.
			setByUserCanceled(true);
			// 실행중인 다운로드 취소 시도
			if (downloader != null) {
				int seq = 0;
				if (url != null) {
					seq = downloader.cancelDownloadingRequests(url);
				}
				
				// 취소된 요청이 없으면(seq == 0) byUser를 false로 되돌리고, downloadList와 DB의 DownloadSaveList에서 직접 삭제한다.
				if (seq == 0) {
					setByUserCanceled(false);
					
					libData = item.getData();
					synchronized (downloadList) {
						downloadList.removeContent(libData.getContentId(), libData.getVolume(), item.getContentPath());
						downloadList.remove(item);
						downloadList.removeDBDownloadSaveList(contentId, volumeNo);
					}
				}
			}
			break;
		// 다운로드 크기 오류로 실패한 항목
		case DOWNLOAD_STATUS_FAILED_BY_DOWNLOAD_SIZE_ERROR:
			// There is no request left to cancel, so the content at the item's path is removed
			// along with its list entry and DB row.
			libData = item.getData();
			synchronized (downloadList) {
				downloadList.removeContent(libData.getContentId(), libData.getVolume(), item.getContentPath());
				downloadList.remove(item);
				downloadList.removeDBDownloadSaveList(contentId, volumeNo);
			}
			break;
		}
	}
	
	/**
	 * 모든 다운로드 및 대기항목을 취소한다.
	 */
	public void cancelAll() {
		if (downloadList == null || downloadList.size() == 0) return;
		
		ArrayList<DownloadItemData> copyDownloadList;
		synchronized (downloadList) {
			// Iterates over a shallow clone so that items can be collected for removal without
			// changing the list being looped over; status changes still hit the shared item
			// objects.
			copyDownloadList = (ArrayList<DownloadItemData>) downloadList.getList().clone();
			if (copyDownloadList == null)
				return;
		}
		
		ContentDownloadWorker downloadWorker = ContentDownloadWorker.getSingleton();
		Downloader downloader = downloadWorker.getDownloader();
		URL url = null;
		int seq = 0;
		MyLibraryData libData; 
		
		ArrayList<DownloadItemData> removeList = new ArrayList<DownloadItemData>(); 
		for (DownloadItemData item : copyDownloadList) {
			url = item.getDrmFileUrl();
			// Example: a list holding a waiting item, a started item whose cancel returns 3, and
			// an invalid-license item ends with the started item, which waits for its failure
			// callback, and the invalid-license item; only the waiting item is removed here.
			switch (item.getDownloadStatus()) {
			// 다운로드 대기항목
			case DOWNLOAD_STATUS_WATING:
				if (downloader != null && url != null) downloader.cancelWaitingRequests(url);
				removeList.add(item);
				break;
			// 다운로드 실행항목
			case DOWNLOAD_STATUS_STARTED:
			case DOWNLOAD_STATUS_FAILED_BY_COOKIE_EXPIRED:
				setByUserCanceled(true);
				seq = 0;
				if (downloader != null && url != null) {
					seq = downloader.cancelDownloadingRequests(url);
				}
				// 취소된 요청이 없으면(seq == 0) byUser를 false로 되돌리고 직접 삭제한다.
				if (seq == 0) {
					setByUserCanceled(false);
					libData = item.getData();
					synchronized (downloadList) {
						downloadList.removeContent(libData.getContentId(), libData.getVolume(), item.getContentPath());
					}
					removeList.add(item);
				}
				break;
			// 실패한 항목 삭제
			case DOWNLOAD_STATUS_FAILED_BY_NETWORK_ERROR:
			case DOWNLOAD_STATUS_FAILED_BY_NOT_ENOUGH_STORAGE: 
			case DOWNLOAD_STATUS_FAILED_BY_NOT_EXIST_STORAGE:
			case DOWNLOAD_STATUS_FAILED_BY_FILE_NOT_FOUND:
			case DOWNLOAD_STATUS_FAILED_BY_USER_CANCEL:
			case DOWNLOAD_STATUS_FAILED_BY_LICENSE_ERROR:
			case DOWNLOAD_STATUS_FAILED_BY_OTHERS:			
			case DOWNLOAD_STATUS_FAILED_BY_DOWNLOAD_SIZE_ERROR:
				// Only this branch checks libData for null; the content at the item's path is
				// removed before the item leaves the list.
				libData = item.getData();
				if (libData != null) {
					synchronized (downloadList) {
						downloadList.removeContent(libData.getContentId(), libData.getVolume(), item.getContentPath());
					}
				}
				removeList.add(item);
				break;
			// Items with license-check or invalid-license failures stay in the in-memory list.
			case DOWNLOAD_STATUS_FAILED_BY_LICENSE_CHECK_ERROR:
				break;
			case DOWNLOAD_STATUS_FAILED_BY_INVALID_LICENSE:
				break;
			}	
		}
		// 대기 항목 / 실행 항목 / 실패 항목 제거
		if(removeList != null) {
			synchronized (downloadList) {
				downloadList.removeDownloadList(removeList);
			}
			copyDownloadList.clear();
		}
		
		// Runs after the in-memory removal and clears every row of the DB save list, not only the
		// rows of the removed items.
		asyncRemoveAllDBDownloadSaveList();
	}
	
	/**
	 * 현재 다운로드 중인 항목을 중단하고 실패 알림을 표시한다.
	 */
	public void cancelNoti() {
		// Both ids come from the first started or in-progress item in list order, and are 0 when
		// there is none.
		int currentContentId = getCurrentDownloadingContentId();
		int currentVolumeNo = getCurrentDownloadingVolume();
		
		if (downloadList == null || downloadList.size() == 0) {
			DebugLogger.w(TAG, "downloadList is null.");
			return;
		}
		DownloadItemData item = null;
		synchronized (downloadList) {
			item = downloadList.get(currentContentId, currentVolumeNo);
			if(item == null) {
				return;
			}	
		}
		
		// 일시정지 처리 : byUser 는 설정하지 않는다.
		setIsIrregularExited(true);
		
		// The item stays in the list with its status unchanged; the result notification uses the
		// failure icon and text because the state passed is not COMPLETED.
		ContentDownloadWorker downloadWorker = ContentDownloadWorker.getSingleton();
		Downloader downloader = downloadWorker.getDownloader();
		
		if (downloader != null) {
			downloader.clear();
		}
		
		String title = makeNotiTitle(item.getData());
		updateNotificationComplete(title, DOWNLOAD_STATUS_FAILED_BY_OTHERS);
	}
	
	/**
	 * 다운로드 항목 중 다운로드 완료 항목이 있는지 여부를 반환한다.
	 * @return
	 */
	public boolean hasCompleteItem() {
		boolean ret = false;
		if (downloadList == null || downloadList.size() == 0)
			return ret;
		
		// The scan stops at the first item whose status is completed.
		Collection<DownloadItemData> downloadList = getList();
		if (downloadList == null) return ret;
		else {
			synchronized (ContentDownloadService.downloadList) {
				for (DownloadItemData data : downloadList) {
					if (data.getDownloadStatus() == DOWNLOAD_STATUS_COMPLETED) {
						ret = true;
						break;
					}
				}
			}
		}
		return ret;
	}
	
	
	/**
	 * 현재 다운로드 중인 항목의 contentId를 반환한다. 없으면 0을 반환한다.
	 * @return
	 */
	public int getCurrentDownloadingContentId() {
		int ret = 0;
		if (downloadList == null || downloadList.size() == 0)
			return ret;
		
		// Returns the contentId of the first item in list order that is started or in progress;
		// getCurrentDownloadingVolume applies the same test, so the two results describe the same
		// item.
		Collection<DownloadItemData> downloadList = getList();
		if (downloadList == null) return ret;
		else {
			synchronized (ContentDownloadService.downloadList) {
				for (DownloadItemData data : downloadList) {
					int state = data.getDownloadStatus();
					if (state == DOWNLOAD_STATUS_STARTED || state ==  DOWNLOAD_STATUS_GOING_ON) {
						ret = data.getData().getContentId();
						break;
					}
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * 현재 다운로드 중인 항목의 volumeNo를 반환한다. 없으면 0을 반환한다.
	 * @return
	 */
	public int getCurrentDownloadingVolume() {
		int ret = 0;
		if (downloadList == null || downloadList.size() == 0)
			return ret;
		
		Collection<DownloadItemData> downloadList = getList();
		if (downloadList == null) return ret;
		else {
			synchronized (ContentDownloadService.downloadList) {
				for (DownloadItemData data : downloadList) {
					int state = data.getDownloadStatus();
					if (state == DOWNLOAD_STATUS_STARTED || state == DOWNLOAD_STATUS_GOING_ON) {
						ret = data.getData().getVolume();
						break;
					}
				}
			}
		}
		
		return ret;
	}
	/**
	 * 현재 다운로드 중이거나 대기 항목이 있는지 여부를 반환한다.
	 * @return
	 */
	public boolean isInProcessGoingOn() {
		// True if any item is waiting, started or in progress. The break only leaves the switch,
		// so the loop keeps scanning, but the result cannot turn back to false.
		boolean ret = false;
		if(downloadList == null || downloadList.size() == 0) 
			return ret;
		
		ArrayList<DownloadItemData> tempDownloadList;
		synchronized (downloadList) {
			tempDownloadList = downloadList.getList();
			if(tempDownloadList == null)
				return ret;
		}
		
		synchronized (downloadList) {
			for(DownloadItemData data : tempDownloadList) {
				switch(data.getDownloadStatus()) {
				case DOWNLOAD_STATUS_WATING:
				case DOWNLOAD_STATUS_STARTED:
				case DOWNLOAD_STATUS_GOING_ON:
					ret = true;
					break;
				}
			}
		}
		
		return ret;
	}
	
	/**
	 * 해당 contentId가 현재 다운로드 중이거나 대기 항목이 있는지 여부를 반환한다.
	 * @param contentId
	 * @return
	 */
	public boolean isInProcessGoingOn(int contentId) {
		// Same test as above, limited to items whose library data carries the given contentId.
		boolean ret = false;
		if(downloadList == null || downloadList.size() == 0) 
			return ret;
		
		ArrayList<DownloadItemData> tempDownloadList;
		synchronized (downloadList) {
			tempDownloadList = downloadList.getList();
			if(tempDownloadList == null)
				return ret;
		}
		
		synchronized (downloadList) {
			for(DownloadItemData data : tempDownloadList) {
				if(contentId == data.getData().getContentId()) {
					switch(data.getDownloadStatus()) {
					case DOWNLOAD_STATUS_WATING:
					case DOWNLOAD_STATUS_STARTED:
					case DOWNLOAD_STATUS_GOING_ON:
						ret = true;
						break;
					}
				}
			}
		}
		
		return ret;
	}

	/**
	 * 다운로드 될 컨텐츠의 길이를 설정한다. 
	 * @param contentId
	 * @param volumeNum
	 * @param contentLength
	 */
	public void setContentLength(int contentId, int volumeNum, int contentLength) {
		// Like the three setters after it, this does nothing when the list is empty or no item
		// matches the contentId and volume pair.
		if (downloadList == null || downloadList.size() == 0) return;
		
		synchronized (downloadList) {
			DownloadItemData item = downloadList.get(contentId, volumeNum);
			if (item != null) item.setContentLength(contentLength);
		}
	}
	
	/**
	 * 다운로드 된 컨텐츠의 경로를 설정한다. 
	 * @param contentId
	 * @param volumeNum
	 * @param contentPath
	 */
	public void setContentPath(int contentId, int volumeNum, String contentPath) {
		if (downloadList == null || downloadList.size() == 0) return;
		
		synchronized (downloadList) {
			DownloadItemData item = downloadList.get(contentId, volumeNum);
			if (item != null) item.setContentPath(contentPath);
		}
	}
	
	/**
	 * 다운로드 완료된 일시를 설정한다.
	 * @param contentId
	 * @param volumeNum
	 * @param downloadDate
	 */
	public void setDownloadDate(int contentId, int volumeNum, long downloadDate) {
		if (downloadList == null || downloadList.size() == 0) return;
		
		synchronized (downloadList) {
			DownloadItemData item = downloadList.get(contentId, volumeNum);
			if (item != null) item.setDownloadDate(downloadDate);
		}
	}
	
	/**
	 * 다운로드 용량을 설정한다.
	 * @param contentId
	 * @param volumeNum
	 * @param downloadSize
	 */
	public void setDownloadSize(int contentId, int volumeNum, long downloadSize) {
		if (downloadList == null || downloadList.size() == 0) return;
		
		synchronized (downloadList) {
			DownloadItemData item = downloadList.get(contentId, volumeNum); 
			if (item != null) item.setDownloadSize(downloadSize);
		}
	}
	
	/**
	 * Retry 실패할 경우 UI 에 전달하여 재시도할 수 있다.
	 * @param contentId
	 * @param volumeNum
	 * @param isShow3gAlert
	 */
	public void reStartContentDownload(int contentId, int volumeNum, boolean isShow3gAlert) {
		if (downloadList == null || downloadList.size() == 0)
			return;
		
		synchronized (downloadList) {
			DownloadItemData item = downloadList.get(contentId, volumeNum);
			if (item != null) {
				// A waiting item is already queued, so only items in other states are reset to
				// zero length and size and sent for a new license check at priority 5.
				if (item.getDownloadStatus() != DOWNLOAD_STATUS_WATING) {
					item.setContentLength(0);
					item.setDownloadSize(0);
					item.setShow3gAlert(isShow3gAlert);
					MyLibraryData data = item.getData();
					if (data == null)
						return;
					
					// retry 요청 실패했을 경우 바로 삭제하고 상태 데이터 업데이트
					boolean request = RequestHelper.requestLicenseCheck(contentId, volumeNum, 5, false, this);
					if (!request) {
						downloadList.remove(item);
						downloadList.removeDBDownloadSaveList(contentId, volumeNum);
						return;
					}
				}
				// Next, every item that is still waiting also gets a license check. This runs
				// while the list lock is held, which works because Java monitors are reentrant.
				requestDownloadWaitingContents(isShow3gAlert);
			}
		}
	}
	
	/**
	 * 썸네일 이미지를 다운로드하여 디스크에 저장한다.
	 * @param contentId
	 * @param volumeNo
	 */
	public void requestThumbnailDownload(int contentId, int volumeNo) {
		if (downloadList == null) downloadList = DownloadedContentList.getSingleton();
		
		DownloadItemData item = null;
		synchronized (downloadList) {
			item = downloadList.get(contentId, volumeNo);	
			if (item == null || item.getData() == null) return;
		}
			
		final String thumbUrl = item.getData().getThumbnailUrl();
		if (TextUtils.isEmpty(thumbUrl)) {
			return;
		}
		
		// Volley's ImageLoader must be called on the main thread, so the request is posted to the
		// service handler; if the handler has not been created yet, no fetch happens.
		postResult(new Runnable() {
			@Override
			public void run() {
				final MyLibraryThumbnailImageContainer thumbnailImageContainer = new MyLibraryThumbnailImageContainerImpl();
				ImageLoader imageLoader = VolleySingleton.getInstance().getImageLoader();
				imageLoader.get(thumbUrl, new ImageListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}

					@Override
					public void onResponse(ImageContainer response, boolean isImmediate) {
						// Volley first reports a cache miss with a null bitmap and calls again
						// once the image has loaded, so only non-null bitmaps are saved; load
						// errors are ignored.
						if (response.getBitmap() != null) {
							thumbnailImageContainer.saveThumbnailImageToDisk(response.getBitmap(), thumbUrl);
						}
					}
					
				});
			}
		});
		
	}

	
	/**
	 * 다운로드 목록에 있는 항목의 라이선스 확인을 요청하여 다운로드를 시작한다.
	 * 요청에 실패하면 목록과 DB에서 삭제한다.
	 * @param contentId
	 * @param volumeNo
	 * @param priority
	 */
	public void requestContentDownload(int contentId, int volumeNo, int priority) {
		if (downloadList == null) downloadList = DownloadedContentList.getSingleton();
		
		// The license request is issued while the list lock is held; if it is refused, the item is
		// dropped from memory and DB so it does not stay queued without a request.
		synchronized (downloadList) {
			DownloadItemData item = downloadList.get(contentId, volumeNo);	
			if (item != null) {
				boolean request = RequestHelper.requestLicenseCheck(contentId, volumeNo, priority, false, this);
				if(!request) {
					downloadList.remove(item);
					downloadList.removeDBDownloadSaveList(contentId, volumeNo);
				}
			}
		}
	}

	
	/**
	 * Replaces any earlier listener; passing null detaches it.
	 */
	public static void setServiceListener(IContentDownloadServiceListener downloadServiceListener) {
		serviceListener = downloadServiceListener;
	}
	
	public static void removeDownloadListener(IContentDownloadListener contentDownloadListener) {
		if (contentDownloadListenerList != null) {
			synchronized (contentDownloadListenerList) {
				contentDownloadListenerList.remove(contentDownloadListener);
			}
		}
	}
	
	/**
	 * contains guards against duplicates, so registering the same listener twice still gives one
	 * callback per event.
	 */
	public static void addDownloadListener(IContentDownloadListener contentDownloadListener) {
		if (contentDownloadListenerList == null) {
			contentDownloadListenerList = new ArrayList<IContentDownloadListener>();
		}
		synchronized (contentDownloadListenerList) {
			if (contentDownloadListenerList.contains(contentDownloadListener) == false) {
				contentDownloadListenerList.add(contentDownloadListener);
			}
		}
	}
	
	/**
	 * ContentDownloadListener를 경유해 각 View에 downloadList가 load되었음을 알린다. 
	 */
	public static void callDownloadListLoadedOfContentDownloadListener() {
		// Calls each listener on the caller's thread, unlike the download callbacks, which go
		// through postResult.
		if (contentDownloadListenerList != null) {
			synchronized (contentDownloadListenerList) {
				for (IContentDownloadListener listener : contentDownloadListenerList) {
					listener.downloadListLoaded();
				}
			}
		}
	}

	
	// 대기 중인 항목들의 라이선스 확인을 요청하고, 요청에 실패한 항목은 삭제한다.
	private void requestDownloadWaitingContents(boolean isShow3gAlert) {
		if (downloadList == null || downloadList.size() == 0)
			return;

		ArrayList<DownloadItemData> list;
		synchronized (downloadList) {
			list = downloadList.getList();
			if (list == null)
				return;
		}

		MyLibraryData data = null;
		ArrayList<DownloadItemData> removeList = null;
		// Iterates the list returned by getList without holding its lock; refused requests are
		// collected and removed after the loop so the list is not changed while it is being
		// iterated.
		for (DownloadItemData item : list) {
			if (item.getDownloadStatus() == DOWNLOAD_STATUS_WATING) {
				item.setShow3gAlert(isShow3gAlert);
				data = item.getData();
				if (data != null) {
					boolean request = RequestHelper.requestLicenseCheck(data.getContentId(), data.getVolume(), 5, false, this);
					if(!request) {
						if(removeList == null) {
							removeList = new ArrayList<DownloadItemData>();
						}
						removeList.add(item);
					}
				}
			}
		}
		
		if(removeList != null && removeList.size() > 0) {
			list.removeAll(removeList);
			downloadList.removeDBDownloadSaveList(removeList);
		}
	}
	
	/**
	 * Called when a license check finishes. Any error message wins: its numeric error code becomes
	 * the failure status, or INVALID_LICENSE if the code does not parse. Otherwise, the item's
	 * library data is updated from the result and a content download is requested with the
	 * request's own priority.
	 */
	@Override
	public void onListCompleted(LicenseCheckWorker worker, LicenseCheckRequest request) {
		if(request == null) {
			return;
		}
		
		int contentId = request.contentId;
		int volumeNo = request.volume;
		
		// 에러 처리는 우선한다.
		if(!TextUtils.isEmpty(request.errorMsg)) {
			try {
				downloadFailed(contentId, volumeNo, Integer.valueOf(request.errorCode), request.errorMsg);
			}catch(NumberFormatException e) {
				downloadFailed(contentId, volumeNo, ContentDownloadService.DOWNLOAD_STATUS_FAILED_BY_INVALID_LICENSE, request.errorMsg);
			}
			return;
		}
		
		// downloadList init
		if(downloadList == null) {
			downloadList =  DownloadedContentList.getSingleton();
		}
		synchronized (downloadList) {
			DownloadItemData item = downloadList.get(contentId, volumeNo);
			if(item == null) {
				// The strings "1" to "5" passed as errorMsg tell apart which check failed: item
				// missing, result incomplete, no license, bad file URL, library data missing.
				downloadFailed(contentId, volumeNo, ContentDownloadService.DOWNLOAD_STATUS_FAILED_BY_INVALID_LICENSE, "1");
			}
			else {
				LicenseCheckResult result = (LicenseCheckResult)request.getResult();
				if(result == null || result.licenseCheckData == null || result.contentsFileExtraInfo == null) {
					downloadFailed(contentId, volumeNo, ContentDownloadService.DOWNLOAD_STATUS_FAILED_BY_INVALID_LICENSE, "2");
				}
				else if(!result.licenseCheckData.hasLicense) {
					downloadFailed(contentId, volumeNo, ContentDownloadService.DOWNLOAD_STATUS_FAILED_BY_INVALID_LICENSE, "3");
				}
				else {
					// 다운로드 요청
					try {
						item.setDrmFileUrl(new URL(result.contentsFileExtraInfo.drmFileUrl));
					} catch (MalformedURLException e) {
						e.printStackTrace();
						downloadFailed(contentId, volumeNo, ContentDownloadService.DOWNLOAD_STATUS_FAILED_BY_INVALID_LICENSE, "4");
						return;
					}
					MyLibraryData data = item.getData();
					
					if(data == null) {
						downloadFailed(contentId, volumeNo, ContentDownloadService.DOWNLOAD_STATUS_FAILED_BY_INVALID_LICENSE, "5");
					}
					else {
						// update data
						String drmType = result.contentsFileExtraInfo.drmType;
						data.setPurchaseSequence(result.licenseCheckData.purchaseSequence);
						data.setServiceContentsFileType(result.contentsFileExtraInfo.serviceContentsFileType);
						data.setDrmType(drmType);
						data.setViewerTypeCode(result.contentsFileExtraInfo.viewerTypeCode);
						data.setAgendaExistence(result.contentsFileExtraInfo.agendaExistence);
						data.setOriginalEditionContentId(result.contentsFileExtraInfo.originalEditionContentId);
						data.setIsScrollView(result.contentsFileExtraInfo.scrollViewYn);
						data.setViewTypeFixed(result.contentsFileExtraInfo.viewTypeFixedYn);
						
						// DRM이 아니면 end date 사용
						if(TextUtils.equals("NONE", drmType)) {
							// An empty end date leaves any earlier download expiry date as it was.
							if(!TextUtils.isEmpty(result.licenseCheckData.endDate)) {
								data.setDownloadExpiredDate(TimeUtility.parseTimeMillis(result.licenseCheckData.endDate));
							}
						}
						
						// request download
						boolean downloadRequest = RequestHelper.requestContentDownload(contentId, volumeNo, data.getServiceType(),
								data.getPurchaseSequence(), item.getDrmFileUrl(), this, request.priority);
						// If the download request is refused, the item is dropped from memory and
						// DB without any failure callback.
						if(!downloadRequest) {
							downloadList.remove(item);
							downloadList.removeDBDownloadSaveList(contentId, volumeNo);
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Chooses the failure status: a pending user cancel comes first, then request state 105 maps
	 * to file not found and 3 to user cancel, and anything else is a network error. Example: state
	 * 105 with no pending cancel gives 403, which is not 404, 407 or 411, so downloadFailed takes
	 * the retry path.
	 */
	@Override
	public void onListFailed(LicenseCheckWorker worker, LicenseCheckRequest request) {
		if(request == null) return;
		
		int result = DOWNLOAD_STATUS_FAILED_BY_NETWORK_ERROR;
		
		if(getByUserCanceled()) {
			result = DOWNLOAD_STATUS_FAILED_BY_USER_CANCEL;
		}
		else if(request.state == 105) {
			result = DOWNLOAD_STATUS_FAILED_BY_FILE_NOT_FOUND;
		}
		else if(request.state == 3) {
			result = DOWNLOAD_STATUS_FAILED_BY_USER_CANCEL;
		}
		
		downloadFailed(request.contentId, request.volume, result, null);
	}
	
	/**
	 * Marks the item started in memory and DB and triggers a thumbnail fetch while holding the
	 * list lock, then notifies listeners on the handler thread. requestThumbnailDownload locks the
	 * same list again, which reentrant monitors allow.
	 */
	@Override
	public void downloadStarted(final int contentId, final int volumeNo) {
		if(downloadList == null || downloadList.size() == 0) return;
		
		synchronized (downloadList) {
			DownloadItemData item = downloadList.get(contentId, volumeNo);
			if (item == null) return;
			
			item.setDownloadStatus(DOWNLOAD_STATUS_STARTED);
			requestThumbnailDownload(contentId, volumeNo);	// 썸네일 시도
			downloadList.updateDBDownloadSaveListStateFlag(contentId, volumeNo, DOWNLOAD_STATUS_STARTED);
		}
		
		if (contentDownloadListenerList != null) {
			postResult(new Runnable() {
				
				@Override
				public void run() {
					if (contentDownloadListenerList != null) {
						synchronized (contentDownloadListenerList) {
							for (IContentDownloadListener l : contentDownloadListenerList) {
								l.downloadStarted(contentId, volumeNo);
							}
						}
					}
				}
			});
		}
	}
	
	
	@Override
	public void downloadProgress(final int contentId, final int volumeNo, final int progress) {
		// Callbacks that arrive after a user cancel, or while the list is empty, are logged and
		// dropped.
		if (getByUserCanceled() || downloadList == null || downloadList.size() == 0) {
			DebugLogger.e(TAG, "downloadProgress failed. userCanceled:" + getByUserCanceled() + ", downloadList:" + downloadList);
			return;
		}
		
		synchronized (downloadList) {
			DownloadItemData item = downloadList.get(contentId, volumeNo);
			if (item == null) {
				DebugLogger.e(TAG, "downloadProgress failed. item is null");
				return;
			}
			
			item.setDownloadStatus(DOWNLOAD_STATUS_GOING_ON);
			
			// The notification is refreshed only when progress is a multiple of 5, so 35 updates
			// it and 37 does not; listeners still receive every value.
			if(progress % 5 == 0) {
				String title = makeNotiTitle(item.getData());
				updateNotificationGoingOn(title, progress);
			}
		}
		
		if (contentDownloadListenerList != null) {
			postResult(new Runnable() {
				
				@Override
				public void run() {
					if (contentDownloadListenerList != null) {
						synchronized (contentDownloadListenerList) {
							for (IContentDownloadListener l : contentDownloadListenerList) {
								l.downloadProgress(contentId, volumeNo, progress);
							}
						}
					}
				}
			});
		}
	}
	
	
	/**
	 * The DB state is written as completed at once, while the in-memory status changes later on
	 * the handler thread; the save-list row is removed right after posting, so it can be gone
	 * before that runnable runs.
	 */
	@Override
	public void downloadCompleted(final int contentId, final int volumeNo) {
		if (getByUserCanceled() || downloadList == null || downloadList.size() == 0)
			return;
		
		synchronized (downloadList) {
			DownloadItemData item = downloadList.get(contentId, volumeNo);
			if (item == null)
				return;
			
			ContentValues contentValues = new ContentValues();
			contentValues.put("downloadState", DOWNLOAD_STATUS_COMPLETED);
			downloadList.updateDBDownloadSaveListData(contentId, volumeNo, contentValues);
			
			MyLibraryData myLibraryData = item.getData();
			
			String fileName = item.getContentPath();
			// Expiry is computed only when a content path is set: non-DRM content takes the date
			// stored during the license check, and other types read it from the license of the
			// downloaded file.
			if(fileName != null) {
				DRMSequences.DRM_TYPE drmType;
				// Any type other than "NONE" and "TALSARA", null included, is treated as DALRINEX.
				if(TextUtils.equals("NONE", myLibraryData.getDrmType())) {
					drmType = DRMSequences.DRM_TYPE.NONE;
				}
				else if(TextUtils.equals("TALSARA", myLibraryData.getDrmType())) {
					drmType = DRMSequences.DRM_TYPE.TALSARA;
				}
				else {
					drmType = DRMSequences.DRM_TYPE.DALRINEX;
				}
				
				Date expiredTime;
				// DRM이 아니면 bookshelf listdata에서 만료일을 가져와야 한다.
				if(drmType == DRMSequences.DRM_TYPE.NONE) {
					expiredTime = new Date(myLibraryData.getDownloadExpiredDate());
				}
				// DRM 인 경우 파일의 라이선스에서 만료일을 가져온다.
				else {
					expiredTime = DRMSequences.getInstance().getLicenseExpiredDate(drmType, fileName);
				}
				// A null date from the DRM lookup leaves the stored expiry date unchanged.
				if(expiredTime != null) {
					myLibraryData.setExpiredDate(expiredTime.getTime());
				}

			}
			
			// Reading progress, last page, bookmark tab, read status and bookmark update time are
			// reset for the newly saved copy.
			myLibraryData.setLastAccessDate(item.getDownloadDate());
			myLibraryData.setContentFilePath(item.getContentPath());
			myLibraryData.setReadPercent(0);
			myLibraryData.setLastReadPage("");
			myLibraryData.setBookmarkListTabIndex(0);
			myLibraryData.setReadStatus(0);
			
			// 뷰타입이 ePub3 의 경우 originalViewMode 값 셋팅
			if (TextUtils.equals(myLibraryData.getServiceContentsFileType(), ViewerUtil.ServiceContentsFileType.EPUB3.toString())) {
				myLibraryData.setOriginalViewMode(true);
			}
			
			myLibraryData.setBookmarkLastUpdate(0);
			
			// volumeName이 없으면 만들어 준다
			if(TextUtils.isEmpty(myLibraryData.getVolumeName())) {
				String volumeName = StringUtils.getVolumeText(myLibraryData.getVolume(), myLibraryData.getVolumeName(), 
						myLibraryData.isSerial());
				myLibraryData.setVolumeName(volumeName.trim());
			}
			
			// saved Table에 추가
			downloadList.insertDBMyLibrary(item);
			
			// This runs after the library record has been inserted; updateNotificationComplete
			// replaces the progress notification with the completion one.
			String title = makeNotiTitle(item.getData());
			updateNotificationComplete(title, DOWNLOAD_STATUS_COMPLETED);
		}
		
		postResult(new Runnable() {
			
			@Override
			public void run() {
				if (downloadList == null || downloadList.size() == 0)
					return;
				
				synchronized (downloadList) {
					DownloadItemData item = downloadList.get(contentId, volumeNo);
					if (item == null)
						return;
					
					item.setDownloadStatus(DOWNLOAD_STATUS_COMPLETED);
				}
				
				if(contentDownloadListenerList != null) {
					synchronized (contentDownloadListenerList) {
						for (IContentDownloadListener l : contentDownloadListenerList) {
							l.downloadCompleted(contentId, volumeNo);
						}
					}
				}
			}
		});
		
		synchronized (downloadList) {
			downloadList.removeDBDownloadSaveList(contentId, volumeNo);
		}
	}
	
	/**
	 * Terminal failure: the item takes the failure status, a failure notification is shown, and
	 * its content and list entry are removed. Listeners are then told on the handler thread, by
	 * which point the item is already gone from the list, and finally its DB save-list row is
	 * deleted.
	 */
	private void handleDownloadFailed(final int contentId, final int volumeNo, final int result, final String errorMsg) {
		if (downloadList == null || downloadList.size() == 0)
			return;
		
		synchronized (downloadList) {
			DownloadItemData item = downloadList.get(contentId, volumeNo);
			if (item == null) return;
			
			item.setDownloadStatus(result);
			
			String title = makeNotiTitle(item.getData());
			updateNotificationComplete(title, result);
			
			downloadList.removeContent(contentId, volumeNo, item.getContentPath());
			downloadList.remove(item);
		}
		
		if(contentDownloadListenerList != null) {
			postResult(new Runnable() {
				
				@Override
				public void run() {
					if (contentDownloadListenerList != null) {
						synchronized (contentDownloadListenerList) {
							for (IContentDownloadListener l : contentDownloadListenerList) {
								l.downloadFailed(contentId, volumeNo, result, errorMsg);
							}
						}
					}
				}
			});
			
		}
		synchronized (downloadList) {
			downloadList.removeDBDownloadSaveList(contentId, volumeNo);
		}
	}
	
	/**
	 * Non-terminal failure: the item stays in memory with its failure status, where
	 * reStartContentDownload can pick it up again, and its DB save-list row is set back to
	 * waiting. Listeners get the same downloadFailed callback as for a terminal failure.
	 */
	private void handleDownloadRetry(final int contentId, final int volumeNo, final int result, final String errorMsg) {
		if (downloadList == null || downloadList.size() == 0)
			return;
		
		synchronized (downloadList) {
			DownloadItemData item = downloadList.get(contentId, volumeNo);
			if (item == null) return;
			
			item.setDownloadStatus(result);
			
			String title = makeNotiTitle(item.getData());
			updateNotificationComplete(title, result);
			
			downloadList.updateDBDownloadSaveListStateFlag(contentId, volumeNo, DOWNLOAD_STATUS_WATING);
		}
		
		if(contentDownloadListenerList != null) {
			postResult(new Runnable() {
				
				@Override
				public void run() {
					if (contentDownloadListenerList != null) {
						synchronized (contentDownloadListenerList) {
							for (IContentDownloadListener l : contentDownloadListenerList) {
								l.downloadFailed(contentId, volumeNo, result, errorMsg);
							}
						}
					}
				}
			});
		}
	}
	
	/**
	 * Routes a failure. Status 404 clears the user-cancel flag and removes the item, 407 and 411
	 * also remove it, and every other status takes the retry path. Example: a network error, 400,
	 * keeps the item, while an unparsable error code from onListCompleted becomes 407 and removes
	 * it.
	 */
	@Override
	public void downloadFailed(final int contentId, final int volumeNo, final int result, final String errorMsg) {
		// 사용자 Cancel 작업인 경우
		if(result == DOWNLOAD_STATUS_FAILED_BY_USER_CANCEL) {
			setByUserCanceled(false);
			handleDownloadFailed(contentId, volumeNo, result, errorMsg);
		}
		// 라이센스 에러 또는 다운로드 크기 에러인 경우
		else if(result == ContentDownloadService.DOWNLOAD_STATUS_FAILED_BY_INVALID_LICENSE
				|| result == ContentDownloadService.DOWNLOAD_STATUS_FAILED_BY_DOWNLOAD_SIZE_ERROR) {
			handleDownloadFailed(contentId, volumeNo, result, errorMsg);
		}
		else {
			handleDownloadRetry(contentId, volumeNo, result, errorMsg);
		}
	}
	
	/**
	 * Listener callbacks and thumbnail loads reach the handler's thread through here; without a
	 * handler they are dropped.
	 */
	private void postResult(Runnable runnable) {
		if (handler != null) {
			handler.post(runnable);
		}
	}
	
	/**
	 * Index into the five icons filled in by handleCommand; it advances on each progress
	 * notification, and before handleCommand runs the entries are 0.
	 */
	private int updatingIconIndex = 0;
	private int[] updatingIcons = new int[5];
	
	private void updateNotificationGoingOn(String bookTitle, int precent) {
		// Raises 0 and negatives to 1 so the bar always shows some progress; for example, progress
		// 0 passes the multiple-of-5 check and displays 1%.
		if (precent < 1) precent = 1;
		
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_status);		
		
		Intent intentNormal = new Intent(this, ContentDownloadStateActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		PendingIntent pendIntent = PendingIntent.getActivity(this, 0, intentNormal, PendingIntent.FLAG_UPDATE_CURRENT);
	    
	    // Wraps the index before use: after icon index 4 is shown the index becomes 5 and is reset
	    // to 0 here.
	    if (updatingIcons.length <= updatingIconIndex) {
	    	updatingIconIndex = 0;
	    }
	    
	    int smallIcon = updatingIcons[updatingIconIndex];
	    contentView.setImageViewResource(R.id.status_icon, smallIcon);
	    contentView.setTextViewText(R.id.status_title, bookTitle);
	    	    
	    String message = bookTitle +  getResources().getString(R.string.noti_download_progress);
	    
	    contentView.setProgressBar(R.id.status_progress, 100, precent, false /*indeterminate*/);		
	    contentView.setTextViewText(R.id.percentage, precent + "%");
	    
	    // Built with the deprecated constructor and a custom RemoteViews layout;
	    // FLAG_ONGOING_EVENT keeps the user from dismissing it while the download runs.
	    @SuppressWarnings("deprecation")
		Notification noti =  new Notification(
	    		smallIcon,
	            message,
	            CurrentTimeHelper.getInstance().getCurrentMillis()
				);
	    noti.contentIntent = pendIntent;
	    noti.contentView = contentView;
	    noti.flags = Notification.FLAG_ONGOING_EVENT;
	    
	    updatingIconIndex++;
	    // A failing notify call is printed and swallowed, so the progress callback that called
	    // this method still goes on to notify listeners.
	    try {
	    	Log.v(TAG,"notificationManager.notify" + " : " + NOTI_ONGOING_ID);
	    	notificationManager.notify(NOTI_ONGOING_ID, noti);
	    } catch(Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Appends a volume label only when the volume is above 0; null data gives a null title.
	 */
	private String makeNotiTitle(MyLibraryData data) {
    	if (data == null)
    		return null;
    	
    	StringBuilder builder = new StringBuilder();
    	builder.append(data.getTitle());
    	if (data.getVolume() > 0) builder.append(StringUtils.getVolumeText(data.getVolume(), data.getVolumeName(), data.isSerial()));
    	
    	return builder.toString();
	}
	
	/**
	 * Removes the progress notification first, then posts the result under the fixed result id, so
	 * only the latest result stays visible; every state other than COMPLETED uses the failure icon
	 * and text.
	 */
	private void updateNotificationComplete(String bookTitle, int state) {
		notificationManager.cancel(NOTI_ONGOING_ID);
		
		int resultIcon;
        String resultText;
        
        if (state == DOWNLOAD_STATUS_COMPLETED) {
        	resultIcon = R.drawable.indicator_noti_complete;
        	resultText = getResources().getString(R.string.noti_download_complete);
        } else {
        	resultIcon = R.drawable.indicator_noti_failure;
        	resultText = getResources().getString(R.string.noti_download_fail);
        }
		
		
		Intent intentNormal = new Intent(this, ContentDownloadStateActivity.class);
		intentNormal.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendIntent  = PendingIntent.getActivity(this, 0, intentNormal, PendingIntent.FLAG_UPDATE_CURRENT);
		
	    String message = bookTitle + resultText;
	    
	    NotificationCompat.Builder mBuilder =
	            new NotificationCompat.Builder(this)
	            .setSmallIcon(resultIcon)
	            .setTicker(message)
		        .setWhen(CurrentTimeHelper.getInstance().getCurrentMillis())
		        .setContentTitle(bookTitle)
				.setContentText(resultText)
	            .setContentIntent(pendIntent);
	    
	    Notification noti = mBuilder.build();
	    // Assigning FLAG_AUTO_CANCEL replaces the builder's flags, and the notification is removed
	    // when the user taps it.
	    noti.flags = Notification.FLAG_AUTO_CANCEL;
	    try {
	        notificationManager.notify(NOTI_COMPLETE_ID, noti);
	    } catch(Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * Left empty: list-loaded events reach registered listeners through
	 * callDownloadListLoadedOfContentDownloadListener, not through the service itself.
	 */
	@Override
	public void downloadListLoaded() {
	}
	
	
	public static boolean getIsShowedDownloadContinuingPopup() {
		return isShowedDownloadContinuingPopup;
	}
	public static void setIsShowedDownloadContinuingPopup(
			boolean isClickedDownloadContinuingOKBtn) {
		ContentDownloadService.isShowedDownloadContinuingPopup = isClickedDownloadContinuingOKBtn;
	}
	public interface IContentDownloadServiceListener {
		public abstract void onStarted();
		public abstract void onDestroyed();
	}
	
	@Override
	public void onNetworkStateChanged() {
		// Acts only when wifi goes from not connected before to connected now, and then records it
		// as connected; a loss of wifi is not handled here.
		if (!networkStater.getWifiConnectedPrevious() && networkStater.isWifiConnected2()) {
			networkStater.setWifiConnected(true);
		}
	}
}
