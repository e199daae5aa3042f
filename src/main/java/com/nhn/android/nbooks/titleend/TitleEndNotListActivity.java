/*
 * Shows the detail screen for a single title that has no volume list, loading its detail data once
 * and reacting to rating, share, free-lend and download actions. onCreate pushes a
 * TitleEndNotListPageView onto the ViewStackLayout and starts the detail request. The result comes
 * back through onListCompleted, which caches it in detailContent and passes it to the page view.
 * Synopsis and review clicks push an info tab page on top, and onBackPressed pops it again.
 * Download callbacks update the page view's button state, but only for the id of the loaded
 * content. The inherited currentView field tracks which view is showing and, once it becomes the
 * error view, blocks further updates.
 */
package com.nhn.android.nbooks.titleend;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.CategoryDetailActivity;
import com.nhn.android.nbooks.activities.SettingActivity;
import com.nhn.android.nbooks.activities.custom.ViewStackLayout;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.OnlineStoreCategoryDetailType;
import com.nhn.android.nbooks.constants.PurchaseMode;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.constants.ServerAPIConstants;
import com.nhn.android.nbooks.controller.ContentDownloadController;
import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;
import old.com.nhn.android.nbooks.controller.LogInHelper;
import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.data.DownloadedContentList;
import old.com.nhn.android.nbooks.data.MyLibraryData;
import old.com.nhn.android.nbooks.data.MyLibraryList;
import com.nhn.android.nbooks.database.DBUtil;
import com.nhn.android.nbooks.entry.Content;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.DetailContentWorker;
import com.nhn.android.nbooks.model.FreeCompositelyPayWorker;
import old.com.nhn.android.nbooks.nclicks.NClicks;
import com.nhn.android.nbooks.nclicks.TitleEndNClicks;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.sns.data.SNSConstants;
import com.nhn.android.nbooks.sns.data.SNSData;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.titleend.view.TitleEndBookInfoNotListHeaderView;
import com.nhn.android.nbooks.titleend.view.TitleEndInfoTabPageBaseView;
import com.nhn.android.nbooks.titleend.view.TitleEndMagazineCatalogInfoTabPageView;
import com.nhn.android.nbooks.titleend.view.TitleEndNotListPageView;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import com.nhn.android.nbooks.utils.StarRatingBarDialogHelper;
import old.com.nhn.android.nbooks.utils.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/*
목록이 없는 작품 상세 화면
*/
public class TitleEndNotListActivity extends TitleEndActivity implements ITitleEndBtnClickListener {
    /**
     * Log tag used with DebugLogger in this class.
     */
    private static final String TAG = "TitleEndNotListActivity";

    /**
     * Looked up on first use by pushListPageView or pushTitleEndDetailPage, and reused after that.
     */
    private ViewStackLayout viewStackLayout;

    /**
     * Set only in onReceiveContent, so it is null until the detail request completes.
     */
    private DetailContent detailContent;
    //페이지 뷰
    private TitleEndNotListPageView pageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already runs with
        // the view_stack and server_error_view in this layout.
        setContentView(R.layout.title_end_main);
        super.onCreate(savedInstanceState);

