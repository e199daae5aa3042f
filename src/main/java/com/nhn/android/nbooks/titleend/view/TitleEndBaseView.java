/*
 * Base view for a title end page, shared by subclasses. Content-list results are forwarded to one
 * registered listener after the progress dialog is dismissed. As the list scrolls, onScroll
 * measures how far the first row has moved and changeStatusBar swaps the favorite and share
 * buttons for the title text in the status bar. onLoad tints the full background and loads its
 * image by URL. Children are looked up once in initFieldVariable, which both constructors call.
 */
package com.nhn.android.nbooks.titleend.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.TextView;

import com.naver.android.books.v2.customviews.CustomNetworkImageView;
import com.nhn.android.nbooks.R;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.neo.utils.VolleySingleton;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;
import com.nhn.android.nbooks.utils.ProgressDialogHelper;
import old.com.nhn.android.nbooks.utils.RecycleUtils;
import com.nhn.android.nbooks.view.NaverBooksBaseView;

/**
 * 타이틀 엔드 페이지 기본 뷰 입니다.
 */
public abstract class TitleEndBaseView extends NaverBooksBaseView implements IContentListListener, OnScrollListener, OnLoadBookCoverImage {

    protected static final int REVIEW_MAX_COUNT = 3;

    private static final String TAG = "TitleEndBaseView";

    private TextView titleTextView;

    /**
     * Plain String copy of the last text given to setTitle.
     */
    protected String title;
    /**
     * 타이틀 정보 가져오기 결과에 대한 listener
     */
    private IContentListListener listFailPageViewListener;

    protected StarFavoriteButton favoriteBtn;

    /**
     * Set to true by recycleView so subclasses can tell that the views were recycled.
     */
    protected boolean isRecycled = false;

    protected Button shareBtn;

    /**
     * 타이틀 종료 페이지의 Scroll 에 따라 Top 의 Background 가 변경되는 부분입니다.
     */
    protected TextView statusBarTextView;

    protected View fullBackgroundAlphaView;
    protected View fullBackgroundAlphaViewForTrailer;
    protected CustomNetworkImageView fullBackgroundView;

    protected int currentVisibleItemIdx;

    /**
     * Scroll distance in dp, converted to pixels by getPx on every onScroll call.
     */
    protected int scrollTopForChangeText;

    /**
     * Tracks which state is showing, so changeStatusBar toggles the views only on a change of
     * state and not on every scroll event.
     */
    private boolean isVisibleStatusBarTextView;

