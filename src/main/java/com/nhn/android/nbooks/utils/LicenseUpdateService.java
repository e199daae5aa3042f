/*
 * Walks a static list of library items and brings each item's DRM license or expiry date up to
 * date, reporting progress, completion or failure to a static listener. A caller sets the list and
 * the listener through the static setters before starting the service, and onStartCommand resets
 * the index and runs updateLicenseGraceful. An item that needs a certificate, a license download
 * or a server check stops the loop until a callback arrives. onProgressEvent, onListCompleted and
 * onListFailed hand that result to onProgressEventLicenseType, which saves it, advances
 * mCurrentLicenseUpdateNum and re-enters the loop. Updated items are written through
 * MyLibraryList, and isDBModify records that a write happened.
 */
package com.nhn.android.nbooks.utils;

import old.com.nhn.android.nbooks.utils.TimeUtility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.drm.DRMSequences;
import com.nhn.android.nbooks.drm.DRMSequences.DRM_TYPE;
import com.nhn.android.nbooks.drm.DRMSequences.IDownloadRequestListener;
import com.nhn.android.nbooks.drm.DRMSequences.REQUEST_TYPE;
import com.nhn.android.nbooks.entry.LicenseCheckResult;
import com.nhn.android.nbooks.listener.ILicenseCheckListener;
import com.nhn.android.nbooks.listener.ILicenseUpdateListener;
import com.nhn.android.nbooks.model.LicenseCheckWorker;
import com.nhn.android.nbooks.request.LicenseCheckRequest;

import java.util.ArrayList;
import java.util.Date;

