package com.nhn.android.nbooks.viewer.data;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.PocketViewerServerSyncController;
import com.nhn.android.nbooks.controller.PocketViewerServerSyncController.SyncType;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.data.MyLibraryData;
import com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.deviceid.DeviceIdRepository;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.IServerSyncListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.AbstractSyncListWorker;
import com.nhn.android.nbooks.model.ContentLastUpdateWorker;
import com.nhn.android.nbooks.model.RecentPageInfoWorker;
import com.nhn.android.nbooks.model.RecentPageSaveWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.request.ScrapSyncListRequest;
import com.nhn.android.nbooks.request.SyncListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.NetworkStater;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 * Viewer - ContentListServer Synchronizing (Interface)
 * </pre>
 *
 */
public class PocketViewerServerSync implements IContentListListener, IServerSyncListener {
	
	private static final String TAG = "PocketViewerServerSync";
	
	private static PocketViewerServerSync instance;

	private Context context = NaverBooksApplication.getContext();
	/**
	 * When set, the next callback tears this object down after every listener has been notified.
	 */
	private boolean needDestroy;

	private ArrayList<IPocketViewerServerSyncListener> syncListener;

	private int contentId;
	private int volume;
	private String serviceType;
	/**
	 * 북마크를 관리하는 사용자 아이디
	 */
	private String userId = LogInHelper.getSingleton().getLastLoginId();	// 로그인 했다면 유저아이디


	private PocketViewerServerSync() {
		if (syncListener == null) {
			syncListener = new ArrayList<IPocketViewerServerSyncListener>();
		}
		// Each new instance registers itself again, because onDestroy unregisters it and drops the
		// singleton.
		PocketViewerServerSyncController.getInstance().addServerSyncListener(this);	// 싱크컨트롤러에 리스너 등록
	}

	public static PocketViewerServerSync getInstance() {
		if (instance == null) {
			instance = new PocketViewerServerSync();
		}
		return instance;
	}

	public void init(int contentId, int volume, String serviceType) {
		this.contentId = contentId;
		this.volume = volume;
		this.serviceType = serviceType;
	}

	public void initServerSyncListener() {
		if (syncListener.isEmpty() == false) {
			syncListener.clear();
		}
	}

	public void addServerSyncListener(IPocketViewerServerSyncListener listener) {
		if (syncListener.contains(listener) == false) {
			syncListener.add(listener);
		}
	}
	