    public TitleEndBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFieldVariable();
    }

    public TitleEndBaseView(Context context) {
        super(context);
        initFieldVariable();
    }

    private void initFieldVariable() {
        scrollTopForChangeText = 40;
        isVisibleStatusBarTextView = false;
        titleTextView = (TextView) findViewById(R.id.title);

        statusBarTextView = (TextView) findViewById(R.id.title_end_status_bar_text);
        fullBackgroundView = (CustomNetworkImageView) findViewById(R.id.title_end_cover_bg);
        fullBackgroundAlphaView = findViewById(R.id.title_end_cover_bg_alpha_view);
        favoriteBtn = (StarFavoriteButton) findViewById(R.id.favorite_btn);
        shareBtn = (Button) findViewById(R.id.share_btn);
        DebugLogger.d("cover", "here1");
        // The background may be missing from the layout. When it is present, it shows a default
        // image until onLoad gives it a URL.
        if (fullBackgroundView != null) {
            fullBackgroundView.setImageResource(R.drawable.v2_title_end_top_area_default_bg);
        }
        DebugLogger.d("cover", "here3");

        currentVisibleItemIdx = 0;
    }

    /**
     * 제목을 가져와서 statusBarTextView 를 set 한다..
     */
    public void setTitle(CharSequence text) {
        // text must not be null. statusBarTextView has no null check, so the layout must provide
        // it.
        title = text.toString();
        if (titleTextView != null) {
            titleTextView.setText(text);
        }
        statusBarTextView.setText(title);
    }

    /**
     *
     * 타이틀 정보 가져오기 결과에 대한 Listener 를 set 하는 함수입니다.
     * 
     * @param listen
     */
    public void setListFailPageViewListener(IContentListListener listen) {
        listFailPageViewListener = listen;
    }

    /**
     * 타이틀 정보가 오지 않았을때 Empty Ui 를 보여주는 함수.
     * 
     * @param type
     * @param errMsg
     */
    protected void showErrorView(int type, String errMsg) {

    }

    /**
     * 타이틀 정보 가져오기 성공부분에 대한 Listener 호출하기 위한 함수입니다.
     * 
     */
    public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
        // The dialog is dismissed even when no listener is registered. With a listener, it is
        // closed before the listener runs.
        ProgressDialogHelper.dismiss();

        if (listFailPageViewListener != null) {
            listFailPageViewListener.onListCompleted(worker, request);
        }
    }

    /**
     * 타이틀 정보 가져오기 실패에 대한 Listener 호출하기 위한 함수입니다.
     * 
     */
    public void onListFailed(AbstractContentListWorker worker) {
        ProgressDialogHelper.dismiss();
        if (listFailPageViewListener != null) {
            listFailPageViewListener.onListFailed(worker);
        }
    }

    /**
     * 에러시 Alert 보여주기 위한 함수입니다.
     */
    protected void showAlertDialog(int id) {
        // Without an Activity nothing is shown. Any failure of showDialog is logged and swallowed.
        Activity currentActivity = getActivity();
        if (currentActivity != null) {
            try {
                currentActivity.showDialog(id);
            } catch (Exception e) {
                DebugLogger.e(TAG, "showAlertDialog(" + id + ")" + e.getMessage());
            }
        }
    }

    /**
     * 타이틀 엔드 페이지를 종료 시켜주는 함수.
     */
    protected void titleEndFinish() {
        Activity currentActivity = getActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }

    /**
     * 모든 View 를 재활용 시켜 줍니다.
     */
    public void recycleView() {
        // Views are recycled before the flag is set. System.gc only requests a collection.
        RecycleUtils.recycleView(this);
        isRecycled = true;
        System.gc();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A row scrolled up has a zero or negative top, so it is negated into a positive offset.
        // For example, a child top of -60 gives 60. With no child the offset stays 0.
        int top = 0;

        if (view.getChildAt(0) != null) {
            top = view.getChildAt(0).getTop() * -1;
        }
        // On a screen of density 2.0, 40 dp gives a threshold of 80 px.
        changeStatusBar(view, firstVisibleItem, top, getPx(scrollTopForChangeText));
    }

    /**
     * 스크롤 상태에 따라 상태바의 제목 표시를 변경한다.
     * 
     * @param view
     * @param firstVisibleItem
     * @param top
     * @param startTopForChanging
     */
    protected void changeStatusBar(AbsListView view, int firstVisibleItem, int top, int startTopForChanging) {
        // While the first row is item 0, the title shows once the offset passes the threshold and
        // hides once it drops below it. For example, at 80 px, 90 shows and 50 hides, and an
        // offset equal to the threshold changes nothing. Once a later row is first, the title is
        // shown and this branch never hides it.
        if (view.getChildAt(0) != null && firstVisibleItem == 0) {
            if (top > startTopForChanging && !isVisibleStatusBarTextView) {
                showContentTitleOnTitleBar(true);
            } else if (isVisibleStatusBarTextView && top < startTopForChanging) {
                showContentTitleOnTitleBar(false);
            }
        } else {
            if (firstVisibleItem > 0) {
                if (!isVisibleStatusBarTextView) {
                    showContentTitleOnTitleBar(true);
                }
            }
        }
    }

    /**
     * shareBtn is optional, but favoriteBtn and statusBarTextView are used without null checks.
     */
    protected void showContentTitleOnTitleBar(boolean isShow) {
        if (isShow) {
            favoriteBtn.setVisibility(View.GONE);
            if (shareBtn != null) {
                shareBtn.setVisibility(View.GONE);
            }
            statusBarTextView.setVisibility(View.VISIBLE);
            isVisibleStatusBarTextView = true;
        } else {
            favoriteBtn.setVisibility(View.VISIBLE);
            if (shareBtn != null) {
                shareBtn.setVisibility(View.VISIBLE);
            }
            statusBarTextView.setVisibility(View.GONE);
            isVisibleStatusBarTextView = false;
        }
    }

    /**
     * applyDimension returns a float and the cast truncates it. For example, 40 dp at density 1.5
     * gives 60.
     */
    protected int getPx(int dp) {
        Resources r = getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    @Override
    public void onLoad(String imageUrl, String backgroundImageUrl, boolean useAlpahCover) {
        DebugLogger.d("monday", "onLoad imageUrl" + imageUrl);
        DebugLogger.d("monday", "onLoad backgroundImageUrl=" + backgroundImageUrl + ", useAlpahCover=" + useAlpahCover);

        // The alpha tint is applied on every call whatever useAlpahCover is. imageUrl is only
        // logged here.
        fullBackgroundAlphaView.setBackgroundColor(0x80000000);
        fullBackgroundView.setImageUrl(backgroundImageUrl, VolleySingleton.getInstance().getImageLoader());
    }
}