public class LicenseUpdateService extends Service implements IDownloadRequestListener,
		ILicenseCheckListener {
	private static final String TAG = "LicenseUpdateService";

	/**
	 * Starts as a no-op listener so progress and completion calls need no null check before a
	 * caller registers one; onDestroy puts the no-op back.
	 */
	private static ILicenseUpdateListener licenseUpdateListener = new EmptyLicenseUpdateListener();
	/**
	 * Index of the item being processed, shared by the loop and the asynchronous callbacks, which
	 * read the current item through it rather than through any loop counter.
	 */
	private int mCurrentLicenseUpdateNum = 0;
	private DRMSequences mDrm;
	/**
	 * Static, so it must be set through setUpdateList before the service starts; onDestroy clears
	 * the very list object the caller passed in.
	 */
	private static ArrayList<MyLibraryData> updateList;
	/**
	 * Passed with every completion or failure report so the caller knows whether the library store
	 * was written during this run.
	 */
	private boolean isDBModify = false;
	
	public static void setServiceListener(ILicenseUpdateListener listener) {
		licenseUpdateListener = listener;
	}

	public static void setUpdateList(ArrayList<MyLibraryData> myLibIDList) {
		updateList = myLibIDList;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means the service can only be started, not bound.
		return null;
	}

	@Override
	public void onDestroy() {
		// Drops the caller's listener so DRM callbacks that arrive after destruction report to the
		// no-op listener.
		licenseUpdateListener = new EmptyLicenseUpdateListener();
		if (updateList!=null) {
			updateList.clear();
			updateList=null;
		}
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (mDrm==null) {
			mDrm = DRMSequences.getInstance();
		}

		// Each start command begins again from the first item with a cleared modification flag,
		// even if the service was already running.
		mCurrentLicenseUpdateNum = 0;
		isDBModify = false;
		updateLicenseGraceful();
		
		return super.onStartCommand(intent, flags, startId);
	}

	
	/**
	 * Processes items synchronously until one needs an asynchronous step, then returns. The loop
	 * bound only caps the number of iterations, while each item is taken at
	 * mCurrentLicenseUpdateNum. With no list set, completion is reported at once.
	 */
	private void updateLicenseGraceful() {
		DebugLogger.i(TAG, "call updateLicenseGraceful()");
		if(updateList==null) {
			licenseUpdateListener.onLicenseUpdateComplete(isDBModify);
		}
		else {
			for (int i=0; i<updateList.size(); i++) {
				if(licenseUpdateListener==null)
					break;

				MyLibraryData data = updateList.get(mCurrentLicenseUpdateNum);
				if(data!=null) {
					LicenseCheckInfo licenseCheckInfo = requestLicenseCheckToServer(data);
					// A false flag means either that the item is not ready for renewal or that a
					// certificate or server request is pending, whose callback resumes the walk.
					if (licenseCheckInfo.needToRenewLicense() == true) {
						boolean needToCheckNext = renewLicense(licenseCheckInfo.getDrmType());
						// renewLicense returned false because it started a license download, so
						// the walk stops here until the LICENSE callback continues it.
						if (!needToCheckNext) {
							break;
						} else if (!readyToUpdateNextData()) {
							break;
						}
					}
				} else {
					// A null entry is skipped by advancing the index.
					if (!readyToUpdateNextData()) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Maps the item's DRM type string to DRM_TYPE and decides whether renewal can go ahead now.
	 * For NONE it sends a server license check, answered by onListCompleted or onListFailed, and
	 * returns false. For TALSARA or DALRINEX, an init result of 1 means renewal can proceed now.
	 * Any other init result starts a certificate download, answered by the BOOTSTRAP branch of
	 * onProgressEvent.
	 */
	private LicenseCheckInfo requestLicenseCheckToServer(MyLibraryData data) {
		boolean needToRenewLicense = false;
		LicenseCheckInfo licenseCheckInfo = null;
		DRM_TYPE type;

		DebugLogger.i(TAG, "call requestLicenseCheckToServer()");
		// A null or unknown DRM type string falls through to DALRINEX.
		if ("NONE".equals(data.getDrmType())) {
			type = DRM_TYPE.NONE;
			// NONE인 경우 서버에 라이센스 체크 요청을 해야 한다. 
			RequestHelper.requestLicenseCheck(data.getContentId(), data.getVolume(), 5, false, this);
			//UI 처리를 하기 위해 서버에서 응답을 받은후 처리해야 한다. 
			licenseCheckInfo = new LicenseCheckInfo(needToRenewLicense, type);
		} else {
			 if("TALSARA".equals(data.getDrmType())) {
				 type = DRM_TYPE.TALSARA;
			 } else {
				type = DRM_TYPE.DALRINEX;
			}

			if (mDrm.init(type, LogInHelper.getInstance().getLoginUserId(), "1234") != 1) {
				DebugLogger.i(TAG, "call requestDownloadCerticate()");
				mDrm.requestDownloadCerticate(type, this);
			} else {
				needToRenewLicense = true;
			}

			licenseCheckInfo = new LicenseCheckInfo(needToRenewLicense, type);
		}
		return licenseCheckInfo;
	}

	/**
	 * @return 다음 라이센스 갱신 로직을 계속해야 하는지 반환한다.
	 */
	private boolean renewLicense(DRM_TYPE drmType) {
		// A hasLicense result of 2 lets the expiry be read from the DRM store and saved at once,
		// and true is returned so the caller advances. Any other result starts a license download
		// for the current item and returns false, with the result coming back through
		// onProgressEvent. A missing list or an out-of-range index returns true without doing
		// anything.
		DebugLogger.i(TAG, "call renewLicense() drmType="+drmType + ", exist updateList="+(updateList!=null));
		boolean needToCheckNextData = true;

		if(updateList==null)
			return needToCheckNextData;
		
		MyLibraryData myLibData = null;
		try {
			myLibData = updateList.get(mCurrentLicenseUpdateNum);
		} catch (IndexOutOfBoundsException e) {
		}
		if(myLibData==null)
			return needToCheckNextData;
		
		String contentFilePath = myLibData.getContentFilePath();
		int contentId = myLibData.getContentId();

		if (mDrm.hasLicense(drmType, contentFilePath) == 2) {
			DebugLogger.i(TAG, "renewLicense myLibData.expiredDate = " + myLibData.getExpiredDate());
			DebugLogger.i(TAG, "renewLicense drm.expiredDate = " + mDrm.getLicenseExpiredDate(drmType, contentFilePath));

			myLibData.setExpiredDate(mDrm.getLicenseExpiredDate(drmType, contentFilePath).getTime());
			MyLibraryList.getInstance().updateItem(myLibData, true);
			isDBModify = true;
		} else {
			needToCheckNextData = false;
			DebugLogger.i(TAG, "renewLicense requestLicense : " + myLibData.getContentId() + ", " + contentFilePath);

			// Extension data handed to the DRM layer before the license request: the first slot is
			// null and the second is the string true.
			String[] extData = new String[2];
			extData[0] = null;
			extData[1] = "true";
			mDrm.setExtData(drmType, extData);
			mDrm.requestDownloadLicense(drmType, contentId, contentFilePath, myLibData.getPurchaseSequence(), this);
		}
		return needToCheckNextData;
	}

	/**
	 * Moves to the next item and returns true only if one remains. Example: with three items at
	 * index 2, the index becomes 3, and since 3 >= 3 completion is reported and false returned.
	 * From index 0 it becomes 1 and onProgressUpdate(1) is sent. With no list, completion is
	 * reported and false returned.
	 */
	private boolean readyToUpdateNextData() {
		boolean readyToNext = false;

		if (updateList == null) {
			licenseUpdateListener.onLicenseUpdateComplete(isDBModify);
		} else {
			mCurrentLicenseUpdateNum += 1;
			DebugLogger.d(TAG, "nextUpdateData updateList.size()=" + updateList.size() + ", mCurrentLicenseUpdateNum=" + mCurrentLicenseUpdateNum);
			if (updateList.size() <= mCurrentLicenseUpdateNum) {
				licenseUpdateListener.onLicenseUpdateComplete(isDBModify);
			} else {
				licenseUpdateListener.onProgressUpdate(mCurrentLicenseUpdateNum);
				readyToNext = true;
			}
		}
		return readyToNext;
	}

	/**
	 * callback from DRMSequences.IDownloadRequestListener
	 */
	@Override
	public void onProgressEvent(DRM_TYPE drmType, int contentId, int event, REQUEST_TYPE type) {
		// Locks on the service so concurrent DRM callbacks do not interleave their index and list
		// updates.
		synchronized (this) {
			switch (type) {
				case BOOTSTRAP:
					if (event == 0) {
						// bootstrap 완료
						if (mDrm.hasKeyStore(drmType) == 1) {
							renewLicense(drmType);
						}
					} else if (event == -1) {
						// A failed bootstrap ends the run with a failure report that is not marked
						// as a user cancel.
						licenseUpdateListener.onLicenseUpdateFail(false, isDBModify);
					}

					break;
				case LICENSE:
					onProgressEventLicenseType(drmType, event, null);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Common handler for DRM license events and server check results; endDate is set only for
	 * NONE-type server responses. Success and invalid results both advance and re-enter
	 * updateLicenseGraceful, while -1 reports failure and stops the walk.
	 */
	private void onProgressEventLicenseType(DRM_TYPE drmType, int event,
			String endDate) {
		// -1 : DRM라이센스를 제대로 내려받지 못한 경우
		// 0 : 데이터가 정상적으로 내려온 경우
		// 그외 : 데이터가 유효하지 않은 경우,
		switch (event) {
		case -1:
			licenseUpdateListener.onLicenseUpdateFail(false, isDBModify);
			break;
		case 0:
			onLicenseDownloaded(drmType,  endDate);
			if (readyToUpdateNextData()) {
				updateLicenseGraceful();
			}
			break;
		default:
			// 우선 목록에서는 지우지 않는다.
			onInvalidLicenseDownloaded();
			if (readyToUpdateNextData()) {
				updateLicenseGraceful();
			}
			break;
		}
	}

	/**
	 * 유효한 라이센스가 다운되었을때 호출됨
	 * 
	 */
	private void onLicenseDownloaded(DRM_TYPE drmType, String endDate) {
		// Saves the new expiry for the current item: for NONE it parses the server endDate, and
		// for other types it reads the date from the DRM store. An item without a file path or
		// without a resolvable date is left unchanged, but the caller still advances past it.
		// Exceptions are logged and swallowed so the walk can continue.
		if (updateList != null && !updateList.isEmpty()) { 
			if (updateList.size() <= mCurrentLicenseUpdateNum) {
				// 현재 index가 Max 보다 크거나 같은 경우 (이상케이스) 갱신을 종료한다.
				licenseUpdateListener.onLicenseUpdateComplete(isDBModify);
			} else {
				MyLibraryData myLibData = updateList.get(mCurrentLicenseUpdateNum);
				try {
					String fileName = myLibData.getContentFilePath();
					if (!TextUtils.isEmpty(fileName)) {
						Date expiredTime = null;
						if (DRM_TYPE.NONE == drmType) {
							expiredTime = TimeUtility.parseDate(endDate);
						} else {
							expiredTime = mDrm.getLicenseExpiredDate(drmType, fileName);
						}
						if (expiredTime != null) {
							myLibData.setExpiredDate(expiredTime.getTime());
							if (!LogInHelper.getInstance().getLoginUserId().equals(myLibData.getUserId())) {
								// 다른 유저의 data 일 경우 최근보던 페이지, 최근 본날자를 초기화 한다.
								myLibData.setLastAccessDate(0);
								myLibData.setLastReadPage("");
							} 

							// After the reset above, the item is claimed by the logged-in user and
							// its needs-update flag is cleared before it is saved.
							myLibData.setUserId(LogInHelper.getInstance().getLoginUserId());
							myLibData.setNeedLicenseUpdate(false);
							MyLibraryList.getInstance().updateItem(myLibData, true);

							isDBModify = true;
						}
					}
				} catch (Exception e) {
					DebugLogger.e(TAG, "destroy license update when error or User cancel");
					DebugLogger.e(TAG, "exception : " + e.getMessage());
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 유효하지 않은 라이센스가 다운되었을때 호출됨
	 * 
	 */
	private void onInvalidLicenseDownloaded() {
		
		// Records an invalid result for the current item. The stored user id is replaced by the
		// logged-in user's id. The expiry is set to 1 when hasLicense returns -21, to 0 for any
		// other result except 2, and left unchanged for 2. The item stays in the list and is still
		// saved.
		if (updateList != null && !updateList.isEmpty() && mCurrentLicenseUpdateNum < updateList.size()) {
			MyLibraryData myLibData = updateList.get(mCurrentLicenseUpdateNum);
			try {
				DRM_TYPE drmType = DRM_TYPE.NONE;
				if (myLibData.getDrmType().equals("NONE")) {
					drmType = DRM_TYPE.NONE;
				} else if (myLibData.getDrmType().equals("TALSARA")) {
					drmType = DRM_TYPE.TALSARA;
				} else {
					drmType = DRM_TYPE.DALRINEX;
				}

				MyLibraryList myLibList = MyLibraryList.getInstance();
				String lastLoginId = LogInHelper.getInstance().getLoginUserId();
				if (!lastLoginId.equals(myLibData.getUserId())) {
					// 다른 유저의 data 일 경우 최근에 본 날짜를 초기화 한다. 
					myLibData.setLastAccessDate(0);
				}

				myLibData.setUserId(lastLoginId);
				int licenseState = mDrm.hasLicense(drmType, myLibData.getContentFilePath());
				if (licenseState == -21) {
					mDrm.getLicenseExpiredDate(drmType, myLibData.getContentFilePath());
					myLibData.setExpiredDate((long) 1);
				} else if (licenseState != 2) {
					myLibData.setExpiredDate((long) 0);
				}

				myLibList.updateItem(myLibData, true);

				isDBModify = true;
			} catch (Exception e) {
				DebugLogger.e(TAG, "destroy license update when error or User cancel");
				DebugLogger.e(TAG, "exception : " + e.getMessage());
				e.printStackTrace();
			}
		}
	}

	/**
	 * request 리스너 (라이센스 체크 요청의 응답을 여기서 받는다)
	 */
	@Override
	public void onListCompleted(LicenseCheckWorker worker, LicenseCheckRequest request) {
		// Turns the server check response into an event code. No result gives -1, which is a
		// failure. An empty endDate gives -22, which is handled as an invalid license. A non-empty
		// endDate gives 0 and passes that date on. A null request produces no event.
		if (request != null) {
			LicenseCheckResult data = (LicenseCheckResult)request.getResult();
			int downloadData = -1;
			String endDate = null;
			if (data != null) {
				if (TextUtils.isEmpty(data.licenseCheckData.endDate)) {
					downloadData = -22;
				} else {
					downloadData = 0;
					endDate = data.licenseCheckData.endDate;
				}
			}

			onProgressEventLicenseType(DRM_TYPE.NONE, downloadData, endDate);
		}
	}

	@Override
	public void onListFailed(LicenseCheckWorker worker, LicenseCheckRequest request) {
		// A failed server check is treated like a failed license download.
		onProgressEventLicenseType(DRM_TYPE.NONE, -1, null);
	}

	/**
	 * Result of requestLicenseCheckToServer: whether renewal can run now and which DRM type the
	 * item uses.
	 */
	class LicenseCheckInfo {
		private boolean needToRenewLicense;
		private DRM_TYPE type;

		public LicenseCheckInfo(boolean needToRenewLicense, DRM_TYPE type) {
			this.needToRenewLicense = needToRenewLicense;
			this.type = type;
		}

		public boolean needToRenewLicense() {
			return needToRenewLicense;
		}

		public DRM_TYPE getDrmType() {
			return type;
		}
	}

	/**
	 * No-op listener used before a caller registers one and after onDestroy.
	 */
	private static class EmptyLicenseUpdateListener implements ILicenseUpdateListener {

		@Override
		public void onProgressUpdate(int currentNum) {
		}

		@Override
		public void onLicenseUpdateComplete(boolean isDBModify) {
		}

		@Override
		public void onLicenseUpdateFail(boolean cancelByUser, boolean dbModified) {
		}
	};
}
