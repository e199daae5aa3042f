/*
 * Runs the library's first screen: it reads launch options, decides whether to show a guide layer,
 * a sync-failure layer or the book list, and reacts to sync and license-update callbacks. Options
 * come from the fragment arguments or from a one-shot bundle handed in through
 * setMyLibraryArgument, and onResume checks that bundle again. Online, startLibraryPage runs
 * PreloadContent, whose callback calls requestSyncData. onSyncCompleted then asks for a license
 * update, and onLicenseUpdateComplete or onLicenseUpdateFail refills the list. The shared field
 * mLicenseUpdateType picks which popup or toast ends a sync, and it is reset to MYLIBRARY_SYNC
 * after each outcome.
 */
package com.naver.android.books.v2.mylibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.android.books.v2.main.FragmentReplacer;
import com.naver.android.books.v2.main.MainActionBarActivity;
import com.naver.android.books.v2.widget.MyLibraryWidgetUtility;
import com.nhn.android.nbooks.R;
import old.com.nhn.android.nbooks.activities.custom.AlertDialogEx;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;
import old.com.nhn.android.nbooks.constants.RunBy;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import com.nhn.android.nbooks.controller.HighlightContentDataManager;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.PreloadContent;
import com.nhn.android.nbooks.controller.PreloadContentTaskNotifier;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.listener.IDownloadListBtnClickListener;
import com.nhn.android.nbooks.listener.ILicenseUpdateListener;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants.LibraryCategory;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewItem;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.mylibrary.view.common.LibraryOptionDialogHelper;
import com.nhn.android.nbooks.mylibrary.view.grid.MyLibraryCustomGirdView;
import com.nhn.android.nbooks.mylibrary.view.list.MyLibraryCustomListView;
import com.nhn.android.nbooks.nclicks.IntegratedLibraryNClicks;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.LicenseUpdateHelper.LicenseUpdateCallType;
import old.com.nhn.android.nbooks.utils.NetworkStater;

/**
 * 보관함 첫 페이지 <br>
 */
