/*
 * Base fragment for the my-library screens. It binds a shared content list, flat or grouped as
 * LibraryViewOption decides, to a grid view or a list view. It forwards download callbacks to
 * whichever view is visible. Single-item and download-all requests pass through a fixed chain of
 * checks: expiry, storage, network, login, then mobile-data confirmation. Deletions either remove
 * local files right away or send a server removal request whose reply is handled in
 * onListCompleted. Login state decides between a server sync and a local fill, and the
 * hasMyLibraryChanged flag allows one server sync per change. Subclasses supply fillList; numbered
 * dialogs are shown through the host activity's showDialog, and public factory methods here build
 * several of them.
 */
package com.naver.android.books.v2.mylibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.naver.android.books.v2.BaseFragment;
import com.naver.android.books.v2.main.FragmentReplacer;
import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import com.naver.android.books.v2.mylibrary.contentslock.OnCheckLockListener;
import com.naver.android.books.v2.mylibrary.search.SearchInMyLibraryFragment;
import com.naver.android.books.v2.util.CommonServerErrorAlertManager;
import com.nhn.android.nbooks.NaverBooksApplication;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.ContentDownloadStateActivity;
import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.MyInfoHelperDelegator;
import com.nhn.android.nbooks.controller.MyLibraryServerSyncController;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.data.LibraryGroupItem;
import com.nhn.android.nbooks.data.LibraryItem;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import old.com.nhn.android.nbooks.database.DBInvalidRequestListener;
import com.nhn.android.nbooks.database.DBUtil;
import com.nhn.android.nbooks.entry.OnlineLibraryRemoveMsgData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.IMyLibraryBtnClickListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.OnlineLibraryRemoveWorker;
import com.nhn.android.nbooks.mylibrary.data.contents.LibraryContentList;
import com.nhn.android.nbooks.mylibrary.data.contents.LibraryGroupContentList;
import com.nhn.android.nbooks.mylibrary.data.contents.LibraryItemHelper;
import com.nhn.android.nbooks.mylibrary.data.contents.LibraryListManager;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewItem;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.mylibrary.view.common.MyLibraryCommonItem;
import com.nhn.android.nbooks.mylibrary.view.grid.MyLibraryCustomGirdView;
import com.nhn.android.nbooks.mylibrary.view.list.MyLibraryCustomListView;
import com.nhn.android.nbooks.nclicks.IntegratedLibraryNClicks;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.sns.data.SNSConstants;
import com.nhn.android.nbooks.sns.data.SNSData;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.titleend.ContentsTypeCode;
import com.nhn.android.nbooks.titleend.TitleEndActivity;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.LicenseUpdateHelper;
import old.com.nhn.android.nbooks.utils.NetworkStater;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.StringUtils;
import old.com.nhn.android.nbooks.utils.TimeUtility;
import old.com.nhn.android.nbooks.utils.ViewerUtil;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own waiting animation by delegating to ProgressDialogHelper, and as the lock-check
 * listener used when a locked item is opened from the see button.
 */