        // initUi and requestContent read the inherited serviceType and contentId fields, so they
        // run after super.onCreate.
        SPLogManager.getInstance().setCurPage(getClass(), serviceType.toString());
        initUi();
        requestContent();
    }

    private void initUi() {
        Intent intent = getIntent();
        // The extra key is used exactly as written; -1 is the value when the extra is absent.
        int selectedVolume = intent.getIntExtra("volume=%d", -1);

        // Lending is the default and is switched to everlasting only when the isEverlasting extra
        // is true.
        PurchaseMode purchaseMode = PurchaseMode.LENDING_MODE;
        if (intent.getBooleanExtra("isEverlasting", false)) {
            purchaseMode = PurchaseMode.EVERLASTING_MODE;
        }

        pushListPageView(serviceType, contentId, selectedVolume, purchaseMode);
    }

    /**
     * Stores the ids, registers this activity as both the failure listener and the button listener
     * of a new page view, and pushes that view with a slide-in animation.
     */
    private void pushListPageView(String serviceType, int contentId, int selectedVolume, PurchaseMode purchaseMode) {
        this.serviceType = serviceType;
        this.contentId = contentId;

        pageView = new TitleEndNotListPageView(this);
        pageView.setListFailPageViewListener(this);
        pageView.setOnBtnClickListener(this);

        if (viewStackLayout == null) {
            viewStackLayout = (ViewStackLayout) findViewById(R.id.view_stack);
        }

        viewStackLayout.pushContentView(pageView, ViewStackLayout.AnimationType.slideInFromRight);
    }

    /**
     * RequestHelper reports whether a request was actually started, and the progress dialog is
     * shown only then. The answer arrives in onListCompleted or onListFailed. Cancelling the
     * dialog stops DetailContentWorker and closes the load log entry.
     */
    private void requestContent() {
        boolean isRequest = RequestHelper.requestDetailContent(contentId, serviceType, LogInHelper.getInstance().isLoggedIn(), this);
        if (isRequest) {
            // The same key, content2nd plus the service type, is closed in onListCompleted,
            // onListFailed or the cancel listener.
            SPLogManager.getInstance().willLoadDataWith(ServerAPIConstants.APItype.content2nd + serviceType.toString());
            ProgressDialogHelper.show(this, new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    SPLogManager.getInstance().willCancelDataWith(ServerAPIConstants.APItype.content2nd + serviceType.toString());
                    DetailContentWorker.cancel();
                    ProgressDialogHelper.dismiss();
                }
            });
        }
    }

    @Override
    protected DetailContent getDetailContent() {
        return detailContent;
    }

    @Override
    protected ArrayList<TitleEndItem> getSelectedItemList() {
        // This screen keeps no item selection, so null is returned.
        return null;
    }

    /**
     * Returns false when the detail or its content is not loaded yet, which also lets the rating
     * dialog open in that state.
     */
    private boolean getPointYn() {
        DetailContent detailContent = getDetailContent();
        return detailContent != null && detailContent.content != null ? detailContent.content.getPointYn() : false;
    }

    /**
     * Called only from onListCompleted for a DetailContentWorker result.
     */
    private void onReceiveContent(final DetailContent content) {
        detailContent =content;
        pageView.setDetailContent(content);
    }

    public void onSynopsisClick(View view) {
        pushTitleEndDetailPage(0);
    }

    /**
     * Reads detailContent.contentsCollection directly, so a loaded detail is needed.
     * NaverBooksServiceType.valueOf throws IllegalArgumentException if serviceType is not one of
     * its constant names.
     */
    public void onEventClick(View view) {
        DetailContent detailContent = getDetailContent();
        CategoryDetailActivity.runCategoryDetailActivity(
                this,
                NaverBooksServiceType.valueOf(serviceType),
                OnlineStoreCategoryDetailType.EVENT,
                String.valueOf(detailContent.contentsCollection.collectionSequence),
                detailContent.contentsCollection.collectionTitle,
                RunBy.TITLE_END_ACTIVITY);
    }

    /**
     * Builds the synopsis page from the page view's model, not from this.detailContent. If the
     * model or its detail is null, the page is pushed without a synopsis item. tabId picks the tab
     * that opens first: 0 from the synopsis click, 3 from the review click.
     */
    private void pushTitleEndDetailPage(int tabId) {
        TitleEndInfoTabPageBaseView infoPageView = new TitleEndMagazineCatalogInfoTabPageView(this, serviceType);
        infoPageView.setLauchedTab(tabId);
        infoPageView.setOnBtnClickListener(this);

        TitleEndListPageModel model = pageView.getPageModel();
        if (model != null && model.getDetailContent() != null) {
            final DetailContent detailContent = model.getDetailContent();

            TitleEndSynopsisItem.Builder builder = new TitleEndSynopsisItem.Builder();
            builder.setContentId(detailContent.content.id);
            builder.setAuthorOtherContentsCount(detailContent.authorOtherContentsCount);
            builder.setSeriesCount(detailContent.seriesCount);
            builder.setTitle(detailContent.content.title);
            builder.setServiceType(detailContent.content.serviceType);
            builder.setPublicityPhraseContent(detailContent.publicityPhraseContent);
            builder.setGenreName(detailContent.content.genreName);
            builder.setPublishCompany(detailContent.content.publishCompany);
            builder.setAgeRestrictionType(detailContent.content.ageRestrictionType);
            // The author introduction and table of contents are left out for types that
            // StringUtils treats as comic or novel.
            if(!StringUtils.isComicNovelServiceType(detailContent.content.serviceType)){
                builder.setAboutAuthor(detailContent.authorIntroduction);
                builder.setTableOfContents(detailContent.tableOfContents);
            }
            builder.setAuthorId(detailContent.representAuthorId);

            infoPageView.setTitleEndSynopsisItem(builder.build());
        }
        if (viewStackLayout == null) {
            viewStackLayout = (ViewStackLayout) findViewById(R.id.view_stack);
        }

        viewStackLayout.pushContentView(infoPageView, ViewStackLayout.AnimationType.slideInFromRight);

        // Marks the synopsis page as current until onBackPressed resets the field.
        currentView = CurrentView.SYNOPSYS_VIEW;
    }

    @Override
    public void onBackPressed() {
        // On the error view, the normal back action runs directly, with nothing popped and no
        // worker cancelled.
        if (currentView == CurrentView.NETWORK_ERROR_VIEW) {
            super.onBackPressed();
        } else if (viewStackLayout != null && !viewStackLayout.popContentView(ViewStackLayout.AnimationType.slideInFromLeft)) {
            DetailContent detailContent = getDetailContent();
            if (detailContent != null) {
                serviceType = detailContent.content.serviceType;
                contentId = detailContent.content.id;

                currentView = CurrentView.TITLE_END_VIEW;
            }
        } else {
            // Pending list-worker requests are cancelled before the activity handles back itself.
            AbstractContentListWorker.cancel();
            super.onBackPressed();
        }
    }

    @Override
    public void onListCompleted(final AbstractContentListWorker worker, final ContentListRequest request) {
        // super runs first so the base class sees every result; the load log entry is then closed.
        super.onListCompleted(worker, request);
        SPLogManager.getInstance().didLoadDataWith(ServerAPIConstants.APItype.content2nd + serviceType.toString());
        // Once the error view is showing, results are dropped and the page view is not updated.
        if (currentView != CurrentView.NETWORK_ERROR_VIEW) {
            if (worker instanceof DetailContentWorker) {
                onReceiveContent((DetailContent) request.getResult());
            } else if (worker instanceof FreeCompositelyPayWorker) {
                // A completed FreeCompositelyPayWorker, started from onPriceBtnClick, sets button
                // state 1 and shows the lending toast.
                pageView.setButtonState(1);
                showSelectFreeContentToast(PurchaseMode.LENDING_MODE);
            }
        }
    }

    @Override
    public void onListFailed(final AbstractContentListWorker worker) {
        // Closes the same log key as onListCompleted before the base class handles the failure.
        SPLogManager.getInstance().didLoadDataWith(ServerAPIConstants.APItype.content2nd + serviceType.toString());
        super.onListFailed(worker);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean res = false;
        // The menu is inflated only when the inherited isShowOptionMenu flag is set; otherwise
        // returning false shows no menu.
        if (isShowOptionMenu == false) {
            res = false;
        } else {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.extend_option, menu);
            res = true;
        }
        return res;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res = false;
        if (isShowOptionMenu == false) {
            res = false;
        } else {
            switch (item.getItemId()) {
                case R.id.menuSetting:
                    NClicks.getInstance().enqueue("opt.setting",0,0);

                    Intent intent = new Intent(this, SettingActivity.class);
                    // CLEAR_TOP together with SINGLE_TOP brings an existing SettingActivity in the
                    // task to the front instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    startActivity(intent);
                    res = true;
                    break;
                default:
                    res = super.onOptionsItemSelected(item);
                    break;
            }
        }
        return res;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void doResumeAction() {
        // Nothing happens while the error view is showing. Otherwise the adult check wins over
        // refreshing the page, which may receive a null detail before loading completes.
        if (currentView != CurrentView.NETWORK_ERROR_VIEW) {
            if (checkUserAge()) {
                // 성인 인증이 필요하면 안내 팝업을 띄움
                showAlertDialog(103);
            } else {
                pageView.setDetailContent(detailContent);
            }
        }
    }

    //점수 주기 버튼 클릭
    public void onClickGiveStarScore(View view) {
        //점수 같은 경우 2중클릭 막기 위해 사용
        if (isSetClickedFlag()) {
            DebugLogger.w(TAG, "score btn already clicked");
            return;
        }
        // The flag blocks double taps. This method clears it only after the rating dialog has been
        // built; on the login path, or when getPointYn is true, it stays set here.
        setClickedFlag(true);
        //로그인 전
        if (!(LogInHelper.getInstance().isLoggedIn())) {
            runLoginActivity(null);
        } else {
            //로그인 후
            //nClick 전송
            DetailContent dtContent = getDetailContent();
            // The click code depends on the service type: magazine gives "mze.rating", catalog
            // gives "cge.rating", and any other type sends no event.
            if (dtContent != null && dtContent.content != null) {
                String code = null;
                if (ServerAPIConstants.SERVICE_TYPE_MAGAZINE.equals(dtContent.content.serviceType)) {
                    code = "mze.rating";
                } else if (ServerAPIConstants.SERVICE_TYPE_CATALOG.equals(dtContent.content.serviceType)) {
                    code = "cge.rating";
                }

                if (code != null) {
                    NClicks.getInstance().enqueue(code, 0, 0);
                }
            }

            // The dialog opens only when getPointYn is false.
            if (!getPointYn()) {

                StarRatingBarDialogHelper.Builder builder = new StarRatingBarDialogHelper.Builder(this);
                builder.setPositiveButton(R.string.id_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog passed back is the StarRatingBarDialogHelper itself, so the
                        // chosen score is read from it before it is dismissed.
                        requestGiveStarRating(((StarRatingBarDialogHelper) dialog).getScore());
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(R.string.id_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                StarRatingBarDialogHelper dlg = builder.create();
                if (dlg != null) {
                    dlg.show();
                }
                // Cleared right after show, so the dialog's own buttons do not depend on the flag.
                setClickedFlag(false);
            }
        }
    }

    public void onClickShare(View view) {
        DetailContent detailContent = getDetailContent();

        // Does nothing until the detail and its content are loaded.
        if (detailContent != null && detailContent.content != null) {

            String code = null;
            if (ServerAPIConstants.SERVICE_TYPE_MAGAZINE.equals(detailContent.content.serviceType)) {
                code = "mze.share";
            } else if (ServerAPIConstants.SERVICE_TYPE_CATALOG.equals(detailContent.content.serviceType)) {
                code = "cge.share";
            }
            if (code != null) {
                NClicks.getInstance().enqueue(code, 0, 0);
            }

            Content mContent = detailContent.content;
            SNSData.Builder builder = new SNSData.Builder();
            builder.setContentId(mContent.id);
            // Only the first author is shared, and only when the list is non-empty and that entry
            // is non-null.
            if (detailContent.authorList != null && !detailContent.authorList.isEmpty() && detailContent.authorList.get(0) != null) {
                builder.setAuthorName(detailContent.authorList.get(0).name);
            }
            // The shared title is built by StringUtils from the title, volume, volume name,
            // service type and serial flag.
            builder.setTitle(StringUtils.buildTitleWithVolume(mContent.title, mContent.volume, mContent.volumeName, mContent.serviceType, mContent.serialYn));
            builder.setServiceType(mContent.serviceType);
            builder.setDescription(detailContent.publicityPhraseContent);
            builder.setThumbnailUrl(mContent.getThumbnailImageUrl());
            builder.setCallType(SNSConstants.CallType.TITILE_END);
            builder.setAgerestrictionType(mContent.getAgeRestrictionType());

            showSnsPostPopupProcess(builder.build());
        }
    }

    @Override
    public void onPriceBtnClick(final View view, final int contentId, final int volume) {
        // A logged-out user goes to login for a result. Otherwise a free lend is requested for
        // volume 1 with type "LEND", and the result returns through onListCompleted.
        if (LogInHelper.getInstance().isLoggedIn() == false) {
            LogInHelper.getInstance().startLoginActivityForResult(this);
        } else {
            requestFreeCompositelyPay(contentId, new int[]{1}, false, "LEND", this);
        }
    }

    @Override
    public void onOnlyBuyContentsClick(View view, int contentId, int volume) {
    }

    @Override
    public void onOnlyLendContentsClick(View view, int contentId, int volume) {
    }

    @Override
    public void onOtherContentsClick(String serviceType, int contentId, int volume, PurchaseMode purchaseMode, int position, int ageRestrictionType, String contentsTypeCode) {
    }

    @Override
    public void onSeriesContentsClick(String serviceType, int contentId, int volume, PurchaseMode purchaseMode, int position, int ageRestrictionType) {
    }

    @Override
    public void onDownloadBtnClick(View view,int contentId, int volume, String serviceType) {
        // nClicks is an inherited field and is checked for null before logging; the base handler
        // runs either way.
        if(nClicks!=null) {
            nClicks.download(serviceType, null, 0);
        }

        super.onDownloadBtnClick(view,contentId, volume, serviceType);
    }

    @Override
    public void onCancelBtnClick(View view,int contentId, int volume) {
        super.onCancelBtnClick(view,contentId, volume);
    }

    @Override
    public void onSeeBtnClick(final View view,final int contentId, final int volume) {
        super.onSeeBtnClick(view,contentId, volume);
        // The view event is logged after the base class has handled the click.
        TitleEndNClicks.view(serviceType);
    }

    @Override
    public void downloadStarted(int contentId, int volume) {
        // While the activity is paused the button state is left alone. Only the content id is
        // compared here, not the volume.
        if (isPaused()) {
            return;
        }
        if (detailContent != null && contentId == detailContent.content.id) {
            pageView.setButtonState(3);
        }
    }

    @Override
    public void downloadProgress(int contentId, int volume, int percentage) {
        if (isPaused()) {
            return;
        }
        if (detailContent != null && contentId == detailContent.content.id) {
            pageView.setButtonState(3);
            pageView.setProgress(percentage);
        }
    }

    @Override
    public void downloadCompleted(int contentId, int volume) {
        // The base class is told of completion even when paused; only the button update is
        // skipped.
        super.downloadCompleted(contentId,volume);

        if (isPaused()) {
            return;
        }
        if (detailContent != null && contentId == detailContent.content.id) {
            pageView.setButtonState(4);
        }
    }

    @Override
    public void downloadFailed(int contentId, int volume, int failedResult, String errorMsg) {
        DebugLogger.e(TAG, "+downloadFailed(" + contentId + ", " + volume + ", " + failedResult + ")");
        // There is no paused check here. For the loaded id, 404 skips the base handler but resets
        // the button, and 400 runs the base handler without a reset. Any other code, such as 500,
        // does both.
        if (detailContent != null && contentId == detailContent.content.id ) {
            if(failedResult != 404) {
                super.downloadFailed(contentId,volume,failedResult,errorMsg);
            }
            if (failedResult != 400) {
                // 그 외의 실패는 버튼 상태를 되돌림
                pageView.setButtonState(1);
            }
        }
    }

    @Override
    protected void handleDownloadBtnClick(View view, final int contentId, final int volume, boolean isShow3gAlert) {
        // Does nothing when logged out. When no DRM URL is available it only logs, and the button
        // state stays unchanged.
        if (LogInHelper.getInstance().isLoggedIn() == true) {
            // 다운로드와 함께 정보를 MyLibrary에 넣어두어야 함.

            final String drmFileUrl = getDrmFileUrl();

            if (TextUtils.isEmpty(drmFileUrl)) {
                DebugLogger.e(TAG, "drmFileUrl is empty. contentId=" + detailContent.content.id);
            } else {
                ((TitleEndBookInfoNotListHeaderView) view).setButtonState(2);
                requestCatalogContentDownload(contentId, isShow3gAlert);
            }
        }
    }

    /**
     * Only the first ContentData entry is used; the result is null if the detail, the list, or
     * that entry is missing.
     */
    private String getDrmFileUrl() {
        String resultUrl = null;

        if (detailContent != null && detailContent.contentDataList != null && !detailContent.contentDataList.isEmpty()) {
            ContentData contentData = detailContent.contentDataList.get(0);
            if (contentData != null) {
                resultUrl = contentData.drmFileUrl;
            }

        }
        return resultUrl;
    }

    /**
     * 별점 주기를 요청한다.
     */
    public void requestGiveStarRating(int score) {
        // Reads detailContent.content directly, so the detail has to be loaded before the dialog's
        // OK button calls this.
        pageView.requestGiveStarRating(detailContent.content.id, score, detailContent.content.serviceType);
    }

    private void requestCatalogContentDownload(int contentId, boolean isShow3gAlert) {
        ContentDownloadController dnCtrl = ContentDownloadController.getInstance();
        // The item is built from the loaded detail plus any matching My Library entry.
        dnCtrl.requestDownload(TitleEndNotListActivity.this, createCatalogDownloadItemData(contentId, isShow3gAlert), 5);
    }

    private DownloadedContentList.DownloadItemData createCatalogDownloadItemData(int contentId, boolean isShow3gAlert) {
        MyLibraryData myLibraryData = new MyLibraryData();

        // volume이 0이면 1로 사용
        int volume = 1;
        // Example: a content volume of 0 makes the lookup key (contentId, 1); volume 7 stays 7.
        if (detailContent.content.volume != 0) {
            volume = detailContent.content.volume;
        }
        MyLibraryList mLibraryList = MyLibraryList.getInstance();
        // The lookup uses the contentId argument. On a miss, the fields come from
        // detailContent.content.id and the title, with an empty volume name.
        MyLibraryData data = mLibraryList.findByKey(contentId, volume);
        if (data != null) {
            myLibraryData.setContentId(data.getContentId());
            myLibraryData.setVolume(data.getVolume());
            myLibraryData.setVolumeName(data.getVolumeName());
            myLibraryData.setTitle(data.getTitle());
            myLibraryData.setServiceType(data.getServiceType());
            myLibraryData.setDisplayAuthorName(data.getDisplayAuthorName());
        } else {
            myLibraryData.setContentId(detailContent.content.id);
            myLibraryData.setVolume(volume);
            myLibraryData.setVolumeName("");
            myLibraryData.setTitle(detailContent.content.title);
            myLibraryData.setServiceType(detailContent.content.serviceType);
            myLibraryData.setDisplayAuthorName(detailContent.displayAuthorName);
        }
        // These fields always come from the loaded detail, whether or not a library entry was
        // found. The expiry time is parsed from rightEndDate by DBUtil.
        myLibraryData.setDownloadExpiredDate(DBUtil.dateStringToLong(detailContent.rightEndDate));
        myLibraryData.setThumbnailUrl(detailContent.content.thumbnailImageUrl);
        myLibraryData.setUserId(LogInHelper.getInstance().getUserId());
        myLibraryData.setAgeRestrictionType(detailContent.content.ageRestrictionType);
        myLibraryData.setSerial(detailContent.serialYn);

        DownloadedContentList.DownloadItemData downloadItem = new DownloadedContentList.DownloadItemData();
        downloadItem.setData(myLibraryData);

        try {
            // new URL throws MalformedURLException for a null or badly formed string. Then alert
            // 123 is shown, and the item is still returned without a DRM URL.
            downloadItem.setDrmFileUrl(new URL(getDrmFileUrl()));
        } catch (MalformedURLException e) {
            showAlertDialog(123);
            e.printStackTrace();
        }
        downloadItem.setRequestDate(CurrentTimeHelper.getInstance().getCurrentMillis());
        // Each new item starts with status 1, the current time from CurrentTimeHelper, and the
        // caller's 3G alert flag.
        downloadItem.setDownloadStatus(1);
        downloadItem.setShow3gAlert(isShow3gAlert);

        return downloadItem;
    }

    @Override
    protected void doCancelContentDownload(View view, int contentId, int volume) {
        ContentDownloadController dnMgr = ContentDownloadController.getInstance();
        DownloadedContentList.DownloadItemData dnItem = ContentDownloadController.getInstance().get(contentId, volume);
        // Cancels only a known download whose status is not 300, after resetting progress to 0 and
        // the button to state 1.
        if (dnItem != null && dnItem.getDownloadStatus() != 300) {
            TitleEndBookInfoNotListHeaderView itemView = (TitleEndBookInfoNotListHeaderView) view;
            itemView.setProgress(0);
            itemView.setButtonState(1);
            dnMgr.cancelDownload(contentId, volume);
            Toast.makeText(this, R.string.toast_message_download_cancel, Toast.LENGTH_SHORT).show();
        }
    }

    /*
    네트워크 에러 화면 처리를 위한 함수
     */
    @Override
    protected void showErrorView(int errorType, String errorMsg) {
        // Runs at most once: after currentView becomes the error view, later calls change nothing.
        // Back, result handling and resume then take their error-view paths.
        if (currentView != CurrentView.NETWORK_ERROR_VIEW) {
            View serverErrorView = findViewById(R.id.server_error_view);
            if (serverErrorView != null) {
                TextView errorText = (TextView) serverErrorView.findViewById(R.id.error_message_text);
                switch (errorType) {
                    case 100:
                        errorText.setText(getResources().getString(R.string.network_error_message));
                        break;
                    case 101:
                        errorText.setText(getResources().getString(R.string.http_error_400_message));
                        break;
                    case 102:
                        errorText.setText(getResources().getString(R.string.server_error_100_message));
                        break;
                    case 105:
                        errorText.setText(getResources().getString(R.string.server_error_400_message));
                        break;
                    case 104:
                        DebugLogger.e(TAG, "errorMsg: " + errorMsg);
                        // Types 104 and 106 show the message text passed in, and 104 also logs it.
                        // An unknown type keeps the view's existing text but still shows the view.
                        errorText.setText(errorMsg);
                        break;
                    case 106:
                        errorText.setText(errorMsg);
                        break;

                    default:
                        DebugLogger.e(TAG, "errorType not defined (" + errorType + ")");
                        break;
                }

                serverErrorView.setVisibility(View.VISIBLE);
                // The state changes only if server_error_view exists in the layout.
                currentView = CurrentView.NETWORK_ERROR_VIEW;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (pageView != null) {
            // The page view is recycled before the base class tears down the activity.
            pageView.recycleView();
        }
        super.onDestroy();
    }

    public void onReviewClick(View view) {
        pushTitleEndDetailPage(3);
    }
}