public class MyLibraryMainFragment extends MyLibraryBaseFragment implements View.OnClickListener,
		LibraryOptionDialogHelper.OnOptionChangeListener, IDownloadListBtnClickListener, ILicenseUpdateListener {
	private static final String TAG = "MyLibraryMainFragment";

	/** 보관함 버튼 레이어 */
	private RelativeLayout useGuideLayout;

	/** 앱의 보관함을 이해하기 위한 4번째 레이어 */
	private LinearLayout useGuideLayout4;
	private TextView useGuideLayout4Title;
	private TextView useGuideLayout4Text;

	/** 동기화 실패 레이어 */
	private RelativeLayout useGuideLayout5;
	private TextView useGuideLayout5Title;
	private TextView useGuideLayout5Text;

	/**
	 * Copied from the first-running preference by updateCurrentLayoutStatus; while true,
	 * checkLibraryInitScenario shows the guide layer instead of checking login.
	 */
	private boolean isShowGuideLayout = false;

	/** 정렬버튼 및 전체 다운로드 버튼 컨테이너 레이아웃 */
	private LinearLayout topListLayout;

	/**
	 * Disabled together with the edit button by setTitleButtonEnable while a guide or failure
	 * layer covers the screen.
	 */
	private ImageButton refreshBtn;
	/**
	 * Its label is the selected category name followed by one space, set by setCategoryText.
	 */
	private Button categoryBtn;

	/** 보관함 검색 진입 버튼 */
	private View searchInMyLibraryBtn;
	/**
	 * Hidden by its "don't show again" button, which also stores the preference; fillList sets its
	 * visibility on every fill.
	 */
	private View myLibraryContentLockGuideLayout;

	/**
	 * Created on the first category click and reused afterwards, so the items and the listener are
	 * built only once.
	 */
	private AlertDialog categoryDialog;
	/**
	 * Created lazily like categoryDialog; its builder registers this fragment, so option changes
	 * arrive in onOptionChanged.
	 */
	private LibraryOptionDialogHelper viewSettingDialog;

	/**
	 * When true, the next fillList opens the detail screen for contentId and runBy instead of
	 * filling the list, then resets this to false.
	 */
	private boolean allVolumeYn = false;
	private int contentId;
	private RunBy runBy;

	/**
	 * With arrayVolumes, holds a collection download read from the "content_Id" and "volume" keys;
	 * initHighlightData consumes both and sets them to null.
	 */
	private String[] arrayContentIds;
	private String[] arrayVolumes;

	/** 하이라이트 콘텐츠 데이터 관리자 */
	private HighlightContentDataManager highlightContentDataMng = HighlightContentDataManager.getInstance();

	/**
	 * Pending one-shot options; dispatchLibraryBundle returns them and clears the field, so the
	 * same bundle is applied at most once across onCreate and onResume.
	 */
	private Bundle libraryBundle;

	/**
	 * 로그인 화면이 취소되어 돌아온 경우 true
	 */
	private boolean isLoginResultFail = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PreferenceHelper.getInstance().setLastSelectedFragment(1);

		// Fragment arguments take precedence; the pending library bundle is consumed only when
		// there are none. onResume then finds it already cleared.
		Bundle bundle = getArguments();
		if (bundle == null) {
			bundle = dispatchLibraryBundle();
		}
		DebugLogger.i(TAG, ">> onCreate() : " + bundle);
		if (bundle != null) {
			allVolumeYn = bundle.getBoolean("allVolumeYn", false);
			DebugLogger.i(TAG, ">> onCreate() : " + allVolumeYn);
			// The "content_Id" key holds an int when allVolumeYn is true and a string array
			// otherwise. Example: {allVolumeYn=true, content_Id=5} gives contentId 5, and runBy
			// falls back to UNKNOWN when "run_by" is absent.
			if (allVolumeYn) {
				contentId = bundle.getInt("content_Id", -1);
				DebugLogger.i(TAG, ">> onCreate() : " + contentId);
				runBy = RunBy.getEnum(bundle.getString("run_by", RunBy.UNKNOWN.toString()));
			} else {
				// 컬렉션 다운로드
				arrayContentIds = bundle.getStringArray("content_Id");
				arrayVolumes = bundle.getStringArray("volume");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View layoutView = inflater.inflate(R.layout.mylibrary_main_layout, container, false);

		refreshBtn = (ImageButton) layoutView.findViewById(R.id.btn_left_image);
		refreshBtn.setOnClickListener(this);

		// editBtn and downloadAllBtn are inherited fields, filled here so the base class can
		// enable them and set their state.
		editBtn = (Button) layoutView.findViewById(R.id.btn_right_text);
		editBtn.setOnClickListener(this);

		searchInMyLibraryBtn = layoutView.findViewById(R.id.btn_search_in_my_library);
		searchInMyLibraryBtn.setOnClickListener(this);

		topListLayout = (LinearLayout) layoutView.findViewById(R.id.download_list_main_layout);

		categoryBtn = (Button) layoutView.findViewById(R.id.download_list_category_sort_btn);
		categoryBtn.setOnClickListener(this);

		Button viewSettingBtn = (Button) layoutView.findViewById(R.id.download_view_setting_btn);
		viewSettingBtn.setOnClickListener(this);
		downloadAllBtn = (Button) layoutView.findViewById(R.id.download_all_btn);
		downloadAllBtn.setOnClickListener(this);

		LinearLayout reloadLayout = (LinearLayout) layoutView.findViewById(R.id.reload_layout);
		reloadLayout.setVisibility(View.GONE);

		// 보관함 리스트
		myListView = (MyLibraryCustomListView) layoutView.findViewById(R.id.ml_list_layout);

		// 보관함 그리드
		myGridView = (MyLibraryCustomGirdView) layoutView.findViewById(R.id.ml_grid_layout);

		myLibraryContentLockGuideLayout = layoutView.findViewById(R.id.mylibrary_content_lock_use_guide_layout);
		layoutView.findViewById(R.id.dont_show_again_mylibrary_lock_content_guide_btn).setOnClickListener(this);
		// Hands the swipe container to the base class, which drives its refresh animation.
		registerAnimationView((MyLibrarySwipeRefreshLayout) layoutView.findViewById(R.id.swipe_container));

		// The view lookups must come before initPageData, because initPageData calls
		// setCategoryText, which uses categoryBtn.
		initUseGuideLayout(layoutView);

		initPageData();

		setEventHandler();

		return layoutView;
	}

	/**
	 * 보관함에 대한 간단한 사용법을 안내하는 레이어 초기화
	 */
	private void initUseGuideLayout(View layoutView) {
		useGuideLayout = (RelativeLayout) layoutView.findViewById(R.id.use_guide_layout);
		useGuideLayout4 = (LinearLayout) layoutView.findViewById(R.id.use_guide_layout4);
		useGuideLayout5 = (RelativeLayout) layoutView.findViewById(R.id.use_guide_layout5);

		useGuideLayout4Title = (TextView) layoutView.findViewById(R.id.use_guide_layout4_title);
		useGuideLayout4Text = (TextView) layoutView.findViewById(R.id.use_guide_layout4_text);

		useGuideLayout5Title = (TextView) layoutView.findViewById(R.id.use_guide_layout5_title);
		useGuideLayout5Text = (TextView) layoutView.findViewById(R.id.use_guide_layout5_text);

		Button startMyLibBtn = (Button) layoutView.findViewById(R.id.start_mylib_button);
		if (startMyLibBtn != null) {
			startMyLibBtn.setOnClickListener(this);
		}
	}

	/**
	 * 현재 레이아웃의 상태를 결정한다.
	 */
	private void updateCurrentLayoutStatus() {
		isShowGuideLayout = PreferenceHelper.getInstance().isCombineMyLibraryFirstRunning();
	}

	/**
	 * Decides whether fillList shows the lock-content guide layer.
	 */
	private boolean isNeedToShowMyLibraryLockContentGuideLayout() {
		boolean isNeed = false;

		if (PreferenceHelper.getInstance().isMyLibraryLockContentFirstRunningFirstRunning()) {
			// 현재 해당 레이어는 노출하지 않는다.
		}

		return isNeed;
	}

	protected void initPageData() {
		// Resets mContentId to -1 and sets hasNewSync, so the first fill treats the data as
		// changed.
		super.initPageData();

		this.mContentId = -1;
		setMustNeedDataUpdate();

		setCategoryText();
	}

	protected void setEventHandler() {
		super.setEventHandler();

		// Registers for DB invalid-request callbacks. onDestroy releases this registration, so
		// each registration is matched by one release.
		MyLibraryList.getInstance().getDBControlMyLibrary().setDBInvalidRequestListener(this);
	}

	@Override
	public void onInvalidRequest(int requestType) {
		// Ignored while the fragment is not visible; otherwise the refill is posted with
		// runOnUiThread because it touches the list views.
		if (!isVisible()) {
			return;
		}

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				fillList();
			}
		});
	}

	@Override
	public void onSyncCompleted(boolean isDBModify) {
		// Records whether the sync changed the DB. The first-sync preference is switched off once,
		// the widget's download status is refreshed, and the progress is dismissed in every case.
		this.hasNewSync = isDBModify;

		if (PreferenceHelper.getInstance().isCombineMyLibraryFirstSync()) {
			// 처음 동기화가 이루어질때 동기화를 마치고 switch를 off 시킨다.
			PreferenceHelper.getInstance().setCombineMyLibraryFirstSync(false);
		}

		MyLibraryWidgetUtility.updateContentDownloadStatus(getActivity().getApplicationContext());

		// The license update, and through it the list refill, is requested only while visible; a
		// sync finishing off screen does not refill the list here.
		if (isVisible()) {
			licenseUpdateHelper.requestLicenseUpdate(mLicenseUpdateType);
		} else {
			DebugLogger.i(TAG, ">> onSyncCompleted(), ignore invisible license update");
		}
		dismiss();
	}

	@Override
	public void onSyncFailed() {
		dismiss();

		showFailPopup();
	}

	private void showFailPopup() {
		// Failure handling depends on who started the sync: the first sync gets a popup with a
		// retry button, the refresh button gets a toast, and any other caller falls back to
		// refilling the local list.
		switch (mLicenseUpdateType) {
			case MYLIBRARY_FIRST_SYNC:
				showNetworkFailPopup();
				break;
			case MYLIBRARY_SYNC_BUTTON:
				showUpdateFailedToast();
				break;
			default:
				fillList();
				break;
		}
		// Reset so that a later automatic sync does not repeat the popup or toast meant for this
		// request.
		mLicenseUpdateType = LicenseUpdateCallType.MYLIBRARY_SYNC;
	}

	@Override
	public void onResume() {
		// onCreate를 거치지 않고 다시 진입하는 경우를 위해 onResume에서도 Bundle을 확인한다.
		Bundle bundle = dispatchLibraryBundle();
		DebugLogger.i(TAG, ">> onResume() : " + bundle);
		if (bundle != null) {
			allVolumeYn = bundle.getBoolean("allVolumeYn", false);
			DebugLogger.i(TAG, ">> onResume() : " + allVolumeYn);
			if (allVolumeYn) {
				contentId = bundle.getInt("content_Id", -1);
				DebugLogger.i(TAG, ">> onResume() : " + contentId);
				runBy = RunBy.getEnum(bundle.getString("run_by", RunBy.UNKNOWN.toString()));
			} else {
				// 컬렉션 다운로드
				arrayContentIds = bundle.getStringArray("content_Id");
				arrayVolumes = bundle.getStringArray("volume");
			}
		}

		// Leaves detail and edit modes whenever this screen comes back, before the init scenario
		// runs.
		LibraryViewOption.getInstance().setDetailMode(false);
		LibraryViewOption.getInstance().setEdit(false);

		// Runs before super.onResume and before the license listener is registered.
		checkLibraryInitScenario();
		licenseUpdateHelper.setLicenseUpdateListener(this);
		// The cast below requires the host activity to be a MainActionBarActivity.
		super.onResume();

		((MainActionBarActivity) getActivity()).onChangeFragment("myLibraryMain");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		MyLibraryList.getInstance().getDBControlMyLibrary().releaseDBInvalidRequestListener(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1021 is handled here, and it is not passed to super. A cancelled
		// result sets the flag that checkLibraryInitScenario reads on the next resume.
		if (requestCode == 1021) {
			if (resultCode == Activity.RESULT_CANCELED) {
				isLoginResultFail = true;
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.start_mylib_button:
				onStartMylibBtnClick();
				break;
			case R.id.btn_left_image:
				onRefreshBtnClick();
				break;
			case R.id.btn_right_text:
				onEditBtnClick();
				break;
			case R.id.download_all_btn:
				onAllDownloadBtnClick();
				break;
			case R.id.download_list_category_sort_btn:
				onSelectCategoryBtnClick();
				break;
			case R.id.download_view_setting_btn:
				onClickViewSetting();
				break;
			case R.id.btn_search_in_my_library:
				onStartSearchInMyLibrary();
				break;
			case R.id.dont_show_again_mylibrary_lock_content_guide_btn:
				// The preference is stored as well as the layout hidden, so the choice persists.
				PreferenceHelper.getInstance().setMyLibraryLockContentFirstRunningFirstRunning(false);
				myLibraryContentLockGuideLayout.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	@Override
	public void onOptionChanged(boolean isDataChange, boolean isViewChange) {
		// A data change forces an update and a sync; when logged out, requestSyncData refills
		// locally. A view-only change refills with forceUpdate true and no sync.
		if (isDataChange) {
			setMustNeedDataUpdate();
			requestSyncData();
		} else if (isViewChange) {
			fillList(true);
		}
	}

	@Override
	public void onProgressUpdate(int progress) {
	}

	@Override
	public void onLicenseUpdateComplete(boolean isDBModify) {
		// The list is refilled only if isNeedUpdate reports pending changes, but the progress is
		// always dismissed and the completion toast depends on the update type.
		hasNewLicenseUpdate = isDBModify;
		if (isNeedUpdate()) {
			fillList();
		}
		dismiss();

		switch (mLicenseUpdateType) {
			case MYLIBRARY_FIRST_SYNC:
				showFirstSyncCompletedToast();
				break;
			case MYLIBRARY_SYNC_BUTTON:
				showUpdateCompletedToast();
				break;
			default:
				break;
		}

		mLicenseUpdateType = LicenseUpdateCallType.MYLIBRARY_SYNC;
		SPLogManager.getInstance().didLoadDataWith("MYLIBRARY_SYNC");
	}

	@Override
	public void onLicenseUpdateFail(boolean isCancel, boolean isDBModify) {
		// A cancelled update only resets the type and logs. Otherwise, for example with
		// MYLIBRARY_SYNC_BUTTON and isDBModify true, it shows the failure toast, sets
		// hasNewLicenseUpdate, refills the list and resets the type.
		if (isCancel == false) {
			dismiss();
			switch (mLicenseUpdateType) {
				// The first-sync failure shows its popup and returns without refilling the list;
				// unknown types also return without refilling.
				case MYLIBRARY_FIRST_SYNC:
					showNetworkFailPopup();
					mLicenseUpdateType = LicenseUpdateCallType.MYLIBRARY_SYNC;
					SPLogManager.getInstance().didLoadDataWith("MYLIBRARY_SYNC");
					return;
				case MYLIBRARY_SYNC_BUTTON:
					showUpdateFailedToast();
					break;
				case MYLIBRARY_SYNC:
					// nothing to do
					break;
				default:
					mLicenseUpdateType = LicenseUpdateCallType.MYLIBRARY_SYNC;
					SPLogManager.getInstance().didLoadDataWith("MYLIBRARY_SYNC");
					return;
			}

			if (isDBModify) {
				hasNewLicenseUpdate = true;
			}

			fillList();
		}
		mLicenseUpdateType = LicenseUpdateCallType.MYLIBRARY_SYNC;
		SPLogManager.getInstance().didLoadDataWith("MYLIBRARY_SYNC");
	}

	/********************************************************************************
	 * 로그인, 보관함 초기화
	 ********************************************************************************/
	private void checkLibraryInitScenario() {
		// Branch one needs both no stored login user id and a cancelled login result. It shows the
		// failure page only while the first sync is still pending, and it clears the flag so this
		// happens once per cancel.
		if (TextUtils.isEmpty(LogInHelper.getInstance().getLoginUserId())
				&& isLoginResultFail) {
			if (PreferenceHelper.getInstance().isCombineMyLibraryFirstSync()) {
				startInitFailPage();
			}
			isLoginResultFail = false;
		} else {
			// After onStartMylibBtnClick clears the first-running preference, this re-read gives
			// false, so the same call goes on to checkLoginState.
			updateCurrentLayoutStatus();
			if (isShowGuideLayout) {
				startUseGuidePage();
				// 기본 탑재 콘텐츠가 있으면 삭제한다.
				MyLibraryList myLibraryList = MyLibraryList.getInstance();
				// The entry with key (101309, 0) is deleted when present, and the
				// preload-installed preference is set to false so the two stay consistent.
				MyLibraryData data = myLibraryList.findByKey(101309, 0);
				if (data != null) {
					myLibraryList.deleteMyLibraryData(data);
					PreferenceHelper.getInstance().setPreloadContentInstalled(false);
				}
			} else {
				checkLoginState();
			}
		}
	}

	@Override
	protected void requestSyncData() {
		// While logged out, no server sync is started and only the local data is redrawn.
		if (!LogInHelper.getInstance().isLoggedIn()) {
			// stop local data update
			fillList();
		} else {
			super.requestSyncData();
		}
	}

	/********************************************************************************
	 * 시나리오 분기 별 레이아웃 처리
	 ********************************************************************************/
	private void startUseGuidePage() {
		// The guide layer shares the useGuideLayout container with the failure layer; the two set
		// layer 4 and layer 5 visible in opposite ways. startLibraryPage or fillList hides the
		// container again.
		setTitleButtonEnable(false);
		showTopListLayout(false);

		useGuideLayout.setVisibility(View.VISIBLE);

		useGuideLayout5.setVisibility(View.GONE);
		useGuideLayout4.setVisibility(View.VISIBLE);
		useGuideLayout4Title.setText(R.string.use_layer4_title);
		useGuideLayout4Text.setText(Html.fromHtml(getResources().getString(R.string.use_layer4_text)));
	}

	private void startInitFailPage() {
		setTitleButtonEnable(false);
		showTopListLayout(false);

		useGuideLayout.setVisibility(View.VISIBLE);
		useGuideLayout4.setVisibility(View.GONE);
		useGuideLayout5.setVisibility(View.VISIBLE);
		useGuideLayout5Title.setText(R.string.use_layer5_title);
		useGuideLayout5Text.setText(Html.fromHtml(getResources().getString(R.string.use_layer5_text)));
	}

	@Override
	public void onLogout() {
		super.onLogout();
	}

	@Override
	public void onLoginSuccess() {
		// Replaces this screen with a fresh instance under the same tag. The new instance is
		// created here without arguments or a library bundle.
		FragmentReplacer.replaceTo(((FragmentActivity) mContext).getSupportFragmentManager(),
				new MyLibraryMainFragment(), "myLibraryMain");
	}

	@Override
	public void onLoginFailed() {
		// Dismisses the progress, then runs startLibraryPage only when isAccessLogin was set,
		// clearing it, before the base handling runs.
		afterLoginProcess();
		super.onLoginFailed();
	}

	private void afterLoginProcess() {

		dismiss();

		if (isAccessLogin) {
			startLibraryPage();
			isAccessLogin = false;
		}
	}

	private void refreshListAndDownBtn() {

		// Fills without forcing an update, then recomputes each item's status from the login
		// state, the current user id and the last logged-in id, before the adapter is swapped and
		// the download-all button is updated.
		fillData(false, -1);

		boolean isLogin = LogInHelper.getInstance().isLoggedIn();
		String currentLoginId = LogInHelper.getInstance().getUserId();
		String lastLoginId = LogInHelper.getInstance().getLoginUserId();

		for (LibraryViewItem item : getLibraryListManager().getLibraryItemList()) {
			item.updateStatus(isLogin, currentLoginId, lastLoginId);
		}
		changeAdapter(true);
		setDownloadAllBtn();
	}

	@Override
	protected void startLibraryPage() {
		// Offline, this shows the failure for the current update type and redraws local data.
		// Online, nothing runs while the fragment is being removed.
		if (!NetworkStater.getInstance().isMobileConnected2()) {
			showFailPopup();
			refreshListAndDownBtn();
		} else if (!isRemoving()) {
			PreloadContent preloadContent = new PreloadContent(new PreloadContentTaskNotifier() {

				@Override
				public void updated(boolean isUpdated) {
					if (isUpdated) {
						notifyDataChange();
					}
					MyLibraryMainFragment.this.requestSyncData();
				}

				@Override
				public void start() {

				}

				@Override
				public void end() {

				}
			});
			preloadContent.execute();
			if (useGuideLayout != null) {
				useGuideLayout.setVisibility(View.GONE);
			}
			/** 로그인 할 수 있도록 버튼등을 개방 */
			setTitleButtonEnable(true);
			showTopListLayout(true);
			super.startLibraryPage();
		}
	}

	private void setTitleButtonEnable(boolean enabled) {
		refreshBtn.setEnabled(enabled);
		setEditBtnEnabled(enabled);
	}

	/**
	 * 상단 정렬/다운로드 버튼 영역의 노출 여부를 바꾼다.
	 */
	private void showTopListLayout(boolean isShow) {
		if (isShow) {
			if (topListLayout.getVisibility() != View.VISIBLE) {
				topListLayout.setVisibility(View.VISIBLE);
			}
		} else { // 안보이게
			if (topListLayout.getVisibility() != View.GONE) {
				topListLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * GNB > 보관함 첫화면의 "보관함 쓰기" 또는 "보관함 실행" 버튼 선택 시
	 */
	private void onStartMylibBtnClick() {
		// Sets MYLIBRARY_FIRST_SYNC, so the sync outcome shows the first-sync toast or the retry
		// popup. The first-running preference is cleared before checkLibraryInitScenario runs, so
		// that call no longer picks the guide page.
		if (!NetworkStater.getInstance().isMobileConnected2()) {
			showPreNetworkFailPopup();
		} else {
			if (isShowGuideLayout) {
				PreferenceHelper.getInstance().setCombineMyLibraryFirstRunning(false);
				NClicks.getInstance().enqueue("lib.start", 0, 0);
			} else {
				NClicks.getInstance().enqueue("lib.restart", 0, 0);
			}

			mLicenseUpdateType = LicenseUpdateCallType.MYLIBRARY_FIRST_SYNC;
			checkLibraryInitScenario();
		}
	}

	private void showPreNetworkFailPopup() {
		AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(this.getActivity());
		alertDialogbuilder.setTitle(R.string.dialog_title_info);
		alertDialogbuilder.setMessage(getResources().getText(R.string.disconnected_network_msg));
		alertDialogbuilder.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		Dialog alertDialog = alertDialogbuilder.create();
		// A failure in show is caught and printed, so the click leaves no dialog instead of
		// crashing.
		try {
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Refresh버튼 선택 시 실행.
	 */
	private void onRefreshBtnClick() {
		NClicks.getInstance().enqueue("lib.rerfresh", 0, 0);
		// Offline, only a popup appears. When logged out, the login screen opens. Otherwise the
		// type becomes MYLIBRARY_SYNC_BUTTON, so the outcome ends in the update toast.
		if (!NetworkStater.getInstance().isMobileConnected2()) {
			showSyncNetworkPopup();
		} else {
			if (!isLoginState()) {
				requestRunLoginActivity();
			} else {
				mLicenseUpdateType = LicenseUpdateCallType.MYLIBRARY_SYNC_BUTTON;
				notifyDataChange();
				checkLibraryInitScenario();
			}
		}
	}

	/**
	 * 편집버튼 선택 시 실행.
	 */
	private void onEditBtnClick() {
		// Opens the edit screen only when showDownloadingEditPopup returns false and the user is
		// logged in. The edit fragment receives is_detail_page false.
		if (showDownloadingEditPopup() == false) {
			if (isLoginState() == false) {
				requestRunLoginActivity();
			} else {
				NClicks.getInstance().enqueue("lib.edit", 0, 0);
				Bundle b = new Bundle();
				b.putBoolean("is_detail_page", false);
				MyLibraryEditFragment myLibraryEditFragment = new MyLibraryEditFragment();
				myLibraryEditFragment.setArguments(b);

				FragmentReplacer.replaceTo(getFragmentManager(), myLibraryEditFragment, "myLibraryEdit");
			}
		}

	}

	/********************************************************************************
	 * 정렬 컨트롤러
	 ********************************************************************************/
	private void setCategoryText() {
		categoryBtn.setText(getLibraryCategoryString(mViewOption.getLibraryCategory()));
	}

	private String getLibraryCategoryString(LibraryCategory libraryCategory) {
		String[] categoryStrList = getCategoryStringList();
		// The string array is indexed by enum ordinal, so R.array.category_sort_list must list
		// categories in LibraryCategory declaration order. For example, ordinal 2 gives the third
		// entry plus a space.
		String result = categoryStrList[libraryCategory.ordinal()] + " ";
		return result;
	}

	/**
	 * 분류 카테고리를 선택할수 있도록 다이얼로그를 표시한다.
	 */
	private void onSelectCategoryBtnClick() {
		if (categoryDialog == null) {
			categoryDialog = createSelectCategoryDialog();
		}

		if (!categoryDialog.isShowing()) {
			try {
				NClicks.getInstance().enqueue("lib.category", 0, 0);
				categoryDialog.show();
			} catch (WindowManager.BadTokenException e) {
				DebugLogger.e("DownloadItemListBaseTopView", "categoryDialog.show() : " + e.getMessage());
			}
		}
	}

	private AlertDialog createSelectCategoryDialog() {
		String[] items = getCategoryStringList();
		// The checked row is taken when the dialog is built; because the dialog is reused, this
		// runs only once.
		int checkedId = LibraryViewOption.getInstance().getLibraryCategory().ordinal();
		AlertDialogForChoiceList.Builder alert = DialogHelper.getSingleChoiceAlertDialogBuilder(mContext);
		alert.setTitle(R.string.mylibrary_select_category);
		alert.setSingleChoiceItems(items, checkedId, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialog, int itemId) {
				// The row index maps back to the enum through values(), using the same ordering
				// rule as getLibraryCategoryString.
				LibraryCategory category = LibraryCategory.values()[itemId];
				onLibraryCategoryChanged(category);
				dialog.dismiss();
			}
		});

		return alert.create();
	}

	private String[] getCategoryStringList() {
		return getResources().getStringArray(R.array.category_sort_list);
	}

	/**
	 * 카테고리 변경시 변경된 카테고리로 DB 세팅
	 * 
	 * @param newCategory
	 *            변경된 카테고리
	 */
	private void onLibraryCategoryChanged(LibraryCategory newCategory) {
		LibraryCategory currentCategory = LibraryViewOption.getInstance().getLibraryCategory();
		// Choosing the current category again does nothing. A new one is logged, stored, marked as
		// needing an update and refilled.
		if (currentCategory != newCategory) {
			IntegratedLibraryNClicks.category(newCategory);
            LibraryViewOption.getInstance().setLibraryCategory(newCategory);
			setMustNeedDataUpdate();
			fillList();
		}
	}

	/********************************************************************************
	 * 보기 설정
	 ********************************************************************************/
	private void onClickViewSetting() {
		if (viewSettingDialog == null) {
			viewSettingDialog = createLibraryOptionDialog();
		}

		if (!viewSettingDialog.isShowing()) {
			try {
				NClicks.getInstance().enqueue("lib.viewset", 0, 0);
				viewSettingDialog.show();
			} catch (WindowManager.BadTokenException e) {
				DebugLogger.e(TAG, "categoryDialog.show() : " + e.getMessage());
			}
		}
	}

	private LibraryOptionDialogHelper createLibraryOptionDialog() {
		LibraryOptionDialogHelper.Builder builder = new LibraryOptionDialogHelper.Builder(mContext);
		builder.setCheckedChangeListener(this);
		return builder.create();
	}

	@Override
	protected void fillList() {
		// Whether fillData reloads is decided by isNeedUpdate.
		fillList(isNeedUpdate());
	}

	private void fillList(boolean forceUpdate) {
		// The detail screen opens instead of the list, once; the flag is cleared so the following
		// fill draws the list.
		if (allVolumeYn) {
			onStartLibraryDetailActivity(contentId, runBy);
			allVolumeYn = false;
		} else {
			showTopListLayout(true);

			myGridView.getAdatper().clearList();
			myListView.getAdatper().clearList();
			searchInMyLibraryBtn.setVisibility(View.VISIBLE);

			// initDataUpdateFlag runs after fillData, so the update flags are cleared only once
			// the data was loaded with them.
			fillData(forceUpdate, -1);
			initDataUpdateFlag();
			initHighlightData();

			controlViewComponent();

			if (useGuideLayout != null && useGuideLayout.getVisibility() != View.GONE) {
				useGuideLayout.setVisibility(View.GONE);
			}

			// 하이라이트 여부 체크
			if (highlightContentDataMng.getHighlightState()) {
				highlightContentDataMng.setIsShowHighlight(false);
				highlightContentDataMng.setHighlightContent(null, null);
			}

			if (isNeedToShowMyLibraryLockContentGuideLayout()) {
				myLibraryContentLockGuideLayout.setVisibility(View.VISIBLE);
			} else {
				myLibraryContentLockGuideLayout.setVisibility(View.GONE);
			}
		}
	}

	private void controlViewComponent() {
		// Connects, paints and then updates the category label, the title buttons and the
		// download-all button, in that order.
		connectAdapter();
		paintAdapter(false);
		setCategoryText();
		controlTitleBtn();
		setDownloadAllBtn();
	}

	private void showNetworkFailPopup() {
		AlertDialogEx.Builder alertDialogbuilder = DialogHelper.createDialogBuilder(this.getActivity());
		alertDialogbuilder.setTitle(R.string.dialog_title_library_sync_fail);
		alertDialogbuilder.setMessage(getResources().getText(R.string.dialog_msg_library_sync_fail));
		alertDialogbuilder.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// OK moves to the failure layer. Retry sets MYLIBRARY_FIRST_SYNC again, so a
				// second failure shows this popup again.
				startInitFailPage();
			}
		});
		alertDialogbuilder.setNegativeButton(R.string.dialog_sync_retry, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				mLicenseUpdateType = LicenseUpdateCallType.MYLIBRARY_FIRST_SYNC;
				requestSyncData();
			}
		});

		Dialog alertDialog = alertDialogbuilder.create();
		try {
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/********************************************************************************
	 * 전달된 콘텐츠 하이라이트 처리. 알림을 위해 Show Highlight Flag 사용.
	 ********************************************************************************/
	private void initHighlightData() {
		// Both arrays must be present and of equal length. For example, 3 ids and 3 volumes set
		// the highlight, clear both arrays and show prefix + "3" + suffix. Unequal lengths leave
		// the arrays in place and show nothing.
		if (arrayContentIds != null && arrayVolumes != null) {
			int cLen = arrayContentIds.length;
			int vLen = arrayVolumes.length;

			if (cLen == vLen) {
				highlightContentDataMng.setHighlightContent(arrayContentIds, arrayVolumes);
				highlightContentDataMng.setIsShowHighlight(true);

				arrayContentIds = null;
				arrayVolumes = null;

				String prefix = getResources().getString(R.string.toast_msg_add_book_from_nstore_prefix);
				String suffix = getResources().getString(R.string.toast_msg_add_book_from_nstore_suffix);
				Toast.makeText(getActivity(), prefix + cLen + suffix, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Setting hasNewSync makes the next fill treat the data as changed.
	 */
	public void setMustNeedDataUpdate() {
		this.hasNewSync = true;
	}

	@Override
	protected void changedMyLibrary(MyLibraryDataChanger changer) {
		// The changer argument is not used: super receives null, and then a sync or a local refill
		// follows.
		super.changedMyLibrary(null);
		requestSyncData();
	}

	/**
	 * Stores the options for dispatchLibraryBundle to consume in onCreate or onResume.
	 */
	public void setMyLibraryArgument(Bundle mylibraryBundle) {
		libraryBundle = mylibraryBundle;
	}

	/**
	 * 전달받은 보관함 Bundle을 한 번만 꺼내고 비운다.
	 */
	private Bundle dispatchLibraryBundle() {
		Bundle bundle = libraryBundle;
		libraryBundle = null;
		return bundle;
	}
}
