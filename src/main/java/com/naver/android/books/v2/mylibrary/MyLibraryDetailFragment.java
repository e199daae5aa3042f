/*
 * Shows the volumes of one library content as a list or grid, with a title, an owned-volume count,
 * a volume sort button and a download-all button. onCreateView finds the views, then initPageData
 * reads the content id and launch source from the arguments, and setEventHandler registers for
 * database invalidation. onResume turns on detail mode, hooks license updates and asks the server
 * whether to show the update badge. A refresh runs requestSyncData, which opens login first if
 * needed; onSyncCompleted then starts a license update, and the license callbacks refill the list
 * through fillList. mLicenseUpdateType records what started the current request and is reset to
 * MYLIBRARY_SYNC after each result, so the toasts match the trigger.
 */
package com.naver.android.books.v2.mylibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.naver.android.books.v2.main.FragmentReplacer;
import com.naver.android.books.v2.mylibrary.contentslock.MyLibraryContentsLockManager;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.AlertDialogForChoiceList;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import old.com.nhn.android.nbooks.controller.DialogHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import old.com.nhn.android.nbooks.controller.PreferenceHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.data.LibraryItem;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.EntryList;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.listener.ILicenseUpdateListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.mylibrary.data.contents.LibraryItemHelper;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryOptionConstants;
import com.nhn.android.nbooks.mylibrary.data.option.LibrarySortItem;
import com.nhn.android.nbooks.mylibrary.data.option.LibraryViewOption;
import com.nhn.android.nbooks.mylibrary.view.grid.MyLibraryCustomGirdView;
import com.nhn.android.nbooks.mylibrary.view.list.MyLibraryCustomListView;
import com.nhn.android.nbooks.nclicks.IntegratedLibraryNClicks;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.neo.home.content.BadgeString;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.LicenseUpdateHelper;
import old.com.nhn.android.nbooks.utils.NetworkStater;

