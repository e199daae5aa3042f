/*
 * Builds either the e-book page or the general list page for the content and pushes it onto a view
 * stack. It then asks the page for the detail data. Button clicks are routed by each volume's
 * download status to opening, downloading or nothing. Download callbacks update the page. The
 * currentView field decides what resume and back do: once the error view is shown, resume
 * refreshing, further error messages and back-stack popping all stop.
 */
package com.nhn.android.nbooks.titleend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.activities.custom.ViewStackLayout;
import com.nhn.android.nbooks.constants.NaverBooksServiceType;
import com.nhn.android.nbooks.constants.PurchaseMode;
import old.com.nhn.android.nbooks.constants.RunBy;
import com.nhn.android.nbooks.entry.ContentData;
import com.nhn.android.nbooks.entry.DetailContent;
import com.nhn.android.nbooks.listener.ITitleEndBtnClickListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.splog.SPLogManager;
import com.nhn.android.nbooks.titleend.view.TitleEndListEBookPageView;
import com.nhn.android.nbooks.titleend.view.TitleEndListPageBaseView;
import com.nhn.android.nbooks.titleend.view.TitleEndListPageView;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.net.MalformedURLException;
import java.util.ArrayList;

/*
목록이 있는 작품 상세 화면 (웹툰, 웹소설, 이북): 권 목록을 보여 주고 권별로 받기, 보기, 취소를 한다.
*/
public class TitleEndListActivity extends TitleEndActivity implements ITitleEndBtnClickListener {
    private static final String TAG = "TitleEndListActivity";

    /** Detail content that the page cannot show (missing or without volumes). */
    public static class InvalidContentDataException extends Exception {
        public InvalidContentDataException(String message) {
            super(message);
        }
    }

    private ViewStackLayout viewStackLayout;
    private TitleEndListPageBaseView pageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in the not-list screen, the layout is set before the base class looks up its views.
        setContentView(R.layout.title_end_main);
        super.onCreate(savedInstanceState);

        // serviceType and contentId are inherited fields, read here only after super.onCreate has
        // run.
        SPLogManager.getInstance().setCurPage(getClass(), serviceType.toString());
        Intent intent = getIntent();
        int selectedVolume = intent.getIntExtra("volume=%d", -1);
        // When the extra is absent, the page is set to lending mode.
        PurchaseMode purchaseMode = intent.getBooleanExtra(EXTRA_INFO_IS_EVERLASTING, false)
                ? PurchaseMode.EVERLASTING_MODE : PurchaseMode.LENDING_MODE;

        NaverBooksServiceType type = NaverBooksServiceType.valueOf(serviceType);
        // EBOOK gets the e-book page view. Every other type gets the general list page.
        pageView = type == NaverBooksServiceType.EBOOK ? new TitleEndListEBookPageView(this) : new TitleEndListPageView(this);
        pageView.initialize(type, contentId);
        pageView.setListFailPageViewListener(this);
        pageView.setOnBtnClickListener(this);
        pageView.setPurchaseMode(purchaseMode);
        pageView.setSelectedVolume(selectedVolume);
        RunBy runBy = RunBy.getEnum(intent.getStringExtra("run_by"));
        pageView.setRunBy(runBy);

        viewStackLayout = (ViewStackLayout) findViewById(R.id.view_stack);
        viewStackLayout.pushContentView(pageView, ViewStackLayout.AnimationType.slideInFromRight);
        currentView = CurrentView.TITLE_END_VIEW;