	public void removeServerSyncListener(IPocketViewerServerSyncListener listener) {
		if (syncListener.contains(listener) == true) {
			syncListener.remove(listener);
		}
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

	public void setVolume(int volume) {
		this.volume = volume;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}


	// 최근읽은 북마크 정보 가져오기

	/**
	 * 최근읽은 페이지 정보를 가져오기 위헤 요청
	 * @return 요청 성공 여부
	 */
	public boolean requestRecentPageInfo() {
		return RequestHelper.requestRecentPageInfo(contentId, volume, serviceType, this);
	}

	/**
	 * 최근읽은 페이지를 저장하기 위해 요청
	 * @param recentPage
	 * @param isLast
	 * @param recentReadPercent
	 * @return 요청 성공 여부
	 */
	public boolean requestRecentPageSave(String recentPage, boolean isLast, int recentReadPercent) {
		return RequestHelper.requestRecentPageSave(contentId, volume, serviceType, DeviceIdRepository.getDeviceId(NaverBooksApplication.getContext()), recentPage, isLast, recentReadPercent, this);
	}

	public boolean requestScrapLastUpdate() {
		return RequestHelper.requestScrapLastUpdate(contentId, volume, serviceType, getSyncLastUpdate(), this);
	}

	public boolean requestScrapSync(SyncType syncType, int priority) {
		SyncData data = new SyncData();
		data.setContentId(contentId);
		data.setVolume(volume);
		data.setServiceType(serviceType);
		data.setUserId(userId);
		// Null when the library holds no entry for this content, volume and user.
		data.setScrapLastUpdate(getSyncLastUpdate());
		data.setPriority(priority);
		data.setSyncType(syncType);
		return PocketViewerServerSyncController.getInstance().requestServerSync(data);
	}
	
	//==== IContentListListener Implements ====//

	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		// Returns before the needDestroy check.
		if (worker == null || request == null)
			return;

		// 서버에 에러가 존재하는 경우, 에러메세지를 보여준다. 
		if (TextUtils.isEmpty(request.errorCode) == false) { //서버의 Error 발생인 경우 Toast 메시지로 나타낸다.
			// Only "100" and "400" show a toast. Any other non-empty code still reports failure to
			// the listeners, with no message.
			if (request.errorCode.equals("100")) {
				Toast.makeText(context, R.string.server_error_100_message, Toast.LENGTH_LONG).show();
			} else if (request.errorCode.equals("400")) {
				Toast.makeText(context, R.string.server_error_400_message, Toast.LENGTH_LONG).show();
			}
			if (syncListener != null) {
				for (IPocketViewerServerSyncListener listener : syncListener) {
					listener.onSyncFailed(getSyncType(worker));
				}
			}
			if (needDestroy) // request된 Controller를 해지하는 기능이 동작되므로, 모든리스너들에게 처리가 끝난후 최후에 처리되도록 한다.
				onDestroy();
		} else {
			SyncType syncType = SyncType.NONE;
			Object data = null;
			if (worker instanceof RecentPageInfoWorker) {
				syncType = SyncType.RECENT_PAGE_INFO;
				data = request.getResult();
			} else if (worker instanceof RecentPageSaveWorker) {
				syncType = SyncType.RECENT_PAGE_SAVE;
				data = request.getResult();
			} else if (worker instanceof ContentLastUpdateWorker) {
				syncType = SyncType.SCRAP_LAST_UPDATE;
				data = request.getResult();
			} else {
				// An unknown worker notifies no listener, but needDestroy is still honoured.
				if (needDestroy)
					onDestroy();
				return;
			}
			if (syncListener != null) {
				for (IPocketViewerServerSyncListener listener : syncListener) {
					listener.onSyncCompleted(syncType, data);
				}
			}
			
			if (needDestroy) // request된 Controller를 해지하는 기능이 동작되므로, 모든리스너들에게 처리가 끝난후 최후에 처리되도록 한다.
				onDestroy();
		}
	}
	
	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		SyncType syncType = getSyncType(worker);
		// getSyncType yields NONE for other workers; they notify nobody but still reach the
		// destroy check.
		switch (syncType) {
		case RECENT_PAGE_INFO:
		case RECENT_PAGE_SAVE:
		case SCRAP_LAST_UPDATE:
			// The toast appears only when the network is down. Listeners are told of the failure
			// either way.
			if (NetworkStater.getInstance().isNetworkConnected() == false) {
				Toast.makeText(context, R.string.network_error_message, Toast.LENGTH_LONG).show();
			}
			DebugLogger.d("unlimit", "onListFailed..h1");
			if (syncListener != null) {
				DebugLogger.d("unlimit", "onListFailed..h2");
				for (IPocketViewerServerSyncListener listener : syncListener) {
					DebugLogger.d("unlimit", "onListFailed..listener=" + listener + ", type=" + syncType);
					listener.onSyncFailed(syncType);
				}
			}
			break;
		}
		if (needDestroy) // request된 Controller를 해지하는 기능이 동작되므로, 모든리스너들에게 처리가 끝난후 최후에 처리되도록 한다.
			onDestroy();
	}

	//==== IServerSyncListener Implements ====//

	@Override
	public void onSyncCompleted(AbstractSyncListWorker worker, SyncListRequest request) {
		DebugLogger.d(TAG, "onSyncCompleted() syncListener=" + syncListener);
		if (worker == null || request == null)
			return;
		
		if (request instanceof ScrapSyncListRequest) {
			ScrapSyncListRequest req = (ScrapSyncListRequest)request;
			// An error response is passed on as completed, not failed, whatever content it belongs
			// to.
			if (TextUtils.isEmpty(request.errorCode) == false) {
				if (syncListener != null) {
					for (IPocketViewerServerSyncListener listener : syncListener) {
						listener.onSyncCompleted(req.syncType, request);
					}
				}
				if (needDestroy)
					onDestroy();
				return;
			}
			
			// 현재 콘텐츠에 대한 응답인 경우에만 리스너에 전달한다.
			if (contentId == req.contentId && volume == req.volume && TextUtils.equals(serviceType, req.serviceType)) {
				if (syncListener != null) {
					for (IPocketViewerServerSyncListener listener : syncListener) {
						listener.onSyncCompleted(req.syncType, request);
					}
				}
			}
			
			if (needDestroy) // request된 Controller를 해지하는 기능이 동작되므로, 모든 리스너들에게 처리가 끝난후 최후에 처리되도록 한다.
				onDestroy();
		}
	}
	
	@Override
	public void onSyncFailded(AbstractSyncListWorker worker, SyncListRequest request) {
		if (request instanceof ScrapSyncListRequest) {
			ScrapSyncListRequest req = (ScrapSyncListRequest)request;
			
			// 현재 콘텐츠에 대한 응답인 경우에만 리스너에 전달한다.
			if (contentId == req.contentId && volume == req.volume && TextUtils.equals(serviceType, req.serviceType)) {
				if (syncListener != null) {
					for (IPocketViewerServerSyncListener listener : syncListener) {
						listener.onSyncFailed(req.syncType);
					}
				}
			}
		}
		if (needDestroy) // request된 Controller를 해지하는 기능이 동작되므로, 모든 리스너들에게 처리가 끝난후 최후에 처리되도록 한다.
			onDestroy();
	}
	
	/**
	 * 문자열 형식의 날짜정보를 Long 형 정보로 변환하여 반환
	 * @param saveDate yyyy-MM-dd'T'HH:mm:ssZ 형식의 시간정보
	 * @return 밀리초 단위의 시간. 변환할 수 없으면 0
	 */
	public long getTimeByString(String saveDate) {
		// Returns 0 for null, empty or unparsable input. Parse errors are printed, not thrown. Z
		// expects a numeric offset such as +0900.
		long time = 0;
		final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
		if (saveDate == null || TextUtils.isEmpty(saveDate) == true)
			return 0;
		
		// SimpleDateFormat is not thread-safe, so a new one is built per call instead of being
		// shared.
		SimpleDateFormat fromFormat = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.KOREA);
		try {
			time = fromFormat.parse(saveDate).getTime();
		} catch (ParseException pe) {
			pe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return time;
	}
	
	public void setDestroySelf(boolean isOnDestroySelf) {
		this.needDestroy = isOnDestroySelf;
	}
	
	public void onDestroy() {
		// Unregister first so the controller stops calling back into this object. The listener
		// list becomes null, so this object must not be used afterwards; call getInstance for a
		// new one.
		PocketViewerServerSyncController.getInstance().removeServerSyncListener(this);
		if (syncListener != null) {
			syncListener.clear();
			syncListener = null;
		}
		if (instance == this) {
			instance = null;
		}
	}
	
	// ----- private Method ----- //
	
	private SyncType getSyncType(AbstractContentListWorker worker) {
		// RecentPageInfo, RecentPageSave and ContentLastUpdate workers map to their own types; any
		// other worker, including null, gives NONE.
		SyncType syncType = SyncType.NONE;
		if (worker instanceof RecentPageInfoWorker) {
			syncType = SyncType.RECENT_PAGE_INFO;
		} else if (worker instanceof RecentPageSaveWorker) {
			syncType = SyncType.RECENT_PAGE_SAVE;
		} else if (worker instanceof ContentLastUpdateWorker) {
			syncType = SyncType.SCRAP_LAST_UPDATE;
		}
		return syncType;
	}

	private String getSyncLastUpdate() {
		MyLibraryList myLibraryList = MyLibraryList.getInstance();
		MyLibraryData myLibraryData = myLibraryList.getDataFromContentIdAndVolumeAndUserId(contentId, volume, userId);
		return myLibraryData != null ? getTimeByString(myLibraryData.getBookmarkLastUpdate()) : null;
	}
	

	/**
	 * Long 형 정보를 yyyy-MM-dd'T'HH:mm:ssZ로 형식으로 변환하여 반환
	 * 
	 * @param time 변환할 밀리초 단위 시간 정보
	 * @return yyyy-MM-dd'T'HH:mm:ssZ로 형식의 문자열 
	 */
	private String getTimeByString(long time) {
		// Formats in the device's default time zone, with its offset written by Z.
		Date date = new Date(time);
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.KOREA);
		return df.format(date);
	}



	// ===== Inner/Anonymous Class ===== //

	public interface IPocketViewerServerSyncListener {
		/**
		 * 동기화 요청이 성공한 경우
		 * @param type 동기화할 때 요청했던 작업 타입
		 * @param response 응답 데이터. 요청 작업 타입에 따라 response 객체
		 */
		void onSyncCompleted(SyncType type, Object response);

		/**
		 * 동기화 요청이 실패한 경우
		 * @param type 동기화할 때 요청했던 작업 타입
		 * @see com.nhn.android.nbooks.viewer.data.PocketViewerServerSync.IPocketViewerServerSyncListener#onSyncCompleted(SyncType, Object)
		 */
		void onSyncFailed(SyncType type);
	}

}