public class MyLibraryDetailFragment extends MyLibraryBaseFragment implements
        View.OnClickListener, ILicenseUpdateListener {
    private static final String TAG = "MyLibraryDetailActivity";
    /**
     * Taken from the first listed item in setTitleView; it picks the count wording and is passed
     * on to the edit page.
     */
    private boolean isSerial = false;
    /**
     * The title shown in the header, also passed to the edit page; for locked content it is the
     * lock manager's title text instead of the item title.
     */
    private String mTitle;
    private TextView downloadCountText;
    private Button volumeSortBtn;
    /**
     * Built on first use and then reused, so its checked row is kept in sync in
     * onLibraryVolumeSortChanged.
     */
    private AlertDialog volumeSortDialog;
    /**
     * The code here only ever makes this badge visible, after the server reports an UP badge.
     */
    private ImageView badgeImage;
    /**
     * Where this page was launched from; it decides whether a login success swaps in the main
     * fragment and whether fillData falls back to the local database.
     */
    private RunBy mRunBy;

    private View layoutView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        layoutView = inflater.inflate(R.layout.mylibrary_detail_layout, container, false);

        ImageButton backBtn = (ImageButton) layoutView.findViewById(R.id.btn_back_image);
        backBtn.setImageResource(R.drawable.icon_mylibrary_back);
        backBtn.setOnClickListener(this);
        ImageButton refreshBtn = (ImageButton) layoutView.findViewById(R.id.btn_left_image);
        refreshBtn.setOnClickListener(this);
        editBtn = (Button) layoutView.findViewById(R.id.btn_right_text);
        editBtn.setOnClickListener(this);
        downloadCountText = (TextView) layoutView.findViewById(R.id.downloadable_count);
        downloadCountText.setVisibility(View.VISIBLE);

        volumeSortBtn = (Button) layoutView.findViewById(R.id.download_list_volume_sort_btn);
        volumeSortBtn.setVisibility(View.VISIBLE);
        volumeSortBtn.setOnClickListener(this);

        downloadAllBtn = (Button) layoutView.findViewById(R.id.download_all_btn);
        downloadAllBtn.setOnClickListener(this);

        myListView = (MyLibraryCustomListView) layoutView.findViewById(R.id.ml_detail_list_layout);
        myGridView = (MyLibraryCustomGirdView) layoutView.findViewById(R.id.ml_detail_grid_layout);

        View moveToTitleendLayout = layoutView.findViewById(R.id.move_to_titleend_layout);
        moveToTitleendLayout.setOnClickListener(this);

        badgeImage = (ImageView) layoutView.findViewById(R.id.mylibrary_badge_img);

        registerAnimationView((MyLibrarySwipeRefreshLayout) layoutView.findViewById(R.id.swipe_container));

        // Must run after the views are found, because initPageData ends in setConfiguration, which
        // writes the sort label onto volumeSortBtn.
        initPageData();
        setEventHandler();

        return layoutView;
    }

    /**
     * Asks the simpleContentList API about this content, for example
     * "?serviceType=X&contentsNo=123", and shows the badge only when the first returned entry
     * carries the UP badge string; a failed request is ignored.
     */
    private void requestUpdateBadge(String naverServiceType, int contentId) {
        StringBuilder request = new StringBuilder();
        request.append(ServerAPIConstants.getUrl(ServerAPIConstants.APItype.simpleContentList));
        request.append("?serviceType=").append(naverServiceType);
        request.append("&contentsNo=").append(contentId);
        DebugLogger.d(TAG, "requestUpdateBadgeUrl : " + request.toString());
        RequestHelper.requestContentList(request.toString(), new IContentListListener() {
            @Override
            public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
                @SuppressWarnings("unchecked")
                EntryList<Content> list = (EntryList<Content>)request.getResult();
                // An empty errorCode is treated as success, and at least one entry is needed
                // because only entries.get(0) is checked.
                if (TextUtils.isEmpty(request.errorCode) && list.entries != null && list.entries.size() > 0) {
                    if (!TextUtils.isEmpty(list.entries.get(0).getBadgeString()) && BadgeString.UP.toString().equals(list.entries.get(0).getBadgeString())) {
                        // The response can arrive after the view has gone, so the badge view is
                        // checked for null before use.
                        if(badgeImage != null) {
                            badgeImage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onListFailed(AbstractContentListWorker worker) {
            }
        });
    }

    @Override
    protected void initPageData() {
        super.initPageData();

        if ("myLibrarySearch".equals(previousFragmentTag)) {
            // 검색 화면에서 들어온 경우에는 그룹 모드를 바꾸지 않고 태그만 초기화한다.
            previousFragmentTag = "";
        } else {
            // On any other entry, group mode is switched ON if it was off.
            if (!mViewOption.isGroup()) {
                mViewOption.setLibraryGroupMode(LibraryOptionConstants.LibraryGroupMode.ON);
            }
        }

        // Bundle 형태의 인자를 받은 경우
        Bundle args = getArguments();
        // Stays UNKNOWN when there are no arguments; when arguments exist but lack "content_Id",
        // the content id becomes -1.
        mRunBy = RunBy.UNKNOWN;
        if (args != null) {
            // URI scheme 를 통해 지정 컨텐츠 ID 가 전달된 경우 그 값을 받아와 설정한다
            mContentId = args.getInt("content_Id", -1);
            // 해당 화면을 호출하여 출력한 주체가 actitivy 일 때, 혹은 아닐 때
            mRunBy = RunBy.getEnum(args.getString("run_by", RunBy.UNKNOWN.toString()));
        }

        // Shows the stored volume sort type on the sort button.
        setConfiguration();
    }

    /**
     * Reads the title and serial flag from the first listed item and shows the list size as the
     * owned count; with an empty list the count is 0 and the last serial flag is kept.
     */
    private void setTitleView() {
        // 제목 설정
        if (getLibraryListManager() != null && getLibraryListManager().size() >= 1) {
            LibrarySortItem item = getLibraryListManager().get(0);
            if (item != null) {
                if (MyLibraryContentsLockManager.getInstance().isLockContent(item.getContentId())) {
                    mTitle = MyLibraryContentsLockManager.getInstance().getTitleText(item.getContentId());
                } else {
                    mTitle = item.getTitle();
                }
                // An empty title leaves the header text as it was.
                if (!TextUtils.isEmpty(mTitle)) {
                    ((TextView) layoutView.findViewById(R.id.download_list_title)).setText(mTitle);
                }
                isSerial = item.getSerialYn();
                setDownloadableCount(getLibraryListManager().size(), isSerial);
            }
        } else {
            setDownloadableCount(0, isSerial);
        }
    }

    @Override
    protected void setEventHandler() {
        super.setEventHandler();
        // Registers for database invalidation callbacks; onDestroy releases the same listener, so
        // the two calls stay paired.
        MyLibraryList.getInstance().getDBControlMyLibrary().setDBInvalidRequestListener(this);
    }

    @Override
    public void onInvalidRequest(int requestType) {
        // UI thread 에서 구동되도록 한다.
        if (isVisible()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fillList();
                }
            });
        }
    }

    @Override
    public void onResume() {
        // Detail mode and non-edit mode are shared view options, so they are set again on every
        // resume.
        LibraryViewOption.getInstance().setDetailMode(true);
        LibraryViewOption.getInstance().setEdit(false);
        licenseUpdateHelper.setLicenseUpdateListener(this);
        // Resets the trigger kind so that a sync not started by the refresh button shows no button
        // toasts.
        mLicenseUpdateType = LicenseUpdateHelper.LicenseUpdateCallType.MYLIBRARY_SYNC;

        this.checkLoginState();

        // The badge request needs the first item's service type, so it is skipped while the list
        // is empty.
        if (getLibraryListManager().size() > 0) {
            requestUpdateBadge(getLibraryListManager().get(0).getServiceType(), mContentId);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLibraryList.getInstance().getDBControlMyLibrary().releaseDBInvalidRequestListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_left_image:
                onRefreshBtnClick();
                break;
            case R.id.btn_right_text:
                onEditBtnClick();
                break;
            case R.id.btn_back_image:
                onBackBtnClick();
                break;
            case R.id.download_all_btn:
                onAllDownloadBtnClick();
                break;
            case R.id.download_list_volume_sort_btn:
                onSelectVolumeSortBtnClick();
                break;
            case R.id.move_to_titleend_layout:
                // The service type and age restriction come from the first listed item, which is
                // cast to LibraryItem.
                onStartTitleEndListActivity(mContentId, -1, getLibraryListManager().get(0).getServiceType(), ((LibraryItem) getLibraryListManager().get(0)).getAgeRestrictionType());
                NClicks.getInstance().enqueue("lib.godetail", 0, 0);
                break;
            default:
                break;
        }
    }

    private void setConfiguration() {
        LibraryOptionConstants.LibraryVolumeSortType volumeSortType = mViewOption.getLibraryVolumeSortType();
        setVolumeSortText(volumeSortType);
    }

    /**
     * Fills the count into one of two format strings, for example 5 with a serial gives the
     * serial-count wording with 5.
     */
    private void setDownloadableCount(int count, boolean isSerialYn) {
        // 연재물 여부에 따라 보유 카운트 문구를 다르게 표시한다
        if (isSerialYn) {
            downloadCountText.setText(getResources().getString(R.string.mylib_exist_serial_count_short, count));
        } else {
            downloadCountText.setText(getResources().getString(R.string.mylib_exist_volume_count_short, count));
        }
    }

    @Override
    public void onLogout() {
        super.onLogout();
    }

    @Override
    public void onLoginSuccess() {
        // Pages opened by a URI scheme activity or a widget stay as they are; otherwise a
        // successful login replaces this page with the library main fragment.
        if (mRunBy != RunBy.URI_SCHEME_ACTIVITY && mRunBy != RunBy.APPWIDGET) {
            FragmentReplacer.replaceTo(((FragmentActivity) mContext).getSupportFragmentManager(), new MyLibraryMainFragment(), "myLibraryMain");
        }
    }

    @Override
    public void onLoginFailed() {
        // Runs before the superclass handling so the progress is dismissed and any pending sync is
        // retried first.
        afterLoginProcess();
        super.onLoginFailed();
    }

    /**
     * Dismisses the progress and, only when isAccessLogin is set, retries the sync once and clears
     * the flag so the retry does not repeat.
     */
    private void afterLoginProcess() {
        dismiss();
        if (isAccessLogin) {
            requestSyncData();
            isAccessLogin = false;
        }
    }

    private void onBackBtnClick() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void onRefreshBtnClick() {
        NClicks.getInstance().enqueue("lie.refresh", 0, 0);
        // Without a connection only the network popup is shown and no sync starts.
        if (!NetworkStater.getInstance().isMobileConnected2()) {
            showSyncNetworkPopup();
        } else {
            // Marks the request as button-triggered so completion and failure show toasts.
            mLicenseUpdateType = LicenseUpdateHelper.LicenseUpdateCallType.MYLIBRARY_SYNC_BUTTON;
            notifyDataChange();
            requestSyncData();
        }
    }

    @Override
    protected void startLibraryPage() {
        requestSyncData();
    }

    @Override
    protected void requestSyncData() {
        // Every sync path passes through here, so a logged-out user is sent to login instead of
        // syncing.
        if (!LogInHelper.getInstance().isLoggedIn()) {
            requestRunLoginActivity();
        } else {
            super.requestSyncData();
        }
    }

    @Override
    public void onSyncCompleted(boolean isDBModify) {
        // Remembered for the list refresh decision that follows the license update.
        hasNewSync = isDBModify;
        // The first-sync preference is cleared after the first successful sync and stays false
        // after that.
        if (PreferenceHelper.getInstance().isCombineMyLibraryFirstSync()) {
            //통합 서재 선물함 첫 동기화 API 최초 성공 후 preference 초기화
            PreferenceHelper.getInstance().setCombineMyLibraryFirstSync(false);
        }
        // An invisible page ends the chain here, so no license update runs and the list is not
        // refilled by this sync.
        if (isVisible()) {
            licenseUpdateHelper.requestLicenseUpdate(mLicenseUpdateType);
        } else {
            DebugLogger.i(TAG, ">> onSyncCompleted(), ignore invisible license update");
        }
    }

    @Override
    public void onSyncFailed() {
        dismiss();
        showFailPopup();
    }

    private void showFailPopup() {
        // Only a button-triggered sync shows the failure toast; the trigger kind is reset either
        // way.
        switch (mLicenseUpdateType) {
            case MYLIBRARY_SYNC_BUTTON:
                showUpdateFailedToast();
                break;
            default:
                break;
        }
        mLicenseUpdateType = LicenseUpdateHelper.LicenseUpdateCallType.MYLIBRARY_SYNC;
    }

    @Override
    public void onProgressUpdate(int percent) {

    }

    @Override
    public void onLicenseUpdateComplete(boolean isDBModify) {
        // Stored before isNeedUpdate is checked so that this result is part of the refill
        // decision.
        hasNewLicenseUpdate = isDBModify;
        if (isNeedUpdate()) {
            fillList();
        }
        dismiss();

        // A first sync and a button refresh each show their own toast; other trigger kinds show
        // nothing.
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
        mLicenseUpdateType = LicenseUpdateHelper.LicenseUpdateCallType.MYLIBRARY_SYNC;
        SPLogManager.getInstance().didLoadDataWith("MYLIBRARY_SYNC");
    }

    @Override
    public void onLicenseUpdateFail(boolean isCancel, boolean isDBModify) {
        // A cancelled update skips dismissing and refilling, but the trigger kind is still reset
        // and the load is still logged.
        if (!isCancel) {
            dismiss();

            switch (mLicenseUpdateType) {
                case MYLIBRARY_SYNC_BUTTON:
                    showUpdateFailedToast();
                    hasNewLicenseUpdate = isDBModify;
                    fillList();
                    break;
                // A background sync failure refills the list without a toast; other kinds, such as
                // the first sync, do neither.
                case MYLIBRARY_SYNC:
                    hasNewLicenseUpdate = isDBModify;
                    fillList();
                    break;
                default:
                    break;
            }
        }
        mLicenseUpdateType = LicenseUpdateHelper.LicenseUpdateCallType.MYLIBRARY_SYNC;
        SPLogManager.getInstance().didLoadDataWith("MYLIBRARY_SYNC");
    }

    private void onEditBtnClick() {
        // When showDownloadingEditPopup returns true, the edit page is not opened.
        if (showDownloadingEditPopup()) {
            return;
        }
        if (!isLoginState()) {
            requestRunLoginActivity();
        } else {
            NClicks.getInstance().enqueue("lie.edit", 0, 0);
            Bundle args = new Bundle();
            args.putBoolean("is_detail_page", true);
            args.putInt("content_Id", mContentId);
            args.putBoolean("serialYn", isSerial);
            args.putString("title", mTitle);
            // The volume argument is the number of listed items, not a volume number.
            args.putInt("volume", getLibraryListManager().size());

            MyLibraryEditFragment myLibraryEditFragment = new MyLibraryEditFragment();
            myLibraryEditFragment.setArguments(args);
            FragmentReplacer.replaceTo(getFragmentManager(), myLibraryEditFragment, "myLibraryEdit");
        }
    }

    private void onSelectVolumeSortBtnClick() {
        // Creating the dialog only once keeps its checked row and listener alive between clicks.
        if (volumeSortDialog == null) {
            volumeSortDialog = createVolumeSortDialog();
        }

        if (!volumeSortDialog.isShowing()) {
            // show() can throw BadTokenException when the activity window is no longer valid, so
            // the error is logged instead of crashing.
            try {
                NClicks.getInstance().enqueue("lie.select", 0, 0);
                volumeSortDialog.show();
            } catch (WindowManager.BadTokenException e) {
                DebugLogger.e("DownloadItemListBaseTopView", "volumeSortDialog.show() : " + e.getMessage());
            }
        }
    }

    private AlertDialog createVolumeSortDialog() {
        String[] items = getVolumeSortStringList();
        LibraryOptionConstants.LibraryVolumeSortType volumeSortType = LibraryViewOption.getInstance().getLibraryVolumeSortType();

        AlertDialogForChoiceList.Builder alert = DialogHelper.getSingleChoiceAlertDialogBuilder(mContext);
        alert.setTitle(R.string.title_sort);
        // The current sort type's ordinal picks the preselected row, so the string array order
        // must match the enum order.
        alert.setSingleChoiceItems(items, volumeSortType.ordinal(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int itemId) {
                // The tapped row maps back to the enum by position, for example row 1 gives
                // values()[1].
                LibraryOptionConstants.LibraryVolumeSortType volumeSortType = LibraryOptionConstants.LibraryVolumeSortType.values()[itemId];
                onLibraryVolumeSortChanged(volumeSortType);
                dialog.dismiss();
            }
        });

        return alert.create();
    }

    private String[] getVolumeSortStringList() {
        return getResources().getStringArray(R.array.volume_sort_list);
    }

    private void onLibraryVolumeSortChanged(LibraryOptionConstants.LibraryVolumeSortType sortType) {
        LibraryOptionConstants.LibraryVolumeSortType currentSortType = LibraryViewOption.getInstance().getLibraryVolumeSortType();
        // Choosing the sort already in use does nothing, so no resort, refill or click log
        // happens.
        if (currentSortType != sortType) {
            LibraryViewOption.getInstance().setLibraryVolumeSortType(sortType);
            if (volumeSortDialog != null) {
                ListView listView = volumeSortDialog.getListView();
                // Updates the checked row by hand because the dialog is reused instead of rebuilt.
                listView.setItemChecked(sortType.ordinal(), true);
            }
            setVolumeSortText(sortType);
            // Sorts the shared item data before fillList rebuilds the views from it.
            LibraryItemHelper.getInstance().sort(mViewOption.getLibraryVolumeSortType());
            fillList();

            IntegratedLibraryNClicks.volumePageSort(sortType);
        }
    }

    private void setVolumeSortText(LibraryOptionConstants.LibraryVolumeSortType sortType) {
        volumeSortBtn.setText(getLibraryVolumeSortString(sortType));
    }

    private String getLibraryVolumeSortString(LibraryOptionConstants.LibraryVolumeSortType sortType) {
        String[] volumeSortStrList = getVolumeSortStringList();
        // The label is the string array entry at the sort type's ordinal plus a trailing space.
        return volumeSortStrList[sortType.ordinal()] + " ";
    }

    @Override
    protected void fillList() {
        // data
        fillData(isNeedUpdate(), mContentId);

        // 표시할 권이 없으면 popBackStack 만 수행하고 종료된다
        if (getLibraryListManager().size() <= 0) {
            // With no volumes left, for example after all were deleted, this page is popped and
            // nothing else is redrawn.
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            // The update flags are cleared only after fillData has used them through isNeedUpdate.
            initDataUpdateFlag();

            // view
            connectAdapter();
            paintAdapter(false);

            // set all download btn
            setDownloadAllBtn();

            setTitleView();
        }
    }

    /**
     * After the superclass loads the list, a launch from a URI scheme activity or widget with
     * nothing to show reloads this content from the local database and rebuilds the content list.
     */
    @Override
    public void fillData(boolean isUpdate, int contentId) {
        super.fillData(isUpdate, contentId);
        if (getLibraryListManager().size() <= 0) {
            if (mRunBy == RunBy.URI_SCHEME_ACTIVITY || mRunBy == RunBy.APPWIDGET) {
                // URI_SCHEME_ACTIVITY 나 위젯으로 접근한 상태에서 나열된 권이 없다면
                // local DB 에서 해당 콘텐츠를 찾아본다
                mDataHelper.updateLocalLibraryByContentId(contentId);
                getLibraryListManager().createContentList(getActivity());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stored so that the next page can tell that it was entered from this detail page.
        previousFragmentTag = "myLibraryDetail";
    }
}