public abstract class MyLibraryBaseFragment extends BaseFragment implements IMyLibraryBtnClickListener,
		MyLibraryServerSyncController.IMyLibraryServerSyncListener, 
		IContentListListener, DBInvalidRequestListener,
		WaitingAnimation, MyLibraryDataChanger, OnCheckLockListener {
	private static final String TAG = "MyLibraryBaseFragment";
	
	// 이전에 이동한 화면(ex:searchInMyLibrary)
	public static String previousFragmentTag;

	/**
	 * Both views are kept alive. Only the one matching mViewOption.isGrid() is visible, and every
	 * dispatch below checks isGrid() to reach that one.
	 */
	protected MyLibraryCustomListView myListView; // 그리드,리스트 만들기 변수
	protected MyLibraryCustomGirdView myGridView;

	/**
	 * Assigned only in initPageData. That method must run before connectAdapter, paintAdapter,
	 * getLibraryListManager or any download callback, all of which dereference this field.
	 */
	protected LibraryViewOption mViewOption = null; // 내서재 속성 정보 get

	protected Button  editBtn;

	/**
	 * May stay null. setDownloadAllEnabled checks for null, but editBtn has no such check and must
	 * be assigned by the subclass before controlTitleBtn runs.
	 */
	protected Button downloadAllBtn; // 전체 다운로드 버튼

	// 라이센스 갱신
	protected LicenseUpdateHelper licenseUpdateHelper;

	protected LicenseUpdateHelper.LicenseUpdateCallType mLicenseUpdateType = LicenseUpdateHelper.LicenseUpdateCallType.MYLIBRARY_SYNC;
	/**
	 * Assigned in onAttach and again in onCreate. It is cast to Activity, FragmentActivity and
	 * MyLibraryChangeListener in many places, so the host must be all three.
	 */
	protected Context mContext;

	// 로그인 진행 중에 화면에 진입하면 true
	protected boolean isAccessLogin = false;

	/**
	 * Both flags start true, are cleared together by initDataUpdateFlag, and are ORed with
	 * hasMyLibraryChanged in isNeedUpdate.
	 */
	protected boolean hasNewSync = true;
	protected boolean hasNewLicenseUpdate = true;
	/**
	 * Set in onCreate, notifyDataChange and onLoginSuccess. requestSyncData consumes it, so each
	 * change triggers at most one server sync request.
	 */
	private boolean hasMyLibraryChanged = false; // ui change

	/**
	 * Starts as an implementation that does nothing and reports not showing, until
	 * registerAnimationView replaces it.
	 */
	private WaitingAnimation waitingLayer;

	// 전체 다운로드 컨텐츠
	protected LibraryContentList contentList;
	/**
	 * Both lists are fetched as singletons in initPageData. getLibraryListManager chooses between
	 * them on every call.
	 */
	protected LibraryGroupContentList contentGroupList;

	/**
	 * Fetched lazily the first time fillData runs.
	 */
	protected LibraryItemHelper mDataHelper;

	/**
	 * Holds the service type from the most recent onDownloadBtnClick. downloadFailed reads it for
	 * the expired popup because the failure callback carries no service type.
	 */
	protected String mServiceType;

	/**
	 * Holds the most recent popup built by the helpers below; each new popup overwrites it. The
	 * delete-dialog buttons dismiss whatever it holds at that moment.
	 */
	private Dialog alertDialog;// 알럿창 

	// 다운로드 취소 대상
	private int cancelDownloadVolume;
	/**
	 * The target of a pending cancel. onCancelBtnClick stores it before dialog 102 is shown, and
	 * the dialog callbacks read it later. getContentDownloadCancelDialog resets it to 0 after
	 * confirming.
	 */
	private int cancelDownloadContentId;
	/**
	 * The host activity, cast in onCreate. Changes are reported through it, either with a changer
	 * or with null from runViewerActivity.
	 */
	private MyLibraryChangeListener myLibraryChangeListener;

	protected int mContentId = -1;	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		licenseUpdateHelper = LicenseUpdateHelper.getInstance(getActivity());
		mContext = getActivity();
		// Throws ClassCastException if the host activity does not implement
		// MyLibraryChangeListener.
		myLibraryChangeListener = (MyLibraryChangeListener) mContext;
		waitingLayer = new WaitingAnimation() {

			@Override
			public void show() {
			}

			@Override
			public void dismiss() {
			}

			@Override
			public boolean isShowing() {
				return false;
			}

		};
		// Starting true means the first requestSyncData after creation always asks the server to
		// sync.
		hasMyLibraryChanged = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Paired with the removal in onDestroyView. checkLoginState may register the same listener
		// again while a login is in progress.
		LogInHelper.getInstance().addLoginListener(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// Undoes the sync listener registration from setEventHandler and the login listener
		// registration from onCreateView.
		MyLibraryServerSyncController.getInstance().removeServerSyncListener(this);
		LogInHelper.getInstance().removeLoginListener(this);
		super.onDestroyView();
	}

	/**
	 * Hands the current list manager to the visible view with -1 and the current edit mode.
	 * Subclasses change the mode by overriding isEditMode.
	 */
	protected void connectAdapter() {
		if (mViewOption.isGrid()) {
			myGridView.setContentItemList(getLibraryListManager(), -1, isEditMode());
		} else {
			myListView.setContentItemList(getLibraryListManager(), -1, isEditMode());
		}
	}

	protected boolean isEditMode() {
		return false;
	}

	protected void initPageData() {
		mViewOption = LibraryViewOption.getInstance();
		// The null checks keep references that already exist, so calling this again only refreshes
		// mViewOption.
		if( contentList == null ){
			contentList = LibraryContentList.getInstance();
		}
		if( contentGroupList == null ){
			contentGroupList = LibraryGroupContentList.getInstance();
		}
	}

	/**
	 * With isReused true the adapter already attached is only notified. With false it is bound
	 * again to the underlying AbsListView, which a view switch needs.
	 */
	protected void changeAdapter(boolean isReused) {

		if (isReused) {
			if (LibraryViewOption.getInstance().isGrid()) {
				myGridView.getAdatper().notifyDataSetChanged();

			} else {
				myListView.getAdatper().notifyDataSetChanged();
			}
		} else {
			if (LibraryViewOption.getInstance().isGrid()) {
				myGridView.getAbsListView().setAdapter(myGridView.getAdatper());

			} else {
				myListView.getAbsListView().setAdapter(myListView.getAdatper());
			}
		}
	}

	protected void paintAdapter(boolean isReused) {

		// Visibility is switched before changeAdapter so that only the shown view receives the
		// adapter.
		if (mViewOption.isGrid()) {
			myGridView.setVisibility(View.VISIBLE);
			myListView.setVisibility(View.GONE);
		} else {
			myListView.setVisibility(View.VISIBLE);
			myGridView.setVisibility(View.GONE);
		}
		changeAdapter(isReused);
	}

	/**
	 * 이벤트 핸들러 정의
	 */
	protected void setEventHandler() {
		myListView.setOnBtnClickListener(this);
		myGridView.setOnBtnClickListener(this);

		// Removed again in onDestroyView. Sync results arrive through the
		// IMyLibraryServerSyncListener callbacks.
		MyLibraryServerSyncController.getInstance().addServerSyncListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


	}

	/**
	 * 단말 => 삭제 클릭
	 */
	@Override
	public void onClickedDeleteBtn() {
		// Passes true as the long-click flag, so cancelling the delete dialog also clears the
		// selection.
		deleteMyLibraryList(true);
	}

	@Override
	public void onStartTitleEndListActivity(int contentId, int volume, String serviceType, int ageRestrictionType) {

		// Locked content needs a passed lock check first, requested with volume -1. A failed check
		// does nothing.
		if (MyLibraryContentsLockManager.getInstance().isLockContent(contentId)) {
			MyLibraryContentsLockManager.getInstance().executeCheckingLockActivity(getActivity(), contentId, -1,
					new OnCheckLockListener() {
						@Override
						public void onFailCheckingLockContent() {
						}

						@Override
						public void onSuccessCheckingLockContent(int contentId, int volume) {
							// Inside this callback, contentId and volume are the callback's own
							// parameters, which shadow the outer ones. serviceType and
							// ageRestrictionType still come from the outer call.
							TitleEndActivity.runTitleEndActivityWithSelfAuth(mContext, contentId, serviceType, volume, ageRestrictionType, ContentsTypeCode.CONTENTS);
						}
					});
		} else {
			TitleEndActivity.runTitleEndActivityWithSelfAuth(mContext, contentId, serviceType, volume, ageRestrictionType, ContentsTypeCode.CONTENTS);
		}
	}

	@Override
	public void onStartSnsSharePage(LibraryItem eachData, boolean isPart) {

		// A null item is ignored. The shared title appends the volume through
		// StringUtils.buildTitleWithVolume.
		if (eachData != null) {
			int contentId = eachData.getContentId();
			int volume = eachData.getVolume();
			String serviceType = eachData.getServiceType();
			SNSData.Builder snsData = new SNSData.Builder();
			snsData.setContentId(contentId);
			snsData.setTitle(StringUtils.buildTitleWithVolume(eachData.getTitle(), volume, eachData.getVolumeName(), serviceType, eachData.getSerialYn()));
			snsData.setServiceType(serviceType);
			snsData.setThumbnailUrl(eachData.getThumbnailUrl());
			snsData.setCallType(SNSConstants.CallType.LIBRARY);
			snsData.setPartMode(isPart);
			snsData.setAgerestrictionType(eachData.getAgeRestrictionType());
			IntegratedLibraryNClicks.longTabShare(isPart, contentId, volume);
			showSnsPostPopupProcess(snsData.build());
		}
	}

	@Override
	public void onStartSnsSharePage(LibraryGroupItem groupItem) {

		// For a group, the share always runs in non-part mode and uses the group title without
		// volume formatting.
		if (groupItem != null) {
			int contentId = groupItem.getContentId();
			SNSData.Builder snsData = new SNSData.Builder();
			snsData.setContentId(contentId);
			snsData.setTitle(groupItem.getTitle());
			snsData.setServiceType(groupItem.getServiceType());
			snsData.setThumbnailUrl(groupItem.getThumbnailUrl());
			snsData.setCallType(SNSConstants.CallType.LIBRARY);
			snsData.setPartMode(false);
			snsData.setAgerestrictionType(groupItem.getAgeRestrictionType());
			IntegratedLibraryNClicks.longTabShare(false, contentId, groupItem.getVolume());
			showSnsPostPopupProcess(snsData.build());
		}
	}

	@Override
	public void onStartSearchInMyLibrary() {

		// The click-log code depends on group mode: "lie.search" in group mode, "lib.search"
		// otherwise.
		if (LibraryViewOption.getInstance().isGroup()) {
			NClicks.getInstance().enqueue("lie.search", 0, 0);
		} else {
			NClicks.getInstance().enqueue("lib.search", 0, 0);
		}
		SearchInMyLibraryFragment searchInMyLibraryFragment = new SearchInMyLibraryFragment();

		// The tag "myLibrarySearch" is the value fillData compares with previousFragmentTag to
		// skip one refill on return.
		FragmentReplacer.replaceTo(getFragmentManager(), searchInMyLibraryFragment, "myLibrarySearch");
	}

	@Override
	public void onStartLibraryDetailActivity(int contentId, RunBy runBy) {
		// The detail fragment reads "content_Id" and "run_by" from these arguments. Its tag
		// "myLibraryEdit" is the second value fillData checks.
		Bundle args = new Bundle();
		args.putInt( "content_Id", contentId );
		args.putString( "run_by", runBy.toString() );
		MyLibraryDetailFragment myLibraryDetailFragment = new MyLibraryDetailFragment();
		myLibraryDetailFragment.setArguments(args);
		// 내서재 edit 등록번호를 태그번호로 붙임		
		FragmentReplacer.replaceTo(getFragmentManager(), myLibraryDetailFragment, "myLibraryEdit");
	}

	@Override
	public void onDownloadBtnClick(final View view, final int contentId, final int volume, String serviceType) {

		// Stored here for downloadFailed, which has no service type of its own.
		mServiceType = serviceType;

		// The checks run in a fixed order and only the first match acts. An expired item shows its
		// popup even when offline. Next come unmounted storage (dialog 130), no connection (alert
		// 110), and no login. Last is the mobile-data check.
		LibraryItem item = contentList.getLibraryItem(contentId, volume);
		if ( item != null && item.isExpiredLibraryData() ) {
			showExpiredContentsPopup(contentId, serviceType, volume);
		} else if (NaverBooksApplication.isMediaUnmounted()) {
			// BadTokenException is swallowed when the activity window can no longer show dialogs.
			try {
				((Activity) mContext).showDialog(130);
			} catch (WindowManager.BadTokenException e) {
				e.printStackTrace();
			}
		} else if (!NetworkStater.getInstance().isMobileConnected2()) {
			showAlertDialog(110);
		} else if (!isLoginState()) {
			requestRunLoginActivity();
		} else if (!checkShow3GAlertDialog(new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				handleDownloadBtnClick(view, contentId, volume, false);
			}
		}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, true)) {
			handleDownloadBtnClick(view, contentId, volume, true);
		}
	}

	@Override
	public void onCancelBtnClick(final View view, final int contentId, final int volume) {
		// Stored before the dialog so its callbacks know which download to cancel.
		cancelDownloadContentId = contentId;
		cancelDownloadVolume = volume;
		try {
			((Activity) mContext).showDialog(102);
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSeeBtnClick(final View view, MyLibraryData myLibData) {
		// The see-button lock check uses this fragment as the listener. On success,
		// onSuccessCheckingLockContent looks the item up again and opens the viewer.
		if (MyLibraryContentsLockManager.getInstance().isLockContent(myLibData.getContentId())) {
			MyLibraryContentsLockManager.getInstance().executeCheckingLockActivity(getActivity(), myLibData.getContentId(), myLibData.getVolume(), this);
		} else {
			runViewerActivity(myLibData);
		}
	}
	@Override
	public void downloadStarted(int contentId, int volume) {
		// Download callbacks are ignored while paused. Only the visible view is updated.
		if (!isPaused()) {
			if (mViewOption.isGrid()) {
				myGridView.downloadStarted(contentId, volume);
			} else {
				myListView.downloadStarted(contentId, volume);
			}
		}
	}

	@Override
	public void downloadCompleted(int contentId, int volume) {
		if (!isPaused()) {
			if (mViewOption.isGrid()) {
				myGridView.downloadCompleted(contentId, volume);
			} else {
				myListView.downloadCompleted(contentId, volume);
			}

			// Completion can change the download-all state, so the button is recalculated. Start
			// and progress events do not recalculate it.
			setDownloadAllBtn();
		}
	}

	@Override
	public void downloadFailed(int contentId, int volume, int failedResult, String errorMsg) {
		if (!isPaused()) {
		
			// Result 407 shows the expired popup, 404 shows nothing, and any other code falls back
			// to the base class handling.
			if (failedResult == 407) {
				// mServiceType comes from the last single-item click, not from the item that
				// failed.
				showExpiredContentsPopup(contentId, mServiceType, volume);
			} else if ( failedResult == 404 ) {
				// 404는 별도 알림 없음
			} else {
				super.downloadFailed(contentId, volume, failedResult, errorMsg);
			}
			
			// 검색 화면은 목록 상태를 갱신하지 않음
			if (!(this instanceof SearchInMyLibraryFragment)) {
				
				if (mViewOption.isGrid()) {
					myGridView.downloadFailed(contentId, volume, failedResult);
				} else {
					myListView.downloadFailed(contentId, volume, failedResult);
				}

				setDownloadAllBtn();
			}
		}
	}
	
	@Override
	public void downloadListLoaded() {
		super.downloadListLoaded();
	}

	@Override
	public void downloadProgress(int contentId, int volume, int percentage) {
		if (!isPaused()) {
			if (mViewOption.isGrid()) {
				myGridView.downloadProgress(contentId, volume, percentage);
			} else {
				myListView.downloadProgress(contentId, volume, percentage);
			}
		}
	}

	/**
	 * Dialog 169, shown by onAllDownloadBtnClick when the downloader is busy and nothing is left
	 * to download. OK opens ContentDownloadStateActivity.
	 */
	public Dialog getUserDownloadStatusConfirmDialog() {
		return DialogHelper.createDialogByCodeWithCancel(169, mContext, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				startDownloadStateActivity();
			}
		}, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		}, null, null);
	}

	/**
	 * Both the positive button and cancelling with back call cancelContentDownload, so dismissing
	 * this dialog by cancel also cancels the download.
	 */
	public Dialog getCancelContentDownloadDialog(int id) {
		return DialogHelper.createDialog(id, mContext, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancelContentDownload(cancelDownloadContentId, cancelDownloadVolume);
			}
		}, null, null, new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				cancelContentDownload(cancelDownloadContentId, cancelDownloadVolume);
			}
		}, null);
	}

	/**
	 * Dialog 146 has no button handlers. showDownloadingEditPopup shows it.
	 */
	public Dialog getLibraryDownloadStatusDialog() {
		Dialog dialog = DialogHelper.createDialogByCodeWithCancel(146, mContext, null, null, null, null);
		return dialog;
	}

	public void changeDialogMessageOnDownloadAll(Dialog dialog) {
		// Puts the pending download count into the format string. Nothing happens if contentList
		// is still null.
		if (contentList != null) {
			DialogHelper.setDialogMessage(dialog, String.format(getResources().getString(R.string.dlgmsg_download_all), contentList.getDownloadItemCount()));
		}
	}

	@Override
	public boolean checkShow3GAlertDialog(DialogInterface.OnClickListener onOK, DialogInterface.OnClickListener onCancel, boolean showNetworkErrorPopup) {
		boolean shown = false;
		if (!NetworkStater.getInstance().isMobileConnected2()) {
			if (!showNetworkErrorPopup) {
				shown = false;
			} else {
				showAlertDialog(110);
				shown = true;
			}
		} else {
			shown = super.checkShow3GAlertDialog(onOK, onCancel, showNetworkErrorPopup);
		}
		return shown;
	}

	/**
	 * Returns true and shows dialog 146 when the current list manager is downloading or the
	 * download controller has a job in progress. The caller learns a popup is up.
	 */
	public boolean showDownloadingEditPopup() {
		boolean isShow = false;

		if (getLibraryListManager().isDownloading()) {
			((Activity) mContext).showDialog(146);
			isShow = true;
		} else {
			if (ContentDownloadController.getInstance().isInProcessGoingOn()) {
				((Activity) mContext).showDialog(146);
				isShow = true;
			}
		}

		return isShow;
	}

	protected void checkLoginState() {

		// Not logged in and not logging in: a remembered user id gives a local fill, otherwise the
		// login screen opens. Logging in: the spinner shows and the fragment waits on the login
		// listener. Logged in: online starts the library page, offline falls back to a local fill
		// or login.
		boolean isLoggedIn = LogInHelper.getInstance().isLoggedIn();
		boolean isLogining = isLogining();
		if (isLoggedIn == false && isLogining == false) {
			if (!TextUtils.isEmpty(LogInHelper.getInstance().getLoginUserId())) {
				fillList();
			} else {
				requestRunLoginActivity();
			}
		} else {
			if (isLogining) {
				isAccessLogin = true;
				show();
				LogInHelper.getInstance().addLoginListener(this);
			} else {
				if (NetworkStater.getInstance().isMobileConnected2()) {
					startLibraryPage();
				} else {
					if (!TextUtils.isEmpty(LogInHelper.getInstance().getLoginUserId())) {
						fillList();
					} else {
						requestRunLoginActivity();
					}
				}

			}
		}
	}

	/**
	 * A hook that subclasses can override. By default it only requests a sync.
	 */
	protected void startLibraryPage() {
		requestSyncData();
	}

	protected void requestSyncData() {

		// The local list is filled first so the screen has data while the sync runs. The sync is
		// requested only when hasMyLibraryChanged is set; otherwise the spinner is dismissed at
		// once.
		show();
		fillList();
		if (hasMyLibraryChanged) {
			SPLogManager.getInstance().setCurPage(getClass(), "MYLIBRARY_SYNC");
			SPLogManager.getInstance().willLoadDataWith("MYLIBRARY_SYNC");
			MyLibraryServerSyncController.getInstance().requestServerSync();
			hasMyLibraryChanged = false;
		} else {
			dismiss();
		}

	}

	protected void initDataUpdateFlag() {
		hasNewSync = false;
		hasNewLicenseUpdate = false;
	}

	protected boolean isNeedUpdate() {
		DebugLogger.d(TAG, "isNeedUpdate() hasNewSync=" + hasNewSync + ", hasNewLicenseUpdate=" + hasNewLicenseUpdate + ", hasMyLibraryChanged=" + hasMyLibraryChanged );
		// True while any of the three flags is set.
		return hasNewSync || hasNewLicenseUpdate || hasMyLibraryChanged;
	}

	public void fillData(boolean isUpdate, int contentId) {
		if (mDataHelper == null) {
			mDataHelper = LibraryItemHelper.getInstance();
		}
		DebugLogger.d(TAG, "previousFragmentTag=" + previousFragmentTag );
		// A return from search or edit skips one refill and resets the tag to "", so the next call
		// refills. For example, with tag "myLibraryEdit" the first call only clears it and the
		// second call refills.
		if (!"myLibrarySearch".equals(previousFragmentTag) && 
				!"myLibraryEdit".equals(previousFragmentTag)) {

			if (isUpdate) {
				// With isUpdate, the one content is updated locally before the lists are rebuilt.
				mDataHelper.updateLocalLibrary(contentId);
			}
			refillContentList((Activity) mContext, contentId);
		} else {
			previousFragmentTag = "";
		}
	}

	/**
	 * 편집, 컨텐츠 변화에 따른 버튼 컨트롤
	 */
	protected void controlTitleBtn() {

		// 편집버튼 활성화
		setEditBtnEnabled(getLibraryListManager() != null && getLibraryListManager().size() > 0);
	}

	protected void setEditBtnEnabled(boolean enabled) {
		editBtn.setEnabled(enabled);
	}

	protected void setDownloadAllBtn() {
		// DIMMED disables the button, DEFAULT and ING enable it, and any other state leaves it as
		// it is.
		LibraryOptionConstants.ButtonStatus status = getLibraryListManager().stateForDownloadAll();
		switch (status) {
		case DIMMED:
			setDownloadAllEnabled(false);
			break;
		case DEFAULT:
		case ING:
			setDownloadAllEnabled(true);
			break;

		default:
			break;
		}
	}

	private void setDownloadAllEnabled(boolean enabled) {
		if (downloadAllBtn != null)
			downloadAllBtn.setEnabled(enabled);
	}

	public void deleteMyLibraryList(boolean isCallByLongClick) {

		boolean isNetworkconnected = NetworkStater.getInstance().isMobileConnected2();
		// True when at least one selected item has a downloaded file and is not locked; the scan
		// stops at the first such item. Example: one locked item with a file plus one unlocked
		// item without a file gives false.
		boolean hasDownloadedContent = false;
		ArrayList<LibraryViewItem> selectedItemList = getLibraryListManager().getSeletedItemList();
		for (LibraryViewItem item : selectedItemList) {
			if (item.existDownloadedFile()) {
				if (!MyLibraryContentsLockManager.getInstance().isLockContent(item.getLibraryData().getContentId())) {
					hasDownloadedContent = true;
					break;
				}
			}
		}
		createDeleteContentsDialog(hasDownloadedContent, isNetworkconnected, isCallByLongClick );
	}

	protected void onAllDownloadBtnClick() {
		// No network, then no login, then an empty list, each stops the flow; an empty list logs
		// nothing.
		if (!NetworkStater.getInstance().isMobileConnected2()) {
			showDownloadNetworkPopup();
		} else if (!isLoginState()) {
			requestRunLoginActivity();
		} else {
			final ArrayList<LibraryItem> arrayDownloadItems = contentList.getLibraryItemList();
			if (arrayDownloadItems != null && !arrayDownloadItems.isEmpty()) {
				NClicks.getInstance().enqueue("lib.downall", 0, 0);
				// Storage unmounted shows dialog 130. A busy downloader with zero pending items
				// shows 169. Otherwise the size of the flat list chooses: 1000 items shows 702 and
				// 1001 shows 703.
				if (NaverBooksApplication.isMediaUnmounted()) {
					try {
						((Activity) mContext).showDialog(130);
					} catch (WindowManager.BadTokenException e) {
						e.printStackTrace();
					}
				} else if (ContentDownloadController.getInstance().isInProcessGoingOn() && contentList.getDownloadItemCount() == 0) {
					((Activity) mContext).showDialog(169);
				} else if ( contentList.size() <= 1000 ) {
					(((Activity) mContext)).showDialog(702);
				} else {
					(((Activity) mContext)).showDialog(703);					
				}
			}
		}
	}

	private void handleDownloadBtnClick(final View view, final int contentId, final int volume, boolean show3gAlert) {

		// Login is checked again because this can run later from a dialog callback.
		if (!isLoginState()) {
			requestRunLoginActivity();
			return;
		}

		LibraryItem downloadItem = contentList.getLibraryItem(contentId, volume);
		// A missing item or an existing file logs and shows alert 127. A MalformedURLException
		// shows dialog 123 and returns before the item view is updated.
		if (downloadItem != null && !downloadItem.existDownloadedFile()) {
			try {
				downloadItem.requestContentDownload(downloadItem.getLibraryData(), show3gAlert);
			} catch (MalformedURLException e) {
				DebugLogger.e(TAG, "handleDownloadBtnClick error:" + e.getMessage());
				((Activity) mContext).showDialog(123);
				return;
			}
			// Only an item view of type MyLibraryCommonItem gets its status refreshed immediately.
			if (view != null && view instanceof MyLibraryCommonItem) {
				MyLibraryCommonItem itemLayout = (MyLibraryCommonItem) view;
				itemLayout.updateStatus();
			}
		} else {

			DebugLogger.e(TAG, "drmFileUrl is empty. contentId=" + contentId + ", volume=" + volume);
			showAlertDialog(127);
		}

	}

	private void handleDownloadAllBtnClick(boolean show3gAlert) {
		try {
			// A failed URL build shows dialog 123 and leaves the title button and adapters
			// unchanged.
			contentList.requestContentDownloadAll( show3gAlert );
		} catch (MalformedURLException e) {
			DebugLogger.e(TAG, "handleDownloadAllBtnClick error:" + e.getMessage());
			((Activity) mContext).showDialog(123);
			return;
		}
		controlTitleBtn();
		if (LibraryViewOption.getInstance().isGrid()) {
			myGridView.getAdatper().notifyDataSetChanged();
		} else {
			myListView.getAdatper().notifyDataSetChanged();
		}
	}

	protected void cancelContentDownload(int contentId, int volume) {
		// Cancels through the visible view. The download-all button is then enabled exactly when
		// pending items remain.
		if (contentList != null) {
			if(mViewOption.isGrid()){
				myGridView.cancelContentDownload(contentId, volume);
			}else{
				myListView.cancelContentDownload(contentId, volume);
			}

			if (contentList.getDownloadItemCount() == 0) {
				setDownloadAllEnabled(false);
			} else {
				setDownloadAllEnabled(true);
			}
		}
	}

	protected boolean isLoginState() {
		return LogInHelper.getInstance().isLoggedIn();
	}

	protected void requestRunLoginActivity() {
		// The login screen is not launched while paused.
		if (!isPaused()) {
			LogInHelper.getInstance().startLoginActivityForResult((Activity) mContext);
		}
	}

	private void startDownloadStateActivity() {
		// Opened from dialog 169's OK button.
		startActivity(new Intent(mContext, ContentDownloadStateActivity.class ));
	}

	protected void runViewerActivity(final MyLibraryData myLibData) {
		if (myLibData != null) {
			// A null item is ignored. Unmounted storage shows dialog 131.
			if (NaverBooksApplication.isMediaUnmounted()) {
				((Activity) mContext).showDialog(131);
			} else if ( !TextUtils.equals( "NONE", myLibData.getDrmType()) && !myLibData.isHaveLicense()) {
				if (DBUtil.isExistFile(myLibData.getContentFilePath()) == false) {
					showFileNotExistPopup();
				} else {
					showAnotherPurchaserPopup(myLibData);
				}
			} else {
				if (DBUtil.isExistFile(myLibData.getContentFilePath()) == false) {
					showFileNotExistPopup();
				} else if (myLibData.getUserId().equals(LogInHelper.getInstance().getLoginUserId()) && myLibData.isExpired()) {
					showExpiredContentsPopup(myLibData.getContentId(), myLibData.getServiceType(), myLibData.getVolume());
				} else {
					String serviceContentsFileType = myLibData.getServiceContentsFileType();
					// An empty file type is resolved and stored through MyLibraryList before the
					// viewer class is chosen from it.
					if (TextUtils.isEmpty(serviceContentsFileType)) {
						serviceContentsFileType = MyLibraryList.getInstance().updateServiceContentsFileType(myLibData);
					}
                    Intent intent = new Intent(mContext, ViewerUtil.getViewerActivityClass(serviceContentsFileType));
					intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					myLibData.fillIntentData(intent, 1, RunBy.MY_LIBRARY_ACTIVITY);
					startActivity(intent);

					// The host is told of a change with a null changer once the viewer starts.
					myLibraryChangeListener.changedMyLibrary(null);
				}
			}
		}
	}

	public Dialog getContentDownloadCancelDialog() {
		return DialogHelper.createDialogByCode(102, mContext, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Resets the stored target after confirming so a stale id is not cancelled again.
				cancelContentDownload(cancelDownloadContentId, cancelDownloadVolume);
				cancelDownloadContentId = 0;
				cancelDownloadVolume = 0;
			}
		}, null, null);
	}

	/**
	 * Dialog 702 for lists of up to 1000 items. OK dismisses it, then the mobile-data check either
	 * starts the download with true or leaves it to its own OK, which starts it with false.
	 */
	public Dialog getDownloadAllDialog() {

		return DialogHelper.createDialogByCode(702, mContext, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (!checkShow3GAlertDialog(new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						handleDownloadAllBtnClick(false);
					}
					
				}, new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
					
				}, true)) {
					handleDownloadAllBtnClick(true);
				}
				
			}
		}, null, null);
	}
	
	/**
	 * Dialog 703 for lists above 1000 items. The rest of the flow is the same as
	 * getDownloadAllDialog.
	 */
	public Dialog getDownloadAllLimitedDialog() {

		return DialogHelper.createDialogByCode(703, mContext, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (!checkShow3GAlertDialog(new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						handleDownloadAllBtnClick(false);
					}
					
				}, new DialogInterface.OnClickListener(){

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
					
				}, true)) {
					handleDownloadAllBtnClick(true);
				}
				
			}
		}, null, null);
	}	

	/**
	 * The move button opens the title page without self auth, after a lock check for locked
	 * content.
	 */
	protected void showExpiredContentsPopup(final int contentId, final String serviceType, final int volume) {
		AlertDialogEx.Builder ab = DialogHelper.createDialogBuilder(mContext);
		ab.setTitle(R.string.mylibrary_alert_popup_title_intro);
		ab.setMessage(R.string.mylibrary_alert_popup_message_expired);
		ab.setPositiveButton(R.string.dialog_btn_move, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 컨텐츠 상세로 바로이동
				if (MyLibraryContentsLockManager.getInstance().isLockContent(contentId)) {
					MyLibraryContentsLockManager.getInstance().executeCheckingLockActivity(getActivity(), contentId, volume, new OnCheckLockListener() {
						@Override
						public void onFailCheckingLockContent() {
						}
						@Override
						public void onSuccessCheckingLockContent(int contentId, int volume) {
							// contentId and volume here are the callback's parameters, which
							// shadow the outer ones. serviceType is the outer value.
							TitleEndActivity.runTitleEndActivityWithoutSelfAuth(mContext, contentId, serviceType, volume, ContentsTypeCode.CONTENTS);
						}
					});
				} else {
					TitleEndActivity.runTitleEndActivityWithoutSelfAuth(mContext, contentId, serviceType, volume, ContentsTypeCode.CONTENTS);
				}
			}
		});

		ab.setNegativeButton(R.string.id_cancel, null);

		alertDialog = ab.create();
		alertDialog.show();

	}

	/**
	 * Shown when the content file path does not exist on storage.
	 */
	private void showFileNotExistPopup() {
		AlertDialogEx.Builder ab = DialogHelper.createDialogBuilder(mContext);
		ab.setMessage(mContext.getResources().getText(R.string.mylibrary_alert_popup_message_file_not_exist));
		ab.setTitle(R.string.mylibrary_alert_popup_title_intro);
		ab.setNegativeButton(R.string.id_ok, null);

		alertDialog = ab.create();
		alertDialog.show();

	}

	private void showAnotherPurchaserPopup(final MyLibraryData myLibData) {
		AlertDialogEx.Builder ab = DialogHelper.createDialogBuilder(mContext);
		ab.setTitle(R.string.mylibrary_alert_popup_title_intro);
		ab.setMessage(R.string.mylibrary_alert_popup_message_another_user);
		ab.setPositiveButton(R.string.dialog_btn_move, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The age check runs only when the restriction type is 19. Example: a user age of
				// 17 shows the restriction popup and stops. Other types skip the check.
				if (myLibData.getAgeRestrictionType() == 19 ) {
					if( MyInfoHelperDelegator.getInstance().getUserAge() < myLibData.getAgeRestrictionType() ){
						DebugLogger.d(TAG, "MyInfoHelperDelegator.getInstance().getUserAge()=" + MyInfoHelperDelegator.getInstance().getUserAge() + ", myLibData.getAgeRestrictionType()=" + myLibData.getAgeRestrictionType());
						showRestrictAgePopup();
						return;
					}
				} 
				
				// 컨텐츠 상세로 바로이동
				if (MyLibraryContentsLockManager.getInstance().isLockContent(myLibData.getContentId())) {
					MyLibraryContentsLockManager.getInstance().executeCheckingLockActivity(getActivity(), myLibData.getContentId(), myLibData.getVolume(), new OnCheckLockListener() {
						@Override
						public void onFailCheckingLockContent() {
						}
						
						@Override
						public void onSuccessCheckingLockContent(int contentId, int volume) {
							// Uses the captured myLibData values and ignores the callback's
							// parameters.
							TitleEndActivity.runTitleEndActivityWithoutSelfAuth(mContext, myLibData.getContentId(), myLibData.getServiceType(), myLibData.getVolume(), ContentsTypeCode.CONTENTS);
						}
					});
				} else {
					TitleEndActivity.runTitleEndActivityWithoutSelfAuth(mContext, myLibData.getContentId(), myLibData.getServiceType(), myLibData.getVolume(), ContentsTypeCode.CONTENTS);
				}
			}
		});

		ab.setNegativeButton(R.string.id_cancel, null);

		alertDialog = ab.create();
		alertDialog.show();

	}

	private void showRestrictAgePopup() {
		AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(mContext);
		alertDialogbuilder.setTitle(R.string.dialog_title_info);
		// The age 19 is formatted into the message string.
		alertDialogbuilder.setMessage(String.format(getResources().getString(R.string.dialog_msg_age_restrict), 19));
		alertDialogbuilder.setPositiveButton(R.string.id_ok, null);

		alertDialog = alertDialogbuilder.create();
		alertDialog.show();
	}
	

	/**
	 * 컨텐츠 본인인증이 모두 일때
	 * @param libraryViewItems
	 * @return
	 */
	private boolean isAllLockedContent(List<LibraryViewItem> libraryViewItems) {
		// Starts true, so an empty list counts as all locked. Any unlocked item makes it false.
		boolean isContain = true;
		for (LibraryViewItem libraryViewItem : libraryViewItems ) {
			if (!MyLibraryContentsLockManager.getInstance().isLockContent(libraryViewItem.getLibraryData().getContentId())) {
				isContain = false;
				break;
			}
		}
		return isContain;
	}

	/**
	 * 서버/단말 다이얼로그 표시  
	 * 
	 * @param hasDownloadedContent
	 * @param isConnectNetwork
	 * @param isCallByLongClick 
	 */
	private void createDeleteContentsDialog(boolean hasDownloadedContent, boolean isConnectNetwork, final boolean isCallByLongClick) {

		// A custom two-button layout holds the local-delete and server-delete buttons. Which
		// buttons and message appear is decided at the end of the method.
		AlertDialog.Builder alertDialogbuilder = new AlertDialog.Builder(mContext);
		LayoutInflater inflater = ((LayoutInflater) ((Activity) mContext).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		View layout = inflater.inflate(R.layout.dialog_two_button_item_view, null);

		Button localDeleteBtn = (Button) layout.findViewById(R.id.firstButton);
		localDeleteBtn.setText(R.string.mylibrary_delete_contents_local);
		localDeleteBtn.setVisibility(View.VISIBLE);
		localDeleteBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				NClicks.getInstance().enqueue("lib.delthisdev", 0, 0);

				if (alertDialog != null && alertDialog.isShowing()) {
					alertDialog.dismiss();
				}

				// The selection is read before clearSelectedContents runs below.
				ArrayList<LibraryViewItem> upDateList = getLibraryListManager().getSeletedItemList();
				getLibraryListManager().deleteOnlyLocalItem(upDateList);

				Toast.makeText((Activity) mContext, R.string.online_library_delete_toast_2, Toast.LENGTH_SHORT).show();
				// The edit screen releases its database listener and pops itself. Other screens
				// refresh each item's status using the current and last login ids, then update
				// download-all.
				if (MyLibraryBaseFragment.this instanceof MyLibraryEditFragment) {
					MyLibraryList.getInstance().getDBControlMyLibrary().releaseDBInvalidRequestListener(MyLibraryBaseFragment.this);
					((FragmentActivity) mContext).getSupportFragmentManager().popBackStack();
				} else {

					final String currentLoginId = LogInHelper.getInstance().getUserId();
					final String lastLoginId = LogInHelper.getInstance().getLoginUserId();
					final boolean isLogin = LogInHelper.getInstance().isLoggedIn();
					for (LibraryViewItem item : upDateList) {
						item.updateStatus(isLogin, currentLoginId, lastLoginId);
					}

					setDownloadAllBtn();
				}
				clearSelectedContents();
				// The adapter is only notified, and the host hears of the change with this
				// fragment as changer.
				changeAdapter(true);
				changedMyLibrary(MyLibraryBaseFragment.this);
			}
		});

		Button serverDeleteBtn = (Button) layout.findViewById(R.id.secondButton);
		serverDeleteBtn.setText(R.string.mylibrary_delete_contents_server);
		serverDeleteBtn.setVisibility(View.VISIBLE);
		serverDeleteBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				NClicks.getInstance().enqueue("lib.delalldev", 0, 0);

				if (alertDialog != null && alertDialog.isShowing()) {
					alertDialog.dismiss();
				}
				// The list itself is not changed here. onListCompleted reads the selection again
				// when the server answers, so the selection must stay intact until then.
				requestDeleteDownloadItem(getLibraryListManager().getSeletedItemList());

				changedMyLibrary(MyLibraryBaseFragment.this);
			}
		});

		alertDialogbuilder.setView(layout);
		alertDialogbuilder.setNegativeButton(R.string.id_cancel, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel clears the selection only when the delete came from a long click.
				if (isCallByLongClick) {
					clearSelectedContents();
				}
			}
		});

		String message = null;
		// Online and logged in: server message, with the local button hidden when nothing
		// deletable is downloaded or all selected items are locked. Online but logged out, or
		// offline: with no downloads a separate info dialog replaces this one, otherwise only
		// local delete is offered. Example: offline with one unlocked downloaded item shows the
		// local message without the server button.
		if (isConnectNetwork && isLoginState()) {
			message = getResources().getString(R.string.dialog_msg_mylibrary_delete_contents_server);			
			// 단말 삭제 금지		
			if ( !hasDownloadedContent || isAllLockedContent(getLibraryListManager().getSeletedItemList()) ) {
				localDeleteBtn.setVisibility(View.GONE);
			}
		} else if (isConnectNetwork) {
			if (!hasDownloadedContent) {
				createDeleteBtnNetworkLogoutDialog();
				return;
			}
			message = getResources().getString(R.string.dialog_msg_mylibrary_delete_contents_local_by_logout);
			serverDeleteBtn.setVisibility(View.GONE);

		} else {
			if (!hasDownloadedContent) {
				createDeleteBtnNetworkDisconnectedDialog();
				return;
			}
			message = getResources().getString(R.string.dialog_msg_mylibrary_delete_contents_local);
			serverDeleteBtn.setVisibility(View.GONE);

		}

		alertDialogbuilder.setMessage(message);

		alertDialog = alertDialogbuilder.create();
		alertDialog.show();
	}

	/**
	 * 다운받은 컨텐츠가 없는 로그아웃 상태일때 삭제 -> 로그인하라는 다이얼로그를 표시
	 */
	private void createDeleteBtnNetworkLogoutDialog() {
		// Shown in place of the delete dialog when the user is logged out and has nothing
		// downloaded.
		AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(mContext);
		alertDialogbuilder.setTitle(R.string.dialog_title_info);
		alertDialogbuilder.setMessage(getResources().getText(R.string.dialog_msg_mylibrary_delete_contents_local_by_logout2));
		alertDialogbuilder.setPositiveButton(R.string.id_ok, null);

		alertDialog = alertDialogbuilder.create();
		alertDialog.show();

	}

	/**
	 * 다운받은 컨텐츠가 없는 네트워크 연결이 끊긴때 삭제하면 -> 네트워크 연결이 끊겼다는 다이얼로그를 표시
	 */
	private void createDeleteBtnNetworkDisconnectedDialog() {
		// Shown in place of the delete dialog when offline with nothing downloaded.
		AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(mContext);
		alertDialogbuilder.setTitle(R.string.dialog_title_mylibrary_delete_contents_network_error);
		alertDialogbuilder.setMessage(getResources().getText(R.string.dialog_msg_mylibrary_delete_contents_local_network_error));
		alertDialogbuilder.setPositiveButton(R.string.id_ok, null);

		alertDialog = alertDialogbuilder.create();
		alertDialog.show();
	}

	protected void showSyncNetworkPopup() {
		AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(mContext);
		alertDialogbuilder.setTitle(R.string.dialog_title_info);
		alertDialogbuilder.setMessage(getResources().getText(R.string.dialog_msg_library_sync_network));
		alertDialogbuilder.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		// A local variable shadows the alertDialog field, so the field keeps its old value. Errors
		// from show are printed and ignored.
		Dialog alertDialog = alertDialogbuilder.create();
		try {
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 書庫から本の削除
	 * @param itemList
	 */
	private void requestDeleteDownloadItem(ArrayList<LibraryViewItem> itemList) {
		// Builds "content=a&content=b" from non-empty parameters and trims the trailing "&". For
		// example, parameters "a", "", "b" give "content=a&content=b". A null or empty list, or
		// all-empty parameters, sends nothing.
		if (itemList != null && itemList.size() > 0) {
			StringBuilder contentIds = new StringBuilder();
			for (LibraryViewItem item : itemList) {
				String parameter = item.composeRemoveParameter();
				if (parameter.length() > 0) {
					contentIds.append("content=").append(parameter).append("&");
				}
			}
			if (!TextUtils.isEmpty(contentIds.toString())) {
				String removeDownloadIds = contentIds.substring(0, contentIds.lastIndexOf("&"));
				try {
					String url = ServerAPIConstants.getUrl(ServerAPIConstants.APItype.myLibraryRemove);
					RequestHelper.requestOnlineLibraryRemove(url, removeDownloadIds, this);
				} catch (Exception e) {
					// Any failure while building or sending is only logged, and the selection
					// stays as it is.
					DebugLogger.e(this.getClass().getName(), "requestDownloadListRemove() " + e.getMessage());
				}
			}
		}
	}

	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		// Only replies from the removal worker are handled.
		if (worker instanceof OnlineLibraryRemoveWorker) {
			if (!TextUtils.isEmpty(request.errorCode)) {
				CommonServerErrorAlertManager alertManager = new CommonServerErrorAlertManager(
						getActivity());
				// The error code string is parsed as an integer for the alert manager, and the
				// selection is cleared.
				alertManager.show(Integer.valueOf(request.errorCode), request.errorMsg);
				clearSelectedContents();
			} else {
				OnlineLibraryRemoveMsgData result = (OnlineLibraryRemoveMsgData) request.getResult();
				// A result code of 0 shows the network-error popup. Any other code, or a null
				// result, is treated as success.
				if (result !=null && result.code == 0) {
					showNatworkErrorPopup();
				} else {
					// Deletes whatever is selected now, which must still be the set sent in
					// requestDeleteDownloadItem.
					getLibraryListManager().deleteLibraryItem(getLibraryListManager().getSeletedItemList());
					Toast.makeText(mContext, R.string.online_library_delete_toast, Toast.LENGTH_SHORT).show();
					// The edit screen pops itself. Other screens flag the main fragment for an
					// update and refill the list.
					if (this instanceof MyLibraryEditFragment) {
						MyLibraryList.getInstance().getDBControlMyLibrary().releaseDBInvalidRequestListener(this);
						((FragmentActivity) mContext).getSupportFragmentManager().popBackStack();
					} else {
						sendInitList();
						fillList();
					}
				}
				// Runs on both the 0-code path and the success path.
				clearSelectedContents();
			}
		}
	}

	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		if (worker instanceof OnlineLibraryRemoveWorker) {
			// Removal failures show the alert manager's generic failure message.
			CommonServerErrorAlertManager alertManager = new CommonServerErrorAlertManager(getActivity());
			alertManager.showForOnListFailed();
		}
	}

	private void sendInitList() {
		// Only the main fragment has a must-update flag to set.
		if (this instanceof MyLibraryMainFragment) {
			MyLibraryMainFragment activity = (MyLibraryMainFragment) this;
			activity.setMustNeedDataUpdate();
		}
	}

	private void showNatworkErrorPopup() {

		// Shown when the removal reply has result code 0.
		AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(mContext);
		alertDialogbuilder.setTitle(R.string.dialog_title_mylibrary_delete_contents_network_error);
		alertDialogbuilder.setMessage(getResources().getText(R.string.dialog_msg_mylibrary_delete_contents_network_error));
		alertDialogbuilder.setPositiveButton(R.string.id_ok, null);

		alertDialog = alertDialogbuilder.create();
		alertDialog.show();
	}

	private void showDownloadNetworkPopup() {
		AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(mContext);
		alertDialogbuilder.setTitle(R.string.dialog_title_info);
		alertDialogbuilder.setMessage(getResources().getText(R.string.dialog_msg_library_download_network));
		alertDialogbuilder.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		// A local variable shadows the field, as in showSyncNetworkPopup.
		Dialog alertDialog = alertDialogbuilder.create();
		try {
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showFirstSyncCompletedToast() {
		// The current time is formatted into the completion message.
		String updateTime = TimeUtility.getCurrentTime();
		String msg = String.format(getResources().getString(R.string.library_complete_toast_text), updateTime);
		Toast.makeText((Activity) mContext, msg, Toast.LENGTH_LONG).show();
	}

	public void showUpdateCompletedToast() {
		String updateTime = TimeUtility.getCurrentTime();
		String msg = String.format(getResources().getString(R.string.refresh_complete_toast_text), updateTime);
		Toast.makeText((Activity) mContext, msg, Toast.LENGTH_LONG).show();
	}

	public void showUpdateFailedToast() {
		String msg;
		// The message names a server failure while connected and a network failure otherwise.
		if (NetworkStater.getInstance().isMobileConnected2()) {
			msg = getResources().getString(R.string.setting_toast_license_update_server_fail);
		} else {
			msg = getResources().getString(R.string.setting_toast_license_update_network_fail);
		}
		Toast.makeText((Activity) mContext, msg, Toast.LENGTH_LONG).show();
	}

	public void registerAnimationView(WaitingAnimation waitingLayer) {
		this.waitingLayer = waitingLayer;
	}

	@Override
	public void show() {
		// The check keeps a second progress dialog from opening.
		if (!ProgressDialogHelper.isShowing()) {
			ProgressDialogHelper.show(getActivity());
		}
	}

	@Override
	public void dismiss() {
		if (ProgressDialogHelper.isShowing()) {
			ProgressDialogHelper.dismiss();
		}
	}

	@Override
	public boolean isShowing() {
		return ProgressDialogHelper.isShowing();
	}

	protected LibraryListManager getLibraryListManager() {
		// All selection, deletion and download-all state comes from here, so toggling group mode
		// changes which list those methods act on.
		return mViewOption.isGroup() ? contentGroupList : contentList;
	}

	private void refillContentList(Activity activity, int contentId) {
		// The flat list is always rebuilt, and the group list only when contentId is -1. Example:
		// fillData(true, 42) updates content 42 locally and rebuilds only the flat list.
		contentList.createContentList((Activity) mContext);

		// 특정 컨텐츠가 아닌 전체 갱신이면 그룹 목록도 다시 만든다
		if (contentId == -1) {
			contentGroupList.createContentList((Activity) mContext);
		}
	}

	protected void clearSelectedContents() {
		// Both lists are cleared whatever the current mode.
		contentList.clearSelectedContents();
		contentGroupList.clearSelectedContents();
	}

	@Override
	public void notifyDataChange() {
		// Makes the next requestSyncData ask the server to sync.
		hasMyLibraryChanged = true;
	}

	@Override
	public void onLoginSuccess() {
		// The flag is set before the host is notified and before the base class reacts, so a sync
		// started by either sees it.
		notifyDataChange();
		changedMyLibrary( MyLibraryBaseFragment.this );
		super.onLoginSuccess();
	}	

	protected void changedMyLibrary(MyLibraryDataChanger changer) {
		myLibraryChangeListener.changedMyLibrary(changer);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Assigned before onCreate runs, so mContext is usable from attach onward.
		mContext = activity;
	}

	@Override
	public void onSuccessCheckingLockContent(int contentId, int position) {
		// From onSeeBtnClick the second argument is the item's volume. A group item opens its
		// representative data, and any other item is cast to LibraryItem.
		LibraryViewItem libraryViewItem = getLibraryListManager().getLibraryItem(contentId, position);
		final MyLibraryData myLibraryData;

		if (libraryViewItem instanceof LibraryGroupItem) {
			myLibraryData = ((LibraryGroupItem) libraryViewItem).getLibraryData().getRepresentMyLibraryData();
		} else {
			myLibraryData = ((LibraryItem) libraryViewItem).getLibraryData();
		}
		runViewerActivity(myLibraryData);
	}

	@Override
	public void onFailCheckingLockContent() {
	}

	@Override
	public void onPause() {
		// removeDialog drops the managed instance of dialog 102, so the next showDialog(102)
		// creates it again.
		getActivity().removeDialog(102);
		super.onPause();
	}	

	/**
	 * Loads the list for the subclass's screen. It is called from checkLoginState, requestSyncData
	 * and after a successful server removal.
	 */
	protected abstract void fillList();
	
}