        // The detail request is issued last, after the listeners, mode, volume and stack placement
        // are set.
        pageView.requestDetailContent();
    }

    @Override
    protected DetailContent getDetailContent() {
        // Returns null until onCreate has built the page, and whenever the page has no detail yet.
        return pageView == null ? null : pageView.getDetailContent();
    }

    @Override
    protected ArrayList<TitleEndItem> getSelectedItemList() {
        TitleEndItemList list = pageView == null ? null : pageView.getTitleEndItemList();
        // Returns null when there is no page or the page has no item list yet.
        return list == null ? null : list.getSeletedItemList();
    }

    @Override
    protected void doResumeAction() {
        // On the error view nothing is refreshed. When the age check returns true, dialog 103 is
        // shown instead of a refresh. Otherwise the page refreshes only once its detail has
        // loaded.
        if (currentView != CurrentView.NETWORK_ERROR_VIEW) {
            if (checkUserAge()) {
                showAlertDialog(103);
            } else if (pageView.getDetailContent() != null) {
                pageView.update();
            }
        }
    }

    /** The "see the first volume" button: opens the first volume, downloading it first if needed. */
    public void onSeeFirstVolume(View view) {
        TitleEndItemList list = pageView.getTitleEndItemList();
        TitleEndItem first = list == null ? null : list.getFirstItem();
        // Without an item list, or when it has no first item, the tap does nothing.
        if (first == null) {
            return;
        }
        openOrDownload(view, first);
    }

    /** The read button of an e-book: opens the book, downloading it first if needed. */
    public void onClickRead(View view) {
        // E-books use the same path as the first-volume button.
        onSeeFirstVolume(view);
    }

    private void openOrDownload(View view, TitleEndItem item) {
        ContentData data = item.getContentData();
        // Downloaded states open the volume. WAITING and DOWNLOADING ignore the tap, so a second
        // download is not started. Every other status starts a download.
        switch (item.getDownloadStatus()) {
            case LENDING_DOWNLOADED:
            case EVERLASTING_DOWNLOADED:
            case FREE_LEND_DOWNLOADED:
            case FREE_EVERLASTING_DOWNLOADED:
                onSeeBtnClick(view, data.id, data.volume);
                break;
            case WAITING:
            case DOWNLOADING:
                break;
            default:
                // The activity's serviceType is passed, not one taken from the item.
                onDownloadBtnClick(view, data.id, data.volume, serviceType);
                break;
        }
    }

    @Override
    protected void handleDownloadBtnClick(View view, int contentId, int volume, boolean isShow3gAlert) {
        TitleEndItemList list = pageView.getTitleEndItemList();
        // Looks up the item by content id and volume. An unknown pair is logged and nothing is
        // requested.
        TitleEndItem item = list == null ? null : list.get(contentId, volume);
        if (item == null) {
            DebugLogger.e(TAG, "no volume " + volume + " of content " + contentId);
            return;
        }
        try {
            // The page refreshes only after the request call returns. A MalformedURLException
            // skips the refresh and is only logged.
            item.requestContentDownload(isShow3gAlert);
            pageView.update();
        } catch (MalformedURLException e) {
            DebugLogger.e(TAG, "handleDownloadBtnClick() " + e.getMessage());
        }
    }

    @Override
    protected void doCancelContentDownload(View view, int contentId, int volume) {
        TitleEndItemList list = pageView.getTitleEndItemList();
        TitleEndItem item = list == null ? null : list.get(contentId, volume);
        // The page refreshes only when the item reports that the cancel took effect.
        if (item != null && item.cancelContentDownload()) {
            pageView.update();
        }
    }

    @Override
    protected void showErrorView(int errorType, String errorMsg) {
        // Only the first error is shown. Later calls return here until currentView changes.
        if (currentView == CurrentView.NETWORK_ERROR_VIEW) {
            return;
        }
        View serverErrorView = findViewById(R.id.server_error_view);
        if (serverErrorView == null) {
            return;
        }
        TextView errorText = (TextView) serverErrorView.findViewById(R.id.error_message_text);
        switch (errorType) {
            case 100:
                errorText.setText(R.string.network_error_message);
                break;
            case 101:
                errorText.setText(R.string.http_error_400_message);
                break;
            case 102:
                errorText.setText(R.string.server_error_100_message);
                break;
            case 105:
                errorText.setText(R.string.server_error_400_message);
                break;
            case 104:
            case 106:
                // Types 104 and 106 show the caller's message text. Unknown types are logged, but
                // the view is still shown with whatever text it already had.
                errorText.setText(errorMsg);
                break;
            default:
                DebugLogger.e(TAG, "errorType not defined (" + errorType + ")");
                break;
        }
        serverErrorView.setVisibility(View.VISIBLE);
        // This state stops doResumeAction from refreshing and makes back leave the screen
        // directly.
        currentView = CurrentView.NETWORK_ERROR_VIEW;
    }

    @Override
    public void onBackPressed() {
        // On the error view, or without a stack, back goes straight to finishing. Otherwise a
        // false result from popContentView keeps the screen open and sets currentView to the
        // detail page.
        if (currentView != CurrentView.NETWORK_ERROR_VIEW && viewStackLayout != null
                && !viewStackLayout.popContentView(ViewStackLayout.AnimationType.slideInFromLeft)) {
            currentView = CurrentView.TITLE_END_VIEW;
            return;
        }
        // Pending list work is cancelled before the screen closes.
        AbstractContentListWorker.cancel();
        super.onBackPressed();
    }

    /**
     * Buy-only and lend-only clicks are ignored on this screen.
     */
    @Override
    public void onOnlyBuyContentsClick(View view, int contentId, int volume) {
    }

    @Override
    public void onOnlyLendContentsClick(View view, int contentId, int volume) {
    }

    @Override
    public void onOtherContentsClick(String serviceType, int contentId, int volume, PurchaseMode purchaseMode,
                                     int position, int ageRestrictionType, String contentsTypeCode) {
        // Opens another detail screen for the chosen content. Everlasting mode becomes the true
        // flag, and the type code string is converted to its enum.
        runTitleEndActivity(this, contentId, serviceType, volume, purchaseMode == PurchaseMode.EVERLASTING_MODE,
                isShowOptionMenu, RunBy.TITLE_END_ACTIVITY, ContentsTypeCode.getEnum(contentsTypeCode));
    }

    @Override
    public void onSeriesContentsClick(String serviceType, int contentId, int volume, PurchaseMode purchaseMode,
                                      int position, int ageRestrictionType) {
        // Series items always open with the CONTENTS type code.
        runTitleEndActivity(this, contentId, serviceType, volume, purchaseMode == PurchaseMode.EVERLASTING_MODE,
                isShowOptionMenu, RunBy.TITLE_END_ACTIVITY, ContentsTypeCode.CONTENTS);
    }

    @Override
    public void downloadStarted(int contentId, int volume) {
        // Start and progress updates are skipped while paused. Completion and failure below still
        // reach the page.
        if (!isPaused() && pageView != null) {
            pageView.downloadStarted(contentId, volume);
        }
    }

    @Override
    public void downloadProgress(int contentId, int volume, int percentage) {
        if (!isPaused() && pageView != null) {
            pageView.downloadProgress(contentId, volume, percentage);
        }
    }

    @Override
    public void downloadCompleted(int contentId, int volume) {
        // The base class handles completion first, then the page updates its row.
        super.downloadCompleted(contentId, volume);
        if (pageView != null) {
            pageView.downloadCompleted(contentId, volume);
        }
    }

    @Override
    public void downloadFailed(int contentId, int volume, int failedResult, String errorMsg) {
        // A result of 404 skips the base class's handling but is still passed to the page.
        if (failedResult != 404) {
            super.downloadFailed(contentId, volume, failedResult, errorMsg);
        }
        if (pageView != null) {
            pageView.downloadFailed(contentId, volume, failedResult, errorMsg);
        }
    }

    @Override
    protected void onDestroy() {
        if (pageView != null) {
            // The page's views are recycled before the base class tears the activity down.
            pageView.recycleView();
        }
        super.onDestroy();
    }
}
